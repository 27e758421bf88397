package app.ui.dialog

import androidx.fragment.app.DialogFragment

/**
 * Base of the message dialog, which inflates its own view.
 */
abstract class BaseMessageDialog : DialogFragment()
