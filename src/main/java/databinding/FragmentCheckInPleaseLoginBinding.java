/*
 * Binds a ConstraintLayout that holds a Button and a TextView. bind looks up navigateToLogin and
 * then navigateToSignUp, and returns the binding only when both exist; otherwise it throws with
 * the absent view's resource name.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Binding for fragment_check_in_please_login.
 */
public final class FragmentCheckInPleaseLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button navigateToLogin;

  /**
   * Typed TextView while its sibling is a Button; bind casts each view to its declared type.
   */
  @NonNull
  public final TextView navigateToSignUp;

  private FragmentCheckInPleaseLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button navigateToLogin, @NonNull TextView navigateToSignUp) {
    this.rootView = rootView;
    this.navigateToLogin = navigateToLogin;
    this.navigateToSignUp = navigateToSignUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInPleaseLoginBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.navigateToLogin;
      Button navigateToLogin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (navigateToLogin == null) {
        break missingId;
      }

      id = R.id.navigateToSignUp;
      // Example: if navigateToLogin exists but navigateToSignUp does not, id is
      // R.id.navigateToSignUp when the block breaks.
      TextView navigateToSignUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navigateToSignUp == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last and throws ClassCastException for any other
      // root type.
      return new FragmentCheckInPleaseLoginBinding((ConstraintLayout) rootView, navigateToLogin, navigateToSignUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
