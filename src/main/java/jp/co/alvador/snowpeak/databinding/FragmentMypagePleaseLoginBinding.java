/*
 * Binds a layout with a button, an included progress layout, a settings image, a sign-up text and
 * a toolbar, and turns the include into a LayoutProgressBinding before passing everything to the
 * private constructor. Lookups use R.id constants rather than literal numbers, and a labeled block
 * takes the place of deep nesting: each failed lookup breaks out, and the code after the block
 * throws for the ID assigned last.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Binding for fragment_mypage_please_login.
 */
public final class FragmentMypagePleaseLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final LayoutProgressBinding progressInclude;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final TextView signUpTextView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentMypagePleaseLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonLogin,
      @NonNull LayoutProgressBinding progressInclude,
      @NonNull ImageView settingsButton,
      @NonNull TextView signUpTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.progressInclude = progressInclude;
    this.settingsButton = settingsButton;
    this.signUpTextView = signUpTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMypagePleaseLoginBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Every break missingId jumps past the return to the throw below, with id still holding the ID
    // whose lookup returned null.
    missingId: {
      id = R.id.buttonLogin;
      Button buttonLogin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.progressInclude;
      View progressInclude = ViewBindings.findChildViewById(rootView, id);
      if (progressInclude == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before settingsButton is looked up; an
      // exception from LayoutProgressBinding.bind leaves directly and skips the missing-view
      // message.
      LayoutProgressBinding binding_progressInclude = LayoutProgressBinding.bind(progressInclude);

      id = R.id.settingsButton;
      ImageView settingsButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.signUpTextView;
      TextView signUpTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signUpTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five lookups have succeeded.
      return new FragmentMypagePleaseLoginBinding((ConstraintLayout) rootView,
          buttonLogin,
          binding_progressInclude,
          settingsButton,
          signUpTextView,
          toolbar);
    }
    // Reached only through a break. For example, if only toolbar is missing, id equals
    // R.id.toolbar and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
