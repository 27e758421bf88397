/*
 * Wraps a ConstraintLayout root and three descendants, two TextViews and an AppCompatImageView, so
 * callers can reach them as typed final fields. bind looks up each one by its generated R.id
 * constant in a labelled block, breaks out on the first missing one, and throws with that id's
 * resource name. Otherwise it passes all three to the private constructor, which stores them as
 * startupDescription, startupButton and icon.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

public final class ActivityStartupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the summaryTitle view through the constructor's title parameter.
   */
  @NonNull
  public final TextView startupDescription;

  /**
   * Filled from the summarySubtitle view. It is typed TextView, so any TextView subclass under
   * that id is accepted.
   */
  @NonNull
  public final TextView startupButton;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Parameter names differ from the fields they set: title goes to startupDescription and subtitle
   * goes to startupButton.
   */
  private ActivityStartupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.startupDescription = title;
    this.startupButton = subtitle;
    this.icon = icon;
  }

  /**
   * Needs summaryTitle, summarySubtitle and icon under a ConstraintLayout root. It throws rather
   * than returning null.
   */
  @NonNull
  public static ActivityStartupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Field names differ from ids, so a missing title is reported as summaryTitle, not title.
      id = R.id.summaryTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.summarySubtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.icon;
      // icon must be an AppCompatImageView, not just any ImageView, or this cast throws
      // ClassCastException.
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root cast comes last, so a wrong root
      // type is detected only once the children exist.
      return new ActivityStartupBinding((ConstraintLayout) rootView, title, subtitle, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
