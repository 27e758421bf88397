/*
 * Declares the staff detail presenter's two events and the toolbar and loading names forwarded to
 * them. It then aliases this contract and StaffView under the names used by the fragment module
 * and the fragment's callback.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.Staff

/**
 * The staff detail screen's presenter: loading a staff shows it, back closes the screen.
 */
interface StaffViewContract {
    fun onCloseClicked()
    fun onStaffClicked(staff: Staff)

    /** Back in the toolbar; the same as [onCloseClicked]. */
    fun onBackClicked() = onCloseClicked()

    /** Shows the staff passed to the screen; the same as [onStaffClicked]. */
    fun loadStaff(staff: Staff) = onStaffClicked(staff)
}

/** The staff detail presenter, as the fragment module provides it. */
typealias StaffDetailPresenter = StaffViewContract

/** The view side of the staff detail screen (the fragment's callback). */
typealias StaffDetailCallback = StaffView
