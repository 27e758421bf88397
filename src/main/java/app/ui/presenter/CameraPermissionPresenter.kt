/*
 * Turns the permission dialog's two button taps into calls on the injected view, one view call per
 * button, and keeps no state of its own.
 */
package app.ui.presenter

import javax.inject.Inject

/**
 * Presenter of the camera permission denied dialog: forwards the dialog's two buttons to its view.
 */
open class CameraPermissionPresenter @Inject constructor(private val view: CameraPermissionView) {
    fun onOpenSettingClicked() {
        view.onCancelClicked()
    }

    fun onBackToMyPageClicked() {
        view.onCloseRequested()
    }
}
