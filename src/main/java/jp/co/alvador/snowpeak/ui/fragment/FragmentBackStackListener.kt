/*
 * Notifies the presenter once, when the back stack count returns to its value at construction,
 * then unregisters itself.
 */
package jp.co.alvador.snowpeak.ui.fragment

import androidx.fragment.app.FragmentManager
import app.ui.presenter.BackStackPresenter

internal class FragmentBackStackListener(
    private val fragmentManager: FragmentManager,
    private val presenter: BackStackPresenter
) : FragmentManager.OnBackStackChangedListener {

    private val initialBackStackCount = fragmentManager.backStackEntryCount

    override fun onBackStackChanged() {
        // Only an exact match fires. For example, built at 1 entry, a push to 2 then a pop back to
        // 1 triggers it.
        if (fragmentManager.backStackEntryCount == initialBackStackCount) {
            presenter.onReturnedToRoot()
            fragmentManager.removeOnBackStackChangedListener(this)
        }
    }
}
