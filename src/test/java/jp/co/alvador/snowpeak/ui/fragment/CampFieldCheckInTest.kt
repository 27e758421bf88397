/*
 * Tests the camp-field check-in flow end to end under native graphics. Each test grants
 * permissions, simulates a GPS fix at the Riverside camp field and launches
 * CheckInCampFieldActivity. The camera reads the PNG named by the camera.image system property,
 * and showQrCode writes a real QR code there. The flow then moves through plan select, member
 * confirm, staff confirm and complete, and awaitScreen waits for whichever fragment is resumed
 * next. The property is global to the JVM, so the @After hook clears it after every test.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui.dialog.CheckInCampFieldCameraPermissionDeniedDialogFragment
import app.ui.dialog.MessageDialogFragment
import com.google.zxing.BarcodeFormat
import databinding.FragmentCheckInCampFieldConfirmByStaffBinding
import databinding.FragmentCheckInCampFieldConfirmByUserBinding
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.DialogCheckInCampFieldCameraPermissionDeniedBinding
import jp.co.alvador.snowpeak.databinding.FragmentCheckInCampFieldPlanSelectBinding
import jp.co.alvador.snowpeak.testing.BackendServer
import jp.co.alvador.snowpeak.testing.allFragments
import jp.co.alvador.snowpeak.testing.click
import jp.co.alvador.snowpeak.testing.idleUntil
import jp.co.alvador.snowpeak.testing.launch
import jp.co.alvador.snowpeak.testing.logIn
import jp.co.alvador.snowpeak.testing.shownDialog
import jp.co.alvador.snowpeak.testing.visibleTexts
import jp.co.alvador.snowpeak.ui.activity.CheckInCampFieldActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Camp-field check-in by QR code. The camera stand-in reads its frames from the image file that the system
 * property `camera.image` names; here that is a QR code made with ZXing, scanned for real by the scanner stand-in. The
 * stand-in server's camp fields (stubs/server/data/camp_fields.json): Riverside (cf-1, code RIVER-2024, 300 points) in
 * Tokyo and Highland (cf-2) in Sapporo; check-in radius 500 m.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CampFieldCheckInTest {
  /**
   * TemporaryFolder deletes qr.png after each test, which is why the property must be cleared too.
   */
  @get:Rule val folder = TemporaryFolder()
  private val app = RuntimeEnvironment.getApplication()
  /**
   * Both location permissions are granted, so the map's location lookup is not refused.
   */
  private val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

  @After
  fun turnCameraOff() {
    System.clearProperty("camera.image")
  }

  /** Points the camera at a QR code that carries [campFieldId] and [code]. */
  private fun showQrCode(campFieldId: String, code: String) {
    // The payload is a JSON object with the camp field id and the code. 240 × 240 is the size of
    // the whole matrix, quiet zone included.
    val matrix = QRCodeWriter().encode("""{"camp_field_id":"$campFieldId","code":"$code"}""", BarcodeFormat.QR_CODE, 240, 240)
    val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
    // A set matrix bit is a dark module and becomes black (0); every other pixel is white
    // (0xffffff).
    for (x in 0 until matrix.width) for (y in 0 until matrix.height) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xffffff)
    val file = File(folder.root, "qr.png").also { ImageIO.write(image, "png", it) }
    System.setProperty("camera.image", file.path)
  }

  private inline fun <reified T : Fragment> FragmentActivity.awaitScreen(): T {
    var screen: T? = null
    // Only a resumed fragment counts, so the fragment of an earlier step that is still attached
    // but paused is skipped.
    idleUntil { allFragments().filterIsInstance<T>().firstOrNull { it.isResumed }.also { screen = it } != null }
    return screen!!
  }

  /**
   * Opens the check-in with the member standing at the Riverside camp field: its map finds the camp field within the
   * check-in radius and opens the camera step by itself.
   */
  private fun openCamera(vararg permissions: String): FragmentActivity {
    // CAMERA is granted only when a test passes it, so openCamera() with no arguments leaves it
    // denied.
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, *location, *permissions)
    // The fix is stamped with the current time and lies within the 500 m check-in radius of
    // Riverside in the server's data.
    val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 35.6811; longitude = 139.7611; time = System.currentTimeMillis() }
    shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(here)
    // customerNameExtra("Camper") is applied to the intent through run, and its result is the
    // intent that gets launched.
    val intent = Intent(app, CheckInCampFieldActivity::class.java).run(CheckInCampFieldActivity.customerNameExtra("Camper"))
    return launch(intent) as FragmentActivity
  }

  /**
   * This is a depth-first search for a TextView whose whole text equals text exactly; partial
   * matches do not count.
   */
  private fun View.withText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
  }

  /** Scans the QR code, picks the tent site, confirms as the member and ticks and confirms as the staff. */
  private fun checkIn(activity: FragmentActivity) {
    val plans = activity.awaitScreen<CheckInCampFieldPlanSelectFragment>().requireView()
    idleUntil { plans.withText("Tent site") != null }
    // Walks up from the label through its parents to the first view with a click listener. first
    // throws if the chain ends without one.
    click(generateSequence(plans.withText("Tent site")) { it.parent as? View }.first { it.hasOnClickListeners() })
    click(FragmentCheckInCampFieldPlanSelectBinding.bind(plans).bottomPanel.buttonNext)
    val member = activity.awaitScreen<CheckInConfirmFragment>().requireView()
    // The member's confirm screen must name the camp field the scanned QR code points to.
    assertTrue("Riverside camp field" in visibleTexts(member))
    click(FragmentCheckInCampFieldConfirmByUserBinding.bind(member).confirmButton)
    val staff = FragmentCheckInCampFieldConfirmByStaffBinding.bind(activity.awaitScreen<CheckInCampFieldConfirmByStaffFragment>().requireView())
    // The staff checkbox is ticked through its tap area before Confirm is clicked.
    click(staff.layoutContents.staffConfirmationCheckboxTapArea)
    click(staff.layoutContents.buttonConfirm)
  }

  @Test
  fun scanningTheCampFieldsQrCodeChecksTheMemberIn() {
    BackendServer().use {
      logIn()
      showQrCode("cf-1", "RIVER-2024")
      val activity = openCamera(Manifest.permission.CAMERA)
      checkIn(activity)
      val complete = activity.awaitScreen<CheckInCampFieldCompleteFragment>().requireView()
      // The complete screen fills in asynchronously, so its texts are awaited before the points
      // are checked.
      idleUntil { visibleTexts(complete).containsAll(listOf("Riverside camp field", "Tent site")) }
      // The points awarded for Riverside appear somewhere in the texts, possibly with other words
      // around them.
      assertTrue(visibleTexts(complete).any { "300" in it })
    }
  }

  @Test
  fun aWrongCheckInCodeIsRefused() {
    BackendServer().use {
      logIn()
      showQrCode("cf-1", "NOT-THE-CODE")
      val activity = openCamera(Manifest.permission.CAMERA)
      checkIn(activity)
      // A refused code shows a MessageDialogFragment instead of moving on to the complete screen.
      idleUntil { shownDialog(activity, MessageDialogFragment.getTag()) != null }
      assertTrue(activity.allFragments().none { it is CheckInCampFieldCompleteFragment })
    }
  }

  @Test
  fun aDeniedCameraAsksToOpenTheSettingsOrGoBack() {
    BackendServer().use {
      // No login and no CAMERA grant here: the camera step itself asks for the permission.
      val activity = openCamera()
      val camera = activity.awaitScreen<CheckInCampFieldCameraFragment>()
      idleUntil { shadowOf(activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.CAMERA) == true }
      val request = shadowOf(activity).lastRequestedPermission
      // Robolectric records permission requests without showing a system dialog, so the test
      // answers this one itself with a denial.
      activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
      var dialog: Fragment? = null
      // The denial dialog is a child of the camera fragment, so it is looked up in that fragment's
      // childFragmentManager.
      idleUntil { camera.childFragmentManager.findFragmentByTag(CheckInCampFieldCameraPermissionDeniedDialogFragment.getTag()).also { dialog = it } != null }
      click(DialogCheckInCampFieldCameraPermissionDeniedBinding.bind(dialog!!.requireView()).backToMyPageButton)
      // Going back to My Page finishes the check-in activity.
      idleUntil { activity.isFinishing }
    }
  }
}
