/*
 * Screen listing templates in a pull-to-refresh list. onCreateView builds the RefreshListBinding,
 * then initView creates the adapter from the view model's current templates and wires row clicks
 * to the detail screen. observeViewModel pushes each new templates list into the adapter. A pull
 * launches a reload coroutine on the view model, and any value on its refreshing LiveData stops
 * the spinner.
 */
package app.templates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortedor.e_kass.R;
import com.tortedor.e_kass.data.dto.TemplateDto;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.base.BaseFragment;
import app.base.BindingAdapter;
import app.base.NavigationType;
import app.navigation.TemplateDetailScreen;
import app.ui.binding.ListItemBinding;
import app.ui.binding.RefreshListBinding;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class TemplatesFragment extends BaseFragment<TemplatesViewModel> {

    /**
     * Returned by isDrawerEnabled and getToolbarIconType: the drawer is on and the toolbar shows
     * the menu icon.
     */
    public final boolean drawerEnabled = true;
    public final NavigationType toolbarIconType = NavigationType.MENU;

    // ------ View -------

    public RefreshListBinding binding;

    /**
     * 1) TemplateDto - тип элемента
     * 2) ListItemBinding - генерируется из разметки
     */
    public BindingAdapter<TemplateDto, ListItemBinding> adapter;

    @Override
    public void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Snapshot of the templates already loaded, or an empty list if the LiveData has no value
        // yet; later lists arrive through showTemplates.
        List<TemplateDto> templates = getViewModel().templates.getValue();
        adapter = new BindingAdapter(
                templates == null ? CollectionsKt.<TemplateDto>emptyList() : templates,
                new Function0<ListItemBinding>() {
                    @Override
                    public ListItemBinding invoke() {
                        View itemView = getLayoutInflater().inflate(R.layout.item_templates, null, false);
                        // id of the view that was not found, for the error message
                        int missingId = R.id.itemTemplateIsDefaultView;
                        // Each step stores the next ID in missingId before looking it up, so
                        // whichever findViewById returns null is the one named in the exception;
                        // e.g. if the icon is found but the edit button is not, the message names
                        // itemTemplatesEditButton.
                        ImageView iconView = (ImageView) itemView.findViewById(R.id.itemTemplateIsDefaultView);
                        if (iconView != null) {
                            missingId = R.id.itemTemplatesEditButton;
                            ImageView editButton = (ImageView) itemView.findViewById(R.id.itemTemplatesEditButton);
                            if (editButton != null) {
                                missingId = R.id.itemTemplatesNameView;
                                TextView nameView = (TextView) itemView.findViewById(R.id.itemTemplatesNameView);
                                if (nameView != null) {
                                    // The row root is cast to LinearLayout, so a layout with
                                    // another root type fails here with ClassCastException.
                                    return new ListItemBinding((LinearLayout) itemView, iconView, editButton, nameView);
                                }
                            }
                        }
                        String resourceName = itemView.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                },
                HolderFactory.INSTANCE,
                new Function2<TemplateDto, Integer, Unit>() {
                    @Override
                    public Unit invoke(TemplateDto item, Integer integer) {
                        // Row click hands the clicked template to the detail screen through the
                        // view model's router; the position argument is not used.
                        getViewModel()
                                .getRouter()
                                .navigateTo(new TemplateDetailScreen(item));
                        return Unit.INSTANCE;
                    }
                }
        );

        // Reads the field assigned in onCreateView, so this depends on onCreateView having run
        // first; otherwise binding is null here.
        RefreshListBinding binding = this.binding;

        // обязательно при использовании RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        // A swipe only launches the reload; stopping the spinner is left to the refreshing
        // observer.
        binding.swipeRefreshLayout.setOnRefreshListener(
                () -> reloadTemplates()
        );
    }

    private void showTemplates(List<TemplateDto> items) {
        // A null list is shown as empty, and notifyDataSetChanged rebinds every visible row
        // because no diff is computed.
        adapter.items = items == null ? CollectionsKt.<TemplateDto>emptyList() : items;
        adapter.notifyDataSetChanged();
    }

    /**
     * Прячем анимацию загрузки (swipeLayout)
     */
    private void hideRefreshing(Boolean refreshing) {
        // The argument is not read: any emission on refreshing, true or false, stops the spinner.
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public TemplatesViewModel initViewModel() {
        return createViewModel(TemplatesViewModel.class);
    }

    @Override
    public void observeViewModel() {
        // Both observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and a re-created view does not stack observers on an old owner.
        super.observeViewModel();

        // observe data
        getViewModel().templates.observe(
                getViewLifecycleOwner(),
                this::showTemplates
        );

        // add loading indicator watching to later(!) hide the animation
        getViewModel().refreshing.observe(getViewLifecycleOwner(), this::hideRefreshing);
    }

    private void reloadTemplates() {
        TemplatesViewModel viewModel = getViewModel();

        // The view model itself is the CoroutineScope; the empty context adds nothing to that
        // scope's context and DEFAULT start schedules the block at once.
        BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ReloadTemplatesBlockKt.ReloadTemplatesBlock(viewModel));
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_templates, container, false);
        RecyclerView listView = (RecyclerView) view.findViewById(R.id.templatesListView);
        // A missing list view fails here with its resource name instead of as a later null
        // dereference.
        if (listView == null) {
            String resourceName = view.getResources().getResourceName(R.id.templatesListView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout's root must itself be the SwipeRefreshLayout; it is passed both as the
        // binding's root and as its swipe layout.
        SwipeRefreshLayout layout = (SwipeRefreshLayout) view;
        this.binding = new RefreshListBinding(layout, listView, layout);
        return binding.rootView;
    }

    @Override
    public boolean isDrawerEnabled() {
        return drawerEnabled;
    }

    @Override
    public NavigationType getToolbarIconType() {
        return toolbarIconType;
    }

    @NonNull
    @Override
    public String getTitle() {
        // simple override title
        return getString(R.string.fragment_templates_title);
    }

}
