/*
 * A stateless one-argument function that wraps a store-row binding in a new StoreViewHolder, so
 * the single INSTANCE can be shared.
 */
package app.settings;

import app.stores.StoreViewHolder;
import app.ui.binding.StoreItemBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HolderMapper extends Lambda implements Function1 {
        public static final HolderMapper INSTANCE = new HolderMapper();

        @Override
        public Object invoke(Object item) {
            StoreItemBinding binding = (StoreItemBinding) item;
            // A null binding throws here instead of producing a holder around null.
            Intrinsics.checkNotNullParameter(binding, "it");
            return new StoreViewHolder(binding);
        }

        public HolderMapper() {
            super(1);
        }
    }
