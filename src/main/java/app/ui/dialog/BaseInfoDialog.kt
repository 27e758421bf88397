package app.ui.dialog

import androidx.fragment.app.DialogFragment

/**
 * Base of the service center dialog, which inflates its own view.
 */
abstract class BaseInfoDialog : DialogFragment()
