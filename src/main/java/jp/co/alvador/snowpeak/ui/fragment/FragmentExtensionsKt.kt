/*
 * Extension helpers let a Fragment reach its host activity, the activity's window, its fragment
 * managers and short user messages. Most helpers go through `activity`, `view` or the window,
 * which are null while the fragment is detached, so those calls then do nothing.
 * `checkPermission`, `makeCustomAnimation` and `getActivityId` use `requireContext()` or
 * `requireActivity()` instead, so they throw when the fragment is not attached.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.content.Intent
import android.view.Window
import android.widget.Toast
import androidx.annotation.AnimRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import jp.co.alvador.snowpeak.ui.activity.deliverResult
import jp.co.alvador.snowpeak.ui.activity.getScreenWidth
import jp.co.alvador.snowpeak.ui.activity.requestFinish
import screen.disableFullscreen
import screen.enableFullscreen
import screen.hideSoftKeyboard
import screen.setLightStatusBar

fun Fragment.checkPermission(permission: String): Int =
    ContextCompat.checkSelfPermission(requireContext(), permission)

/**
 * Looks in the parent manager first; the child manager is tried only when the parent has no
 * DialogFragment under this tag.
 */
fun Fragment.findDialogFragment(tag: String): DialogFragment? {
    return (parentFragmentManager.findFragmentByTag(tag) as? DialogFragment)
        ?: (childFragmentManager.findFragmentByTag(tag) as? DialogFragment)
}

fun Fragment.hideSoftKeyboard() {
    getWindowOf()?.hideSoftKeyboard()
}

val Fragment.rootFragment: Fragment
    get() {
        // Walks up the parentFragment chain; a fragment with no parent is its own root.
        var target: Fragment = this
        while (true) {
            val parent = target.parentFragment ?: return target
            target = parent
        }
    }

val Fragment.rootFragmentManager: FragmentManager
    get() = rootFragment.parentFragmentManager

/**
 * A fragment counts only once its dialog exists, unlike findDialogFragment; a match in either
 * manager is enough.
 */
fun Fragment.hasDialogFragment(tag: String): Boolean {
    val parentDialog = (parentFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog
    val childDialog = (childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog
    return parentDialog != null || childDialog != null
}

fun Fragment.makeCustomAnimation(@AnimRes enter: Int, @AnimRes exit: Int): ActivityOptionsCompat =
    ActivityOptionsCompat.makeCustomAnimation(requireContext(), enter, exit)

fun Fragment.finishActivity() {
    activity?.requestFinish()
}

/**
 * The same as [Fragment.finishActivity], for callers that hold the fragment as an argument.
 */
@JvmName("finishActivityOf")
fun finishActivity(fragment: Fragment) = fragment.finishActivity()

fun Fragment.setActivityResult(resultCode: Int, data: Intent? = null) {
    activity?.deliverResult(resultCode, data)
}

fun Fragment.showSnackbar(@StringRes textResId: Int, duration: Int = Snackbar.LENGTH_SHORT) {
    // Does nothing before onCreateView or after onDestroyView, when view is null.
    view?.run { Snackbar.make(this, textResId, duration).show() }
}

fun Fragment.showToast(@StringRes textResId: Int, duration: Int = Toast.LENGTH_SHORT) {
    val context = activity ?: return
    Toast.makeText(context, textResId, duration).show()
}

/** [showToast] with the fragment passed first. */
fun showToast(fragment: Fragment, @StringRes textResId: Int) = fragment.showToast(textResId)

fun Fragment.enableFullscreen() {
    getWindowOf()?.enableFullscreen()
}

fun Fragment.disableFullscreen() {
    getWindowOf()?.disableFullscreen()
}

fun Fragment.setLightStatusBar() {
    getWindowOf()?.setLightStatusBar()
}

/**
 * Null while detached, so the window helpers above become no-ops.
 */
private fun Fragment.getWindowOf(): Window? = activity?.window

fun Fragment.getActivityId(): Int {
    val activity = requireActivity()
    return activity.getScreenWidth()
}
