/*
 * Binds a ConstraintLayout root to four required descendants, two nested layouts and their title
 * background images, and exposes them as final fields. bind looks the views up in a fixed order,
 * stops at the first one that is absent, and throws with that view's resource name. A binding it
 * returns therefore always holds all four views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Binding for the included category-links layout: the outdoor gear and apparel entries with their title background images.
 */
public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout apparelLayout;

  @NonNull
  public final ImageView apparelTitleBackgroundImageView;

  @NonNull
  public final ConstraintLayout outdoorGearLayout;

  @NonNull
  public final ImageView outdoorGearTitleBackgroundImageView;

  private ProfileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout apparelLayout,
      @NonNull ImageView apparelTitleBackgroundImageView,
      @NonNull ConstraintLayout outdoorGearLayout,
      @NonNull ImageView outdoorGearTitleBackgroundImageView) {
    this.rootView = rootView;
    this.apparelLayout = apparelLayout;
    this.apparelTitleBackgroundImageView = apparelTitleBackgroundImageView;
    this.outdoorGearLayout = outdoorGearLayout;
    this.outdoorGearTitleBackgroundImageView = outdoorGearTitleBackgroundImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup break out to the shared throw below while id still
    // holds the id that failed; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.apparel_layout;
      // findChildViewById searches beneath the root, and its generic result is cast to the
      // declared type. A view with this id but another class therefore throws ClassCastException
      // here instead of taking the missing-view path.
      ConstraintLayout apparelLayout = ViewBindings.findChildViewById(rootView, id);
      if (apparelLayout == null) {
        break missingId;
      }

      id = R.id.apparel_title_background_image_view;
      ImageView apparelTitleBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (apparelTitleBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.outdoor_gear_layout;
      ConstraintLayout outdoorGearLayout = ViewBindings.findChildViewById(rootView, id);
      if (outdoorGearLayout == null) {
        break missingId;
      }

      id = R.id.outdoor_gear_title_background_image_view;
      ImageView outdoorGearTitleBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (outdoorGearTitleBackgroundImageView == null) {
        break missingId;
      }

      return new ProfileHeaderBinding((ConstraintLayout) rootView, apparelLayout, apparelTitleBackgroundImageView, outdoorGearLayout, outdoorGearTitleBackgroundImageView);
    }
    // Reached only through a break. For example, if outdoor_gear_layout is missing, id holds that
    // id and the message ends with its resource name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
