/*
 * A BaseView that can also show and hide a login guide.
 */
package app.ui.presenter

interface LoginGuideView : BaseView {
    fun showLoginGuide()
    fun hideLoginGuide()
}
