package app.ui.dialog

import androidx.fragment.app.DialogFragment

/**
 * Base of the retry dialog, which builds its own dialog and view.
 */
abstract class BaseDialogFragment2 : DialogFragment()
