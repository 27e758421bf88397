/*
 * Shows, hides or clears the unread badge on the news item of the host activity's bottom
 * navigation, and scrolls the home screen's first list back to the top. Each call looks the
 * navigation view up again through the fragment's activity. Before attach or after detach, every
 * method therefore does nothing. showBadge creates the badge if it is missing, while hideBadge and
 * clearBadgeCount only touch one that already exists.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import contract.NotificationBadgeView
import jp.co.alvador.snowpeak.R

/**
 * The unread-notifications badge on the News (home) item of the main tabs' bottom navigation, for the home screen
 * that the tab shows ([fragment]).
 */
class HomeTabBadgeView(private val fragment: Fragment) : NotificationBadgeView {

    private val bottomNav: BottomNavigationView?
        get() = fragment.activity?.findViewById(R.id.bottomNav)

    override fun showBadge() {
        bottomNav?.getOrCreateBadge(R.id.main_bottom_nav_news)?.isVisible = true
    }

    override fun hideBadge() {
        bottomNav?.getBadge(R.id.main_bottom_nav_news)?.isVisible = false
    }

    override fun clearBadgeCount() {
        bottomNav?.getBadge(R.id.main_bottom_nav_news)?.clearNumber()
    }

    /** Scrolls the first list of the home screen back to its start. */
    override fun scrollToTop() {
        fragment.view?.firstList()?.smoothScrollToPosition(0)
    }

    /** The badge holds no state of its own beyond what showBadge/hideBadge set. */
    override fun refreshAppState() = Unit

    /**
     * Searches depth first in child order and returns the first RecyclerView found, or the view
     * itself if it is one. A layout with no list gives null, and scrollToTop then does nothing.
     */
    private fun View.firstList(): RecyclerView? = when (this) {
        is RecyclerView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).firstList() }
        else -> null
    }
}
