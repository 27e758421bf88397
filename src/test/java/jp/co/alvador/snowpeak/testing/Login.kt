/*
 * Drives login through the real UI. openLogin launches the login activity and binds the view of
 * the fragment in fragment_container. submitLogin fills the two fields and clicks Login. logIn
 * chains both and runs the main looper until the login activity finishes. The tests below call
 * logIn only after starting a BackendServer, whose users.json holds these accounts.
 */
package jp.co.alvador.snowpeak.testing

import androidx.fragment.app.FragmentActivity
import jp.co.alvador.snowpeak.databinding.FragmentLoginBinding
import jp.co.alvador.snowpeak.ui.activity.LoginActivity
import org.robolectric.RuntimeEnvironment

/** The stand-in's member (stubs/server/data/users.json) and the one whose account is disabled. */
const val MEMBER = "camper@example.com"
const val MEMBER_PASSWORD = "tent-1234"
const val DISABLED_MEMBER = "closed@example.com"
const val DISABLED_MEMBER_PASSWORD = "tent-5678"

/** Opens the app's login screen and returns it with its form. */
fun openLogin(): Pair<FragmentActivity, FragmentLoginBinding> {
  val activity = launch(LoginActivity.createIntent(RuntimeEnvironment.getApplication())) as FragmentActivity
  // The `!!` makes a login screen with no fragment in fragment_container fail here rather than at
  // the first field access.
  val fragment = activity.supportFragmentManager.findFragmentById(jp.co.alvador.snowpeak.R.id.fragment_container)!!
  return activity to FragmentLoginBinding.bind(fragment.requireView())
}

/** Types [username] and [password] into the login form and taps Login. */
fun submitLogin(form: FragmentLoginBinding, username: String, password: String) {
  form.usernameField.setText(username)
  form.passwordField.setText(password)
  click(form.buttonLogin)
}

/** Logs in through the app's own login form, as a user would, and waits until the screen closes. */
fun logIn(username: String = MEMBER, password: String = MEMBER_PASSWORD) {
  val (activity, form) = openLogin()
  submitLogin(form, username, password)
  // This waits up to idleUntil's default of 10 seconds. A refused login that keeps the screen open
  // fails the test through the timeout assertion.
  idleUntil { activity.isFinishing }
}
