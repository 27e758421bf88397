package app.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * True only when a fragment with this tag exists, is a DialogFragment, and its dialog is non-null.
 */
fun AppCompatActivity.hasFragmentWithTag(tag: String): Boolean {
    val fragment: Fragment? = supportFragmentManager.findFragmentByTag(tag)
    return fragment is DialogFragment && fragment.dialog != null
}

/**
 * Lays the list out as a vertical list; the layout gives the RecyclerView no layout manager.
 */
fun Fragment.setUpList(recyclerView: RecyclerView) {
    recyclerView.layoutManager = LinearLayoutManager(requireContext())
}
