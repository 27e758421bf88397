/*
 * Binds a dialog layout made of a ConstraintLayout root with two required Buttons. bind looks up
 * openSettingButton and then backToMyPageButton by R.id. If either is absent it throws
 * NullPointerException with the first missing id's resource name. Only a complete pair reaches the
 * private constructor.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Binding for dialog_check_in_camp_field_camera_permission_denied.
 */
public final class DialogCheckInCampFieldCameraPermissionDeniedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button openSettingButton;

  @NonNull
  public final Button backToMyPageButton;

  /**
   * Private, and bind is the only caller. Both parameters are Buttons, so only their order decides
   * which field gets which view.
   */
  private DialogCheckInCampFieldCameraPermissionDeniedBinding(@NonNull ConstraintLayout rootView, @NonNull Button openSettingButton, @NonNull Button backToMyPageButton) {
    this.rootView = rootView;
    this.openSettingButton = openSettingButton;
    this.backToMyPageButton = backToMyPageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInCampFieldCameraPermissionDeniedBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.openSettingButton;
      // The cast is to Button, so a view of another class under this id throws ClassCastException.
      Button openSettingButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (openSettingButton == null) {
        break missingId;
      }

      id = R.id.backToMyPageButton;
      Button backToMyPageButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (backToMyPageButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast checks it only after both buttons are
      // found.
      return new DialogCheckInCampFieldCameraPermissionDeniedBinding((ConstraintLayout) rootView, openSettingButton, backToMyPageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
