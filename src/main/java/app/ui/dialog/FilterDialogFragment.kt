package app.ui.dialog

import androidx.fragment.app.DialogFragment

/**
 * Base of the store filter selection dialog, which inflates its own view.
 */
abstract class FilterDialogFragment : DialogFragment()
