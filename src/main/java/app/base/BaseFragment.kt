/*
 * Base class for screens hosted in MainActivity. It creates the view model in onCreate. In
 * onViewCreated it builds the view, sets the host's app bar and drawer from the subclass's
 * isDrawerEnabled, toolbarIconType and title, subscribes to the view model's message, error, alert
 * and progress streams, and finally calls onSetupDone. Each message handler shows its value and
 * then writes null back, so an event already shown is not shown again. The loading dialog is
 * created on first use and reused after that.
 */
package app.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.tortedor.e_kass.R
import com.tortedor.e_kass.screens.main.MainActivity

abstract class BaseFragment<VM : BaseViewModel2> : Fragment() {

    /**
     * Assigned in onCreate from initViewModel; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM

    private var dialog: ProgressDialog? = null

    @SuppressLint("InflateParams")
    protected fun getLoadingDialog(): ProgressDialog? {
        // Needs an attached context, because context!! throws while the fragment is detached.
        if (dialog == null) {
            dialog = ProgressDialog(context!!)
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because observeViewModel and the show methods read
        // viewModel.
        viewModel = initViewModel()
    }

    protected abstract fun initViewModel(): VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view, savedInstanceState)

        // Throws ClassCastException if the host activity is not MainActivity.
        val activity = this.activity as MainActivity
        if (isDrawerEnabled) {
            activity.vb.appBarLayout.visibility = View.VISIBLE
            activity.supportActionBar?.title = title

            // Icon
            when (toolbarIconType) {
                // NONE locks the drawer closed and shows no navigation icon.
                NavigationType.NONE -> {
                    activity.vb.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    activity.toggle.isDrawerIndicatorEnabled = false
                    activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    activity.supportActionBar?.setHomeAsUpIndicator(null)
                    activity.toggle.toolbarNavigationClickListener = null
                }
                // MENU is the only branch that unlocks the drawer, so it can be swiped open, and
                // the icon is the menu drawable.
                NavigationType.MENU -> {
                    activity.vb.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                    activity.toggle.isDrawerIndicatorEnabled = true
                    activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu)
                    activity.toggle.toolbarNavigationClickListener = null
                }

                NavigationType.BACK -> {
                    activity.vb.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    activity.toggle.isDrawerIndicatorEnabled = false
                    activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
                    // Keeps a listener that is already set and only installs the back handler when
                    // none exists. NONE and MENU clear it.
                    activity.toggle.toolbarNavigationClickListener =
                        activity.toggle.toolbarNavigationClickListener ?: View.OnClickListener {
                            activity.onBackPressed()
                        }
                }
            }
            // Applies the indicator and lock changes above to the toolbar icon.
            activity.toggle.syncState()
        } else {
            // Without the drawer, the app bar is hidden, the drawer is locked closed and any
            // navigation listener is dropped.
            activity.vb.appBarLayout.visibility = View.GONE
            activity.vb.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            activity.toggle.isDrawerIndicatorEnabled = true
            activity.toggle.toolbarNavigationClickListener = null
        }

        // Observers are attached after initView, so views exist when the first values are
        // delivered; onSetupDone runs last.
        observeViewModel()
        onSetupDone()
    }

    protected abstract val isDrawerEnabled: Boolean
    protected abstract val toolbarIconType: NavigationType
    protected abstract val title: String

    protected open fun onSetupDone() {}

    protected abstract fun initView(view: View, savedInstanceState: Bundle?)

    protected fun <VM : BaseViewModel> createViewModelWithFactory(
        viewModelFactory: ViewModelProvider.Factory,
        viewModelClazz: Class<VM>,
    ): VM {
        // Builds instances through the given factory; the result is scoped to this fragment's
        // ViewModelStore.
        return ViewModelProvider(this, viewModelFactory).get(viewModelClazz)
    }

    protected fun <VM : BaseViewModel2> createViewModel(
        viewModelClazz: Class<VM>,
    ): VM {
        // Uses the default factory, so the class needs a constructor that factory can call.
        return ViewModelProvider(this).get(viewModelClazz)
    }

    protected open fun observeViewModel() {
        viewModel.let {
            it.messageRes.observe(this) { resId -> showToastMessage(resId) }
            it.errorText.observe(this) { message -> showErrorMessage(message) }
            it.errorRes.observe(this) { resId -> showErrorResId(resId) }
            it.alertRes.observe(this) { resId -> showAlertResId(resId) }
            it.inProgress.observe(this) { loading -> toggleLoadingDialog(loading) }
        }
    }

    protected fun showToastMessage(messageResId: Int?) {
        // Writing null below triggers this observer again, and the null check ignores that second
        // call.
        if (messageResId != null) {
            Toast.makeText(requireContext(), messageResId, Toast.LENGTH_SHORT).show()
            viewModel.messageRes.value = null
        }
    }

    protected fun showErrorMessage(message: String?) {
        // An empty string is treated like null and shows nothing.
        if (!message.isNullOrEmpty()) {
            requireContext().alert(
                title = getString(R.string.error_title),
                message = message
            )
            viewModel.errorText.value = null
        }
    }

    protected fun showErrorResId(messageResId: Int?) {
        if (messageResId != null) {
            requireContext().alert(
                title = getString(R.string.error_title),
                message = getString(messageResId)
            )
            viewModel.errorRes.value = null
        }
    }

    protected fun showAlertResId(messageResId: Int?) {
        if (messageResId != null) {
            requireContext().alert(
                title = getString(R.string.alert_title),
                message = getString(messageResId)
            )
            viewModel.alertRes.value = null
        }
    }

    protected fun toggleLoadingDialog(show: Boolean?) {
        // Both false and null dismiss the dialog; only true shows it.
        if (show == true) {
            getLoadingDialog()?.show()
        } else {
            getLoadingDialog()?.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()

        // Убираем клавиатуру
        activity?.currentFocus?.let {
            // NOTE: SoftKeyboard - Hide keyboard / Убираем клавиатуру
            it.hideKeyboard()
        }
    }
}
