package app.ui.presenter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface BlockAppUsageCallbacks {
    val fragmentManager: FragmentManager
    val loggedOutFragment: Fragment
    val loggedInFragment: Fragment

    fun setLoggedIn(isLoggedIn: Boolean) {
    val newFragment = if (isLoggedIn) loggedInFragment else loggedOutFragment

    // An empty fragment list gives null, so the replace goes ahead.
    val lastFragment = fragmentManager.fragments.lastOrNull()
    if (lastFragment?.javaClass?.name == newFragment.javaClass.name) {
        // skip if the last fragment is already of the same class
        return
    }

    // Compared by class name only, then the new fragment replaces whatever fills
    // android.R.id.content.
    fragmentManager
        .beginTransaction()
        .replace(android.R.id.content, newFragment)
        .commit()
}
}
