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

import h.m_2;
import h.r.b.a;
import h.r.b.p;
import h.r.c.i_2;

/**
 * Lists the stores from the session profile. Tapping one records it as the selected store and
 * opens OperationScreen.
 */
public final class StoresFragment extends BaseFragment {
  public BindingAdapter<Store, StoreItemBinding> adapter;
  public StoresFragmentBinding binding;
  public final boolean showBackButton;
  public final NavigationType backPolicy;

  public StoresFragment() {
    // isDrawerEnabled returns this flag, so this screen enables the drawer while its toolbar icon
    // type stays NONE.
    this.showBackButton = true;
    this.backPolicy = NavigationType.NONE;
  }

  public static final StoresViewModel getStoresViewModel(StoresFragment fragment) {
    return (StoresViewModel) fragment.getViewModel();
  }

  @Override
  public NavigationType getToolbarIconType() {
    return this.backPolicy;
  }

  @Override
  public boolean isDrawerEnabled() {
    return this.showBackButton;
  }

  @Override
  public String getTitle() {
    String title = this.getString(com.tortedor.e_kass.R.string.stores_title);
    i_2.d(title, "getString(R.string.stores_title)");
    return title;
  }

  @Override
  public void initView(View view, Bundle savedInstanceState) {
    i_2.e(view, "view");
    // The adapter uses the view model's list as is. Item bindings are inflated with this
    // fragment's layout inflater, and holders come from the shared factory.
    BindingAdapter<Store, StoreItemBinding> storesAdapter = this.adapter = new BindingAdapter<>(
        ((StoresViewModel) this.getViewModel()).stores,
        new a() {
          @Override
          public Object invoke() {
            StoreItemBinding itemBinding = StoreItemBinding.inflate(StoresFragment.this.getLayoutInflater());
            i_2.d(itemBinding, "inflate(layoutInflater)");
            return itemBinding;
          }
        },
        StoreViewHolderFactory.INSTANCE,
        new p() {
          @Override
          public Object H(Object item, Object position) {
            Store store = (Store) item;
            i_2.e(store, "item");
            BaseViewModel2 viewModel = getStoresViewModel(StoresFragment.this);
            i_2.e(store, "store");
            // The selection is stored before navigating, so the operation screen already sees the
            // chosen store.
            viewModel.getSession().setSelectedStore(store);
            viewModel.getRouter().navigateTo(new OperationScreen());
            return m_2.a;
          }
        });
    StoresFragmentBinding vb = this.binding;
    // initView requires the binding created in onCreateView.
    if (vb == null) {
      i_2.l("vb");
      throw null;
    }
    vb.recyclerView.setAdapter(storesAdapter);
  }

  @Override
  public BaseViewModel2 initViewModel() {
    return (StoresViewModel) this.createViewModel(StoresViewModel.class);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    i_2.e(inflater, "inflater");
    StoresFragmentBinding vb = StoresFragmentBinding.inflate(inflater, container, false);
    i_2.d(vb, "inflate(inflater, container, false)");
    this.binding = vb;
    if (vb == null) {
      i_2.l("vb");
      throw null;
    }
    FrameLayout root = vb.root;
    i_2.d(root, "vb.root");
    return root;
  }
}
