package app.ui.dialog

import androidx.fragment.app.DialogFragment

/**
 * Base of the check-in onboarding dialog, which inflates its own view.
 */
abstract class BaseProgressDialog : DialogFragment()
