package app.ui.presenter

/**
 * View of the camera permission denied dialog: each call hands the user's choice to the screen below and closes the
 * dialog.
 */
interface CameraPermissionView {
    /**
     * The user chose to open the settings.
     */
    fun onCancelClicked()

    /**
     * The user chose to go back to My Page.
     */
    fun onCloseRequested()
}
