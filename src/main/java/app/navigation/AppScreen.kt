package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** A Cicerone screen whose fragment the subclass builds in [getFragment]. */
abstract class AppScreen : FragmentScreen {
    abstract fun getFragment(): Fragment

    override fun createFragment(factory: FragmentFactory): Fragment = getFragment()
}
