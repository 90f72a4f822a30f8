/*
 * Settings screen that shows the profile's email, tax number and tax system, plus the selected
 * store's name and address, all taken from SettingsViewModel. onCreateView builds the binding
 * field by looking up each view in turn. initView, the LiveData observers and the static handlers
 * all read that field and throw if it was never set, so onCreateView must run first. Tapping the
 * store button opens a StoresDialogFragment. Picking a store there updates the view model's
 * selected store and enables saving only when that store's id differs from the repository's
 * current store. The save button and the save menu item both call the view model's save.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.tortedor.e_kass.R;
import com.tortedor.e_kass.data.dto.Store;

import app.base.BaseFragment;
import app.base.NavigationType;
import app.ui.binding.SettingsFragmentBinding;

import androidx.fragment.app.FragmentManager;
import app.base.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * The base fragment is typed to SettingsViewModel, which initViewModel creates through
 * createViewModel.
 */
public final class SettingsFragment extends BaseFragment<SettingsViewModel> {
    /**
     * Set only in onCreateView. Until then it is null, and every reader throws an
     * uninitialized-property exception named vb.
     */
    public SettingsFragmentBinding binding;

    public final boolean drawerEnabled;
    public final NavigationType toolbarIconType;

    /**
     * Fixed values: the drawer stays enabled and the toolbar navigation icon type is MENU.
     */
    public SettingsFragment() {
        this.drawerEnabled = true;
        this.toolbarIconType = NavigationType.MENU;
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
        String title = getString(R.string.fragment_settings_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.fragment_settings_title)");
        return title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the returned view is attached by the framework, not here.
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Remembers which view was looked up last, for the error message
        int id = R.id.settingActionButton;
        // Views are looked up in a fixed nested order. The first lookup that returns null leaves
        // its id in id and falls through to the throw below, so the nesting order decides which id
        // gets reported.
        MaterialButton settingActionButton = (MaterialButton) view.findViewById(R.id.settingActionButton);
        if (settingActionButton != null) {
            id = R.id.settingStoreButton;
            ImageButton settingStoreButton = (ImageButton) view.findViewById(R.id.settingStoreButton);
            if (settingStoreButton != null) {
                id = R.id.settingsAddressView;
                TextView settingsAddressView = (TextView) view.findViewById(R.id.settingsAddressView);
                if (settingsAddressView != null) {
                    id = R.id.settingsCompanyView;
                    TextView settingsCompanyView = (TextView) view.findViewById(R.id.settingsCompanyView);
                    if (settingsCompanyView != null) {
                        id = R.id.settingsEmailView;
                        TextView settingsEmailView = (TextView) view.findViewById(R.id.settingsEmailView);
                        if (settingsEmailView != null) {
                            id = R.id.settingsInnView;
                            TextView settingsInnView = (TextView) view.findViewById(R.id.settingsInnView);
                            if (settingsInnView != null) {
                                id = R.id.settingsSnoView;
                                TextView settingsSnoView = (TextView) view.findViewById(R.id.settingsSnoView);
                                if (settingsSnoView != null) {
                                    // The root is cast to NestedScrollView, so any other layout
                                    // root throws ClassCastException. The argument order must
                                    // match the binding constructor, because swapping two of the
                                    // five TextViews would still compile.
                                    SettingsFragmentBinding binding = new SettingsFragmentBinding((NestedScrollView) view,
                                            settingActionButton, settingStoreButton, settingsAddressView,
                                            settingsCompanyView, settingsEmailView, settingsInnView, settingsSnoView);
                                    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
                                    this.binding = binding;
                                    NestedScrollView root = binding.rootView;
                                    Intrinsics.checkNotNullExpressionValue(root, "vb.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the remembered id into
        // its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        SettingsFragmentBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        // These are filled once per view creation. Email and tax number are never null, because
        // the view model turns a missing value into an empty string.
        binding.emailView.setText(getViewModel().email);
        binding.innView.setText(getViewModel().taxNumber);
        // taxSystem carries a string resource id, which is resolved here to display text.
        binding.snoView.setText(getString(getViewModel().taxSystem.getNameResId()));
        // The handlers are static methods that take the fragment explicitly, so each lambda only
        // forwards this.
        binding.storeButton.setOnClickListener(v -> showStorePicker(this, v));
        binding.saveButton.setOnClickListener(v -> onSaveClick(this, v));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the save item is handled. Returning false for any other item leaves it to normal
        // menu processing.
        if (item.getItemId() == R.id.menu_item_save) {
            getViewModel().save();
            return true;
        }
        return false;
    }

    @Override
    public SettingsViewModel initViewModel() {
        return createViewModel(SettingsViewModel.class);
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so a recreated view does not get duplicates.
        getViewModel().selectedStoreLive.observe(getViewLifecycleOwner(), store -> showSelectedStore(this, store));
        getViewModel().saveEnabledLive.observe(getViewLifecycleOwner(), saveEnabled -> updateSaveButton(this, saveEnabled));
    }

    /**
     * A null store clears both the company and address text rather than leaving the previous
     * store's values.
     */
    public static final void showSelectedStore(SettingsFragment fragment, Store store) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SettingsFragmentBinding binding = fragment.binding;
        if (binding != null) {
            binding.companyView.setText(store == null ? null : store.getStoreName());
            binding.addressView.setText(store != null ? store.getStoreAddress() : null);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vb");
        throw null;
    }

    public static final void onSaveClick(SettingsFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().save();
    }

    /**
     * saveEnabled starts with no value, so this runs only after the store picker has set it.
     */
    public static final void updateSaveButton(SettingsFragment fragment, Boolean saveEnabled) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SettingsFragmentBinding binding = fragment.binding;
        if (binding != null) {
            MaterialButton materialButton = binding.saveButton;
            Intrinsics.checkNotNullExpressionValue(materialButton, "vb.settingActionButton");
            ExtensionsKt.enable(materialButton, saveEnabled);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }

    public static final void showStorePicker(SettingsFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // If getFragmentManager() returns null, no dialog is shown and the tap has no effect.
        FragmentManager fragmentManager = fragment.getFragmentManager();
        // The dialog gets the view model's list itself, which is an empty list when the profile
        // has no stores.
        List<Store> stores = fragment.getViewModel().stores;
        // Example: if the repository's current store has id A, picking A sets saveEnabled to false
        // and picking B sets it to true. With no current store, the id compared is null, so any
        // store with a non-null id enables saving.
        Function1<Store, Unit> onSelect = new Function1<Store, Unit>() {
            @Override
            public Unit invoke(Store store) {
                Intrinsics.checkNotNullParameter(store, "store");
                SettingsViewModel viewModel = fragment.getViewModel();
                Intrinsics.checkNotNullParameter(store, "store");
                // The selected store is set even when it equals the current one, so the company
                // and address views refresh either way.
                viewModel.selectedStore.setValue(store);
                Store currentStore = viewModel.getRepository().store;
                String currentStoreId = currentStore == null ? null : currentStore.storeId();
                viewModel.saveEnabled.setValue(!Intrinsics.areEqual(currentStoreId, store.storeId()));
                return Unit.INSTANCE;
            }
        };
        Intrinsics.checkNotNullParameter(stores, "stores");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        if (fragmentManager != null) {
            // A new dialog is created on each tap. Its list and callback are assigned as fields
            // before show, and the class name is used as the fragment tag.
            StoresDialogFragment storesDialogFragment = new StoresDialogFragment();
            storesDialogFragment.stores = stores;
            storesDialogFragment.onStoreSelected = onSelect;
            storesDialogFragment.show(fragmentManager, StoresDialogFragment.class.getName());
        }
    }
}
