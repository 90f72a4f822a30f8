/*
 * Dialog that lists stores for selection. onCreateView inflates the stores binding, stores it in
 * the binding field, calls the base onCreateView, and returns the binding's root. The stores list
 * and the onStoreSelected callback are public fields that the opener assigns before show, as
 * showStorePicker does. gravity and layoutId are fixed in the constructor.
 */
package app.settings;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tortedor.e_kass.data.dto.Store;

import app.base.BaseDialogFragment;
import app.base.BindingAdapter;
import app.ui.binding.StoreItemBinding;
import app.ui.binding.StoresFragmentBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StoresDialogFragment extends BaseDialogFragment {
    public StoresFragmentBinding binding;
    public BindingAdapter<Store, StoreItemBinding> storeAdapter;
    public final int gravity;
    public final int layoutId;
    /**
     * Stays null unless it is assigned before the dialog is shown.
     */
    public List<Store> stores;
    public Function1<? super Store, Unit> onStoreSelected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        StoresFragmentBinding vb = StoresFragmentBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(vb, "inflate(inflater, container, false)");
        // The binding is stored before the base onCreateView runs, so the base call can already
        // use it.
        this.binding = vb;
        // The base class puts the store adapter on this binding's list.
        super.onCreateView(inflater, container, savedInstanceState);
        if (vb != null) {
            FrameLayout root = vb.rootView;
            Intrinsics.checkNotNullExpressionValue(root, "vb.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vb");
        throw null;
    }

    public StoresDialogFragment() {
        gravity = Gravity.CENTER;
        // These fixed values are set once per instance and never change afterwards.
        layoutId = com.tortedor.e_kass.R.layout.fragment_stores;
    }
}
