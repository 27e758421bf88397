package app.ui.presenter

import androidx.fragment.app.Fragment
import androidx.fragment.app.J_2

interface BlockAppUsageCallbacks {
    val fragmentManager: J_2
    val loggedOutFragment: Fragment
    val loggedInFragment: Fragment

    fun setLoggedIn(isLoggedIn: Boolean) {
    val newFragment = if (isLoggedIn) loggedInFragment else loggedOutFragment

    // An empty fragment list gives null, so the replace goes ahead.
    val lastFragment = fragmentManager.B0().lastOrNull()
    if (lastFragment?.javaClass?.name == newFragment.javaClass.name) {
        // skip if the last fragment is already of the same class
        return
    }

    // Compared by class name only, then the new fragment replaces whatever fills
    // android.R.id.content.
    fragmentManager
        .s()
        .q(android.R.id.content, newFragment)
        .i()
}
}
