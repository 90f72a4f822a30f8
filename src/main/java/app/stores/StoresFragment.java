/*
 * Shows the stores list with the side drawer enabled and a title taken from stores_title.
 * onCreateView inflates StoresFragmentBinding. initView then builds a BindingAdapter over the view
 * model's stores, inflating a fresh StoreItemBinding for each row and using StoreViewHolderFactory
 * for holders. Tapping a store saves it in the repository, launches the PaymentTypesBlock
 * coroutine in the view model's scope and navigates to OperationScreen.
 */
package app.stores;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tortedor.e_kass.data.dto.Store;

import app.base.BaseFragment;
import app.base.BaseViewModel2;
import app.base.BindingAdapter;
import app.base.NavigationType;
import app.navigation.OperationScreen;
import app.ui.binding.StoreItemBinding;
import app.ui.binding.StoresFragmentBinding;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StoresFragment extends BaseFragment<StoresViewModel> {
  public BindingAdapter<Store, StoreItemBinding> adapter;
  public StoresFragmentBinding binding;
  public final boolean drawerEnabled;
  public final NavigationType toolbarIconType;

  public StoresFragment() {
    this.drawerEnabled = true;
    this.toolbarIconType = NavigationType.NONE;
  }

  @Override
  public NavigationType getToolbarIconType() {
    return this.toolbarIconType;
  }

  @Override
  public boolean isDrawerEnabled() {
    return this.drawerEnabled;
  }

  @Override
  public String getTitle() {
    String title = this.getString(com.tortedor.e_kass.R.string.stores_title);
    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.stores_title)");
    return title;
  }

  @Override
  public void initView(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    // The adapter receives the stores list exactly as StoresViewModel's constructor read it.
    BindingAdapter<Store, StoreItemBinding> storesAdapter = this.adapter = new BindingAdapter<>(
        this.getViewModel().stores,
        new Function0() {
          @Override
          public Object invoke() {
            StoreItemBinding itemBinding = StoreItemBinding.inflate(StoresFragment.this.getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(layoutInflater)");
            return itemBinding;
          }
        },
        StoreViewHolderFactory.INSTANCE,
        new Function2() {
          @Override
          public Object invoke(Object item, Object position) {
            Store store = (Store) item;
            Intrinsics.checkNotNullParameter(store, "item");
            BaseViewModel2 viewModel = StoresFragment.this.getViewModel();
            Intrinsics.checkNotNullParameter(store, "store");
            // The order is save, then launch, then navigate. launch returns at once, so navigation
            // does not wait for the coroutine to finish.
            viewModel.getRepository().saveStore(store);
            BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, PaymentTypesBlockKt.PaymentTypesBlock(viewModel));
            viewModel.getRouter().navigateTo(new OperationScreen());
            return Unit.INSTANCE;
          }
        });
    StoresFragmentBinding vb = this.binding;
    // initView needs onCreateView to have set binding first; otherwise this throws.
    if (vb == null) {
      Intrinsics.throwUninitializedPropertyAccessException("vb");
      throw null;
    }
    vb.storeItemsView.setAdapter(storesAdapter);
  }

  @Override
  public StoresViewModel initViewModel() {
    return this.createViewModel(StoresViewModel.class);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    StoresFragmentBinding vb = StoresFragmentBinding.inflate(inflater, container, false);
    Intrinsics.checkNotNullExpressionValue(vb, "inflate(inflater, container, false)");
    // Stored so that initView can attach the adapter to storeItemsView.
    this.binding = vb;
    if (vb == null) {
      Intrinsics.throwUninitializedPropertyAccessException("vb");
      throw null;
    }
    FrameLayout root = vb.rootView;
    Intrinsics.checkNotNullExpressionValue(root, "vb.root");
    return root;
  }
}
