/*
 * Sets up the drawer menu, the toolbar and the screen navigator, and turns view model results into
 * alerts. onCreate resolves the Repository first, binds the layout's views, and maps each drawer
 * item to a new root screen on the Router from Koin. The navigator is set in onResumeFragments and
 * removed in onPause, so screens are changed only while the activity is resumed. A uuid from
 * StateViewModel starts a status check, and each status result becomes an alert. Back presses go
 * to MainViewModel instead of the default handling.
 */
package com.tortedor.e_kass.screens.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.base.ResultCallback
import app.base.alert
import app.data.repository.Repository
import app.data.repository.StateViewModel
import app.main.InitCoroutine
import app.main.MainDrawerToggle
import app.main.MainViewModel
import app.navigation.MainMenuNavigator
import app.navigation.OperationScreen
import app.navigation.OperationsScreen
import app.navigation.SettingsScreen
import app.navigation.TemplatesScreen
import app.ui.binding.MainDrawerBinding
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.tortedor.e_kass.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/** Hosts every screen in its container, under the toolbar and beside the drawer menu. */
class MainActivity : AppCompatActivity() {

    lateinit var vb: MainDrawerBinding
    lateinit var toggle: MainDrawerToggle
    private lateinit var viewModel: MainViewModel
    private val navigator by lazy { MainMenuNavigator(this, R.id.mainContainer) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Repository and its Db are built once here, before the screens and the fleet request ask for them
        get<Repository>()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // drawerLayout is passed twice, so two of the binding's slots hold the same view.
        vb = MainDrawerBinding(
            findViewById(R.id.drawerLayout), findViewById(R.id.appBarLayout),
            findViewById(R.id.mainContainer), findViewById(R.id.drawerLayout),
            findViewById(R.id.titleView), findViewById(R.id.navigationView), findViewById(R.id.toolbar)
        )
        setSupportActionBar(vb.toolbar)
        // Added as a drawer listener, so it is told of every drawer movement.
        toggle = MainDrawerToggle(this, vb.drawerLayout, vb.toolbar)
        vb.drawerLayout.addDrawerListener(toggle)
        val router = get<Router>()
        // Each item replaces the back stack with its screen through newRootScreen. The drawer
        // closes for any item, even one the when does not match, and returning true shows the item
        // as checked.
        vb.navigationView.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menu_item_operation -> router.newRootScreen(OperationScreen())
                R.id.menu_item_operations -> router.newRootScreen(OperationsScreen())
                R.id.menu_item_templates -> router.newRootScreen(TemplatesScreen())
                R.id.menu_item_settings -> router.newRootScreen(SettingsScreen())
            }
            vb.drawerLayout.closeDrawers()
            true
        }

        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        // InitCoroutine gets true only on a fresh start, not when the activity is recreated from
        // saved state.
        viewModel.launch { InitCoroutine(savedInstanceState == null, viewModel)() }
        // A waiting operation's uuid is followed up in the background.
        get<StateViewModel>().message.observe(this) { uuid -> uuid?.let { viewModel.checkStatus(it) } }
        // Each status is a string resource and its argument, which getString joins into the alert
        // message; a null status shows nothing.
        viewModel.statusData.observe(this) { status ->
            status?.let { alert(message = getString(it.first, it.second)) }
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Set again on every resume, because onPause removes it.
        get<NavigatorHolder>().setNavigator(navigator)
    }

    override fun onPause() {
        get<NavigatorHolder>().removeNavigator()
        super.onPause()
    }

    /** The SoftPOS app's approved answer (request 6001) goes to the shown screen; any other sends nothing. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The answer reaches the fragment only if the one in the container implements
        // ResultCallback. It is keyed by the string "6001", and missing extras arrive as an empty
        // Bundle.
        if (requestCode == 6001 && resultCode == RESULT_OK) {
            (supportFragmentManager.findFragmentById(R.id.mainContainer) as? ResultCallback)
                ?.deliver(requestCode.toString(), data?.extras ?: Bundle())
        }
    }

    override fun onBackPressed() {
        // super is not called, so whether the activity finishes is left to viewModel.back;
        // NavigationTest expects it to finish on a root screen.
        viewModel.back()
    }
}
