package app.settings;

import com.tortedor.e_kass.data.dto.Store;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a tap on a store row: passes the store to the fragment's listener, then dismisses the
 * fragment.
 */
public final class StoreSelectHandler extends Lambda implements Function2 {
        public final StoresDialogFragment fragment;

        @Override
        public Object invoke(Object item, Object position) {
            Store store = (Store) item;
            Intrinsics.checkNotNullParameter(store, "item");
            // onStoreSelected may be null; then the chosen store reaches no one, but dismiss below
            // still runs.
            Function1 listener = fragment.onStoreSelected;
            if (listener != null) {
                listener.invoke(store);
            }
            fragment.dismiss();
            return Unit.INSTANCE;
        }

        public StoreSelectHandler(StoresDialogFragment fragment) {
            super(2);
            this.fragment = fragment;
        }
    }
