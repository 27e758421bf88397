package app.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment

/**
 * True only when a fragment with this tag exists, is a DialogFragment, and its dialog is non-null.
 */
fun AppCompatActivity.hasFragmentWithTag(tag: String): Boolean {
    val fragment: Fragment? = supportFragmentManager.findFragmentByTag(tag)
    return fragment is DialogFragment && fragment.dialog != null
}
