/*
 * Pops the whole back stack of an activity's fragment manager in one call.
 */
package navigation

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Screen moves made on behalf of an activity rather than from inside a screen.
 */
object Navigator {

    /**
     * Returns to the home screen, the main tabs: every screen stacked over them on the activity's
     * back stack (search, feed lists, ...) is popped. Nothing is done once the state is saved,
     * as a pop then would throw.
     */
    fun navigateToHome(activity: FragmentActivity) {
        val fragmentManager = activity.supportFragmentManager
        // With no entries there is nothing to pop, and a pop after onSaveInstanceState would throw
        // IllegalStateException, so in both cases the method returns without changing anything.
        if (fragmentManager.backStackEntryCount > 0 && !fragmentManager.isStateSaved) {
            // A null name with POP_BACK_STACK_INCLUSIVE removes every entry, so three stacked
            // screens all go at once; the pop is carried out asynchronously.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
