/*
 * Shows one Staff entry and closes the staff screen when asked.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.Staff

interface StaffView {
    fun showStaff(staff: Staff)
    fun close()
}
