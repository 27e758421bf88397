/*
 * Holds the root of a catalog section layout and its single banner image. bind looks for the
 * banner among the root's children and throws an error naming its id if it is absent. Otherwise it
 * casts the root to ConstraintLayout for the private constructor.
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
 * Binding for the included catalog section: a single catalog banner image.
 */
public final class FooterBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView outdoorLifestyleCatalogBanner;

  private FooterBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView outdoorLifestyleCatalogBanner) {
    this.rootView = rootView;
    this.outdoorLifestyleCatalogBanner = outdoorLifestyleCatalogBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If the single lookup fails, control leaves the block with id still set, so the message below
    // names the banner id.
    missingId: {
      id = R.id.outdoor_lifestyle_catalog_banner;
      ImageView outdoorLifestyleCatalogBanner = ViewBindings.findChildViewById(rootView, id);
      if (outdoorLifestyleCatalogBanner == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast only after the banner was found.
      return new FooterBinding2((ConstraintLayout) rootView, outdoorLifestyleCatalogBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
