/*
 * Passes close and staff-tap callbacks directly to the StaffView, keeping no state of its own.
 */
package app.presenter

import app.ui.presenter.StaffViewContract
import app.ui.presenter.StaffView
import jp.co.alvador.snowpeak.model.ui.Staff

class StaffViewAdapter(private val view: StaffView): StaffViewContract {
    override fun onCloseClicked() {
        view.close()
    }

    override fun onStaffClicked(staff: Staff) {
        view.showStaff(staff)
    }
}
