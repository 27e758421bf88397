package app.ui.presenter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface BlockAppUsageCallbacks {
    val rootFragmentManager: FragmentManager
    fun createPleaseLoginFragment(): Fragment
    fun createContentFragment(): Fragment

    /**
     * The hosts show no loading state of their own.
     */
    fun setLoading(loading: Boolean) {}

    fun setLoggedIn(isLoggedIn: Boolean) {
    val newFragment = if (isLoggedIn) createContentFragment() else createPleaseLoginFragment()

    // An empty fragment list gives null, so the replace goes ahead.
    val lastFragment = rootFragmentManager.fragments.lastOrNull()
    if (lastFragment?.javaClass?.name == newFragment.javaClass.name) {
        // skip if the last fragment is already of the same class
        return
    }

    // Compared by class name only, then the new fragment replaces whatever fills
    // android.R.id.content.
    rootFragmentManager
        .beginTransaction()
        .replace(android.R.id.content, newFragment)
        .commit()
}
}
