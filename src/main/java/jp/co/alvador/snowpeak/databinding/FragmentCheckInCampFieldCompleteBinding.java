/*
 * Holds a ConstraintLayout root and twelve child views. bind fetches the children by numeric ids
 * in ascending order and stops at the first one that returns null, reporting it by resource name.
 * The constructor takes the views in that same lookup order and assigns them to fields declared in
 * a different order. All views must be present in the inflated layout, or no binding is produced.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a ConstraintLayout root with twelve required child views. bind either fills all of
 * them or throws.
 */
public final class FragmentCheckInCampFieldCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is assigned by name in the constructor, so the order in which fields are declared
   * here has no effect.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  /**
   * A Space draws nothing, yet it is still required: without a view under its id, the whole bind
   * fails.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView titleText;

  /**
   * Typed only as View, so any view class under its id is accepted without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Parameters follow the lookup order in bind, not the field order. Keep the call at the end of
   * bind matching this list.
   */
  private FragmentCheckInCampFieldCompleteBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView nameText, @NonNull final Space spacer,
      @NonNull final TextView titleText, @NonNull final Button actionButton,
      @NonNull final ImageView iconImage, @NonNull final TextView subtitleText,
      @NonNull final ConstraintLayout contentLayout, @NonNull final ImageView photoImage,
      @NonNull final TextView priceText, @NonNull final TextView ratingText,
      @NonNull final TextView statusText, @NonNull final View divider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.spacer = spacer;
    this.titleText = titleText;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.photoImage = photoImage;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The ids are used as numeric literals. They rise from 2131361871 to 2131363169, and the lookups
   * follow that ascending sequence.
   */
  @NonNull
  public static FragmentCheckInCampFieldCompleteBinding bind(@NonNull final View rootView) {
    // Reassigned before every lookup and read only after the block, where it names the lookup that
    // failed.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. The error names only that
    // view, even if later ones are missing too.
    missingId: {
      // The typed assignment casts the found view, so a view of a different type under this ID
      // fails with ClassCastException, not the missing-view message.
      id = 2131361871;
      final TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131361872;
      final Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131362018;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362069;
      final Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362080;
      final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362235;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362273;
      final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362453;
      final ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = 2131362692;
      final TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362697;
      final TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = 2131362698;
      final TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363169;
      // The last lookup. Once it passes, every argument the constructor needs is non-null.
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a root of another type is
      // reported as ClassCastException here.
      return new FragmentCheckInCampFieldCompleteBinding((ConstraintLayout) rootView, nameText, spacer, titleText,
          actionButton, iconImage, subtitleText, contentLayout, photoImage, priceText, ratingText,
          statusText, divider);
    }
    // The resource name makes the message identify the missing view by name rather than by number.
    final String missingId = rootView.getResources().getResourceName(id);
    // Example: if photoImage is missing, id equals 2131362453 here and the message names that
    // resource. priceText and the views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
