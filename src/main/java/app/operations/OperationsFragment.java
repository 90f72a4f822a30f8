/*
 * Shows the operations list and opens a payment screen when a row is tapped. onCreateView inflates
 * the layout and stores the binding. initView then builds a BindingAdapter from the view model's
 * current list, a row inflater, the holder factory and a click handler, and attaches it to the
 * RecyclerView. observeViewModel subscribes to the operations LiveData, and each emission replaces
 * the adapter's list through onOperationsChanged. That order is required, because each step reads
 * the field the step before it set.
 */
package app.operations;

import kotlin.collections.EmptyList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortedor.e_kass.R;
import com.tortedor.e_kass.data.db.entity.Operation;

import app.base.BaseFragment;
import app.base.BindingAdapter;
import app.base.NavigationType;
import app.ui.binding.ItemInfoBinding;
import app.ui.binding.RecyclerListBinding;
import app.navigation.PaymentScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import com.github.terrakok.cicerone.Router;

public final class OperationsFragment extends BaseFragment<OperationsViewModel> {
    /**
     * Assigned only in onCreateView; initView reads it to set up the RecyclerView.
     */
    public RecyclerListBinding binding;
    /**
     * Created in initView; onOperationsChanged swaps its items, so it must exist before the first
     * emission arrives.
     */
    public BindingAdapter<Operation, ItemInfoBinding> adapter;
    public final boolean drawerEnabled;
    public final NavigationType toolbarIconType;

    public OperationsFragment() {
        super();
        // These two values are returned unchanged by isDrawerEnabled and getToolbarIconType.
        this.drawerEnabled = true;
        this.toolbarIconType = NavigationType.MENU;
    }

    /**
     * Replaces the adapter's whole list and then redraws. A null emission is replaced with
     * EmptyList.INSTANCE, the same default that initView uses. Throws if called before initView has created
     * the adapter.
     */
    public static final void onOperationsChanged(OperationsFragment fragment, List operations) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        BindingAdapter listAdapter = fragment.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        if (operations == null) {
            operations = EmptyList.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(operations, "<set-?>");
        // The whole list is replaced, not merged, so the rows always match the latest emission
        // exactly.
        listAdapter.items = operations;
        RecyclerView.Adapter recyclerAdapter = fragment.adapter;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Without this notify, the RecyclerView keeps drawing the old rows, because swapping items
        // alone does not signal the adapter.
        recyclerAdapter.notifyDataSetChanged();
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
        // Fragment.getString resolves through the fragment's context, so getTitle only works while
        // the fragment is attached.
        String title = getString(R.string.fragment_operations_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.fragment_operations_title)");
        return title;
    }

    @Override
    public OperationsViewModel initViewModel() {
        return createViewModel(OperationsViewModel.class);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Inflates the binding of one list row
        final class ItemInflater extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // With a null root, the layout_ attributes on the row's root element are not
                // turned into layout params here.
                View itemView = OperationsFragment.this.getLayoutInflater().inflate(R.layout.item_operations, null, false);
                // missingId tracks the view being looked up, so the exception names the first one
                // that is absent. For example, if the date view is found but the state name view
                // is not, missingId ends as operationStateNameView.
                int missingId = R.id.operationDateView;
                TextView dateView = (TextView) itemView.findViewById(R.id.operationDateView);
                if (dateView != null) {
                    missingId = R.id.operationStateNameView;
                    TextView stateNameView = (TextView) itemView.findViewById(R.id.operationStateNameView);
                    if (stateNameView != null) {
                        missingId = R.id.operationStateView;
                        ImageView stateView = (ImageView) itemView.findViewById(R.id.operationStateView);
                        if (stateView != null) {
                            missingId = R.id.operationSumView;
                            TextView sumView = (TextView) itemView.findViewById(R.id.operationSumView);
                            if (sumView != null) {
                                // The root of item_operations must be a LinearLayout, or this cast
                                // throws.
                                ItemInfoBinding itemBinding = new ItemInfoBinding((LinearLayout) itemView, dateView, stateNameView, stateView, sumView);
                                Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(layoutInflater)");
                                return itemBinding;
                            }
                        }
                    }
                }
                String resourceName = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            ItemInflater() {
                super(0);
            }
        }

        // Opens the payment screen of the clicked operation
        final class ItemClickHandler extends Lambda implements Function2 {
            @Override
            public Object invoke(Object item, Object position) {
                // The position argument is ignored; only the clicked operation is used.
                Operation operation = (Operation) item;
                Intrinsics.checkNotNullParameter(operation, "item");
                OperationsViewModel viewModel = OperationsFragment.this.getViewModel();
                Intrinsics.checkNotNullParameter(operation, "operation");
                Router router = viewModel.getRouter();
                String invoiceStatus = operation.getInvoiceStatus();
                // A null invoice status becomes an empty string. The state, uuid, invoice link and
                // permalink are passed as they are.
                PaymentScreen screen = new PaymentScreen(operation.getState(),
                        invoiceStatus == null ? "" : invoiceStatus,
                        operation.getUuid(), operation.getInvoiceLink(), operation.getPermaLink());
                router.navigateTo(screen);
                return Unit.INSTANCE;
            }

            ItemClickHandler() {
                super(2);
            }
        }

        // Before the LiveData has emitted, getValue can return null, so the adapter starts with
        // EmptyList and the observer fills it in later.
        List operations = this.getViewModel().operations.getValue();
        this.adapter = new BindingAdapter<>(operations == null ? EmptyList.INSTANCE : operations, new ItemInflater(), OperationViewHolderFactory.INSTANCE, new ItemClickHandler());
        // binding is assigned in onCreateView. This throws if it has not run before initView.
        RecyclerListBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        // LinearLayoutManager with only a context lays the rows out in one vertical list.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        RecyclerView recyclerView = binding.recyclerView;
        BindingAdapter<Operation, ItemInfoBinding> listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // onOperationsChanged never runs against a dropped view. LiveData also delivers its
        // current value to the new observer, so the list set in initView is sent again.
        this.getViewModel().operations.observe(this.getViewLifecycleOwner(), operations -> onOperationsChanged(this, operations));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_operations, container, false);
        RecyclerView listView = (RecyclerView) view.findViewById(R.id.operationsListView);
        if (listView == null) {
            String resourceName = view.getResources().getResourceName(R.id.operationsListView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout root must be a LinearLayout; the RecyclerView has already been checked for
        // null above.
        RecyclerListBinding binding = new RecyclerListBinding((LinearLayout) view, listView);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        this.binding = binding;
        LinearLayout root = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "vb.root");
        return root;
    }
}
