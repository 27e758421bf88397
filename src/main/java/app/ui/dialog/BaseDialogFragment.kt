package app.ui.dialog

import androidx.fragment.app.DialogFragment

/**
 * Base of the repair store map dialog, which inflates its own view.
 */
abstract class BaseDialogFragment : DialogFragment()
