package app.ui.dialog

import androidx.fragment.app.DialogFragment

/**
 * Base of the fixed error message dialog, which inflates its own view.
 */
abstract class SimpleDialogFragment : DialogFragment()
