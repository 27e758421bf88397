/*
 * Lets a host learn which dialog fragment was dismissed, along with its request code.
 */
package app.ui.dialog

import androidx.fragment.app.DialogFragment

interface OnDismissListener {
    fun onDialogDismissed(dialog: DialogFragment, requestCode: Int)
}
