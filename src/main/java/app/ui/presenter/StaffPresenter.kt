/*
 * Handles a selected Staff entry and a retry request for a staff screen.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.Staff

interface StaffPresenter {
    fun onStaffSelected(staff: Staff)
    fun onRetry()
}
