/*
 * Screen that shows the payment link and the check code as QR code pages in a tabbed pager and
 * lets the user renew their statuses. The view model is built from QrCodeArgs. onCreateView must
 * create the binding before initView builds the adapter from the args' statuses. The renew item
 * launches a payload status request whose callbacks may save new statuses; statuses then rebuilds
 * the pages, while stateMessage and unauthorized show alerts.
 */
package app.qrcode;

import kotlin.Pair;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.base.BaseFragment;
import app.base.ExtensionsKt;
import app.base.NavigationType;
import app.navigation.SignInScreen;
import app.ui.binding.TabsPagerBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.tortedor.e_kass.R;
import com.tortedor.e_kass.data.model.QrCodeItem;

import java.util.ArrayList;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QrCodeFragment extends BaseFragment<QrCodeViewModel> {
  /**
   * Read by BaseFragment through the overrides below: the drawer is enabled and the toolbar shows
   * a back icon.
   */
  public final boolean drawerEnabled;
  public final NavigationType toolbarIconType;
  public TabsPagerBinding binding;
  /**
   * Created in initView; showStatuses edits its item list in place.
   */
  public QrCodeAdapter adapter;

  public QrCodeFragment() {
    drawerEnabled = true;
    toolbarIconType = NavigationType.BACK;
  }

  @Override
  public boolean isDrawerEnabled() {
    return drawerEnabled;
  }

  @Override
  public NavigationType getToolbarIconType() {
    return toolbarIconType;
  }

  @Override
  public String getTitle() {
    return getResources().getString(R.string.fragment_qr_code_title, getViewModel().args.uuid);
  }

  @Override
  public void initView(View view, Bundle savedInstanceState) {
    // Turns on the options menu and refreshes it when the fragment is already shown.
    setHasOptionsMenu(true);
    DisplayMetrics metrics = new DisplayMetrics();
    requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

    // The pages start from the statuses the screen was opened with.
    adapter = new QrCodeAdapter(items(getViewModel().args.status, getViewModel().args.invoiceStatus), metrics);
    binding.viewPager.setAdapter(adapter);

    // The tabs take their labels from getPageTitle, so each tab shows its item's title.
    binding.tabLayout.setupWithViewPager(binding.viewPager);

    binding.backButton.setOnClickListener(this::onBackClick);
  }

  /**
   * The pages with the labels of the given check and invoice statuses.
   */
  private ArrayList<QrCodeItem> items(String status, String invoiceStatus) {
    ArrayList<QrCodeItem> items = new ArrayList<>();
    // The invoice page comes first, and the check page follows only for a non-empty code, so the
    // list holds zero, one or two items.
    if (getViewModel().args.paymentLink.length() > 0) {
      String invoiceTitle = getString(R.string.fragment_qr_code_invoice_title);
      String invoiceHint = getString(R.string.fragment_qr_code_invoice_hint);
      String paymentLink = getViewModel().args.paymentLink;
      final String invoiceStatusString;
      // Unknown invoice statuses, including the empty ones saved for missing values, get an empty
      // label. "fail" shares the generic error label with the check page.
      switch (invoiceStatus) {
        case "wait":
          invoiceStatusString = getString(R.string.state_invoice_wait);
          break;
        case "done":
          invoiceStatusString = getString(R.string.state_invoice_done);
          break;
        case "fail":
          invoiceStatusString = getString(R.string.state_error);
          break;
        case "overdue":
          invoiceStatusString = getString(R.string.state_invoice_overdue);
          break;
        default:
          invoiceStatusString = "";
      }
      items.add(new QrCodeItem(invoiceTitle, invoiceHint, paymentLink, invoiceStatusString));
    }

    if (getViewModel().args.qrCode.length() > 0) {
      String checkTitle = getString(R.string.fragment_qr_code_check_title);
      String hint = getString(R.string.fragment_qr_code_check_hint);
      String qrCode = getViewModel().args.qrCode;
      final String statusString;
      // The check page has no "overdue" case, and "in_work", though it enables the renew item,
      // also falls to the empty label.
      switch (status) {
        case "wait":
          statusString = getString(R.string.state_wait);
          break;
        case "done":
          statusString = getString(R.string.state_done);
          break;
        case "fail":
          statusString = getString(R.string.state_error);
          break;
        default:
          statusString = "";
      }
      items.add(new QrCodeItem(checkTitle, hint, qrCode, statusString));
    }
    return items;
  }

  @Override
  public QrCodeViewModel initViewModel() {
    // The lazy value is read immediately, so the provider runs once here.
    QrCodeArgs args = (QrCodeArgs) LazyKt.lazy(LazyThreadSafetyMode.NONE, new QrCodeArgsProvider(this)).getValue();
    // viewModelFactory turns the args into a factory, so the view model is constructed with them
    // through ViewModelFactory.
    return createViewModelWithFactory(QrCodeViewModel.viewModelFactory.invoke(args), QrCodeViewModel.class);
  }

  @Override
  public void observeViewModel() {
    // The unauthorized handler ignores any value other than true, including null. The error and
    // status handlers ignore null.
    super.observeViewModel();
    getViewModel().unauthorized.observe(getViewLifecycleOwner(), this::showUnauthorizedError);
    getViewModel().stateMessage.observe(getViewLifecycleOwner(), this::showStateMessage);
    getViewModel().statuses.observe(getViewLifecycleOwner(), this::showStatuses);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_renew, menu);
    // Renew is offered only while the check status is "wait" or "in_work", or the invoice status
    // is "wait". These are judged on the args, not on statuses saved later.
    menu
      .findItem(R.id.menu_item_renew)
      .setVisible(
        Intrinsics.areEqual(getViewModel().args.status, "wait") ||
          Intrinsics.areEqual(getViewModel().args.status, "in_work") ||
          Intrinsics.areEqual(getViewModel().args.invoiceStatus, "wait")
      );
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_qr_code, container, false);
    // missingId tracks the view looked up last, so a failed lookup falls through to the exception
    // naming that ID.
    int missingId = R.id.qrCodeBackButton;
    MaterialButton button = (MaterialButton) view.findViewById(missingId);
    if (button != null) {
      missingId = R.id.qrCodePager;
      ViewPager viewPager = (ViewPager) view.findViewById(missingId);
      if (viewPager != null) {
        missingId = R.id.qrCodeTabLayout;
        TabLayout tabLayout = (TabLayout) view.findViewById(missingId);
        if (tabLayout != null) {
          binding = new TabsPagerBinding((RelativeLayout) view, button, viewPager, tabLayout);
          return binding.rootView;
        }
      }
    }

    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The result goes to CheckStatusCallback and failures go to StatusCheckErrorHandler. Other items
    // return false and fall through.
    if (item.getItemId() == R.id.menu_item_renew) {
      QrCodeViewModel viewModel = getViewModel();
      // Loading is set before the launch. Each callback given here, and the ones it launches in
      // turn, clears it again.
      viewModel.inProgress.setValue(true);
      viewModel.safeLaunch(new PayloadStatusRequest(viewModel), new CheckStatusCallback(viewModel), new StatusCheckErrorHandler(viewModel));
      return true;
    }

    return false;
  }

  public void onBackClick(View view) {
    getViewModel().getRouter().exit();
  }

  public void showUnauthorizedError(final Boolean unauthorized) {
    if (Intrinsics.areEqual(unauthorized, true)) {
      ExtensionsKt.alert(
        getContext(),
        getString(R.string.error_title),
        getString(R.string.error_unauthorized),
        new NavigateToSignIn()
      );
      // Resetting the value to null keeps the alert from showing again when the LiveData is
      // observed anew.
      getViewModel().unauthorized.setValue(null);
    }
  }

  /**
   * Redraws the pages with a saved check and invoice status pair.
   */
  public void showStatuses(Pair<String, String> statuses) {
    if (statuses != null) {
      // This is the same list object the adapter was built with, so clearing and refilling it
      // keeps the adapter's reference valid.
      adapter.items.clear();
      adapter.items.addAll(items(statuses.getFirst(), statuses.getSecond()));
      adapter.notifyDataSetChanged();
    }
  }

  public void showStateMessage(Pair<Integer, String> message) {
    if (message != null) {
      // The pair holds a string resource id and the argument formatted into it. The alert has an
      // empty title.
      ExtensionsKt.alert(getContext(), "", getResources().getString(message.getFirst(), new Object[]{message.getSecond()}), null);
    }
  }

  /**
   * Passed to the unauthorized alert. It makes sign-in the new root screen, dropping the screens
   * before it.
   */
  private final class NavigateToSignIn extends Lambda implements Function0 {
    NavigateToSignIn() {
      super(0);
    }

    @Override
    public Object invoke() {
      getViewModel().getRouter().newRootScreen(new SignInScreen());
      return Unit.INSTANCE;
    }
  }
}
