/*
 * A zero-argument function that inflates one store-row binding with the layout inflater of the
 * given stores dialog fragment and returns it, throwing right away if inflation yields null.
 */
package app.settings;

import app.ui.binding.StoreItemBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda implements Function0 {
        public final StoresDialogFragment fragment;

        @Override
        public Object invoke() {
            StoreItemBinding binding = StoreItemBinding.inflate(fragment.getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
            return binding;
        }

        public BindingInflater(StoresDialogFragment fragment) {
            // The arity 0 matches the no-argument invoke of Function0.
            super(0);
            this.fragment = fragment;
        }
    }
