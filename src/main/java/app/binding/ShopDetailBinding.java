/*
 * Binds a screen layout rooted at a ConstraintLayout and exposes ten children: two nested
 * ConstraintLayouts, an ImageButton, a Material FloatingActionButton, a FragmentContainerView, an
 * ImageView, three TextViews and a plain View. bind looks up each id in a fixed order and casts it
 * to the expected type. It then either builds the binding or throws naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShopDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a ConstraintLayout, not a Button; the constructor stores its panelLayout argument here.
   */
  @NonNull
  public final ConstraintLayout acquirePointButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final TextView titleText;

  /**
   * Only the container view is bound; nothing here adds fragments to it or looks fragments up in
   * it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * Kept as a plain View, so bind applies no cast and any view class with this id is accepted.
   */
  @NonNull
  public final View dividerView;

  private ShopDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout panelLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageButton backButton, @NonNull FloatingActionButton addButton,
      @NonNull TextView titleText, @NonNull FragmentContainerView fragmentContainer,
      @NonNull ImageView logoImage, @NonNull TextView subtitleText, @NonNull TextView footerText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.acquirePointButton = panelLayout;
    this.bottomLayout = bottomLayout;
    this.backButton = backButton;
    this.addButton = addButton;
    this.titleText = titleText;
    this.fragmentContainer = fragmentContainer;
    this.logoImage = logoImage;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.dividerView = dividerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = 2131361845;
      // Lookups run in this fixed order and stop at the first null, so when several children are
      // missing only the earliest one is reported.
      ConstraintLayout panelLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = 2131361968;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362070;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362123;
      // FloatingActionButton is from the Material components library; a view of another class
      // under this id fails the cast with ClassCastException rather than the missing-view error.
      FloatingActionButton addButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = 2131362158;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362298;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = 2131362362;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131363122;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363157;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363168;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout is detected only after all
      // ten children are found.
      return new ShopDetailBinding((ConstraintLayout) rootView, panelLayout, bottomLayout,
          backButton, addButton, titleText, fragmentContainer, logoImage, subtitleText, footerText,
          dividerView);
    }
    // id still holds the failed lookup; getResourceName turns it into the resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
