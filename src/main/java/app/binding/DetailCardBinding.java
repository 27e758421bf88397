/*
 * Wraps an already inflated card layout and keeps direct references to its nine child views, so
 * callers can fill the card without repeated id lookups. The static bind method is the only way to
 * get an instance. It looks up each child under the given root in a fixed order and stops at the
 * first absent one, throwing an error that names that id. Otherwise it passes the root, cast to
 * ConstraintLayout, and all nine views to the private constructor. There is no inflate method, so
 * the caller must supply a root that was inflated or included elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Binding for the included staff-recommendation card: title, staff row, two product images, description and link button.
 */
public final class DetailCardBinding implements ViewBinding {
  /**
   * The root passed to bind, kept for getRoot; it is private, so callers reach it only through the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout staffContainer;

  @NonNull
  public final ImageView staffIconImageView;

  @NonNull
  public final TextView staffNameTextView;

  @NonNull
  public final TextView staffDescriptionTextView;

  @NonNull
  public final ImageView firstProductImageView;

  @NonNull
  public final ImageView secondProductImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button linkButton;

  /**
   * Private, so every instance comes from bind, which makes sure no argument is null; the
   * parameter order must match the call in bind.
   */
  private DetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleTextView,
      @NonNull ConstraintLayout staffContainer,
      @NonNull ImageView staffIconImageView,
      @NonNull TextView staffNameTextView,
      @NonNull TextView staffDescriptionTextView,
      @NonNull ImageView firstProductImageView,
      @NonNull ImageView secondProductImageView,
      @NonNull TextView descriptionTextView,
      @NonNull Button linkButton) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.staffContainer = staffContainer;
    this.staffIconImageView = staffIconImageView;
    this.staffNameTextView = staffNameTextView;
    this.staffDescriptionTextView = staffDescriptionTextView;
    this.firstProductImageView = firstProductImageView;
    this.secondProductImageView = secondProductImageView;
    this.descriptionTextView = descriptionTextView;
    this.linkButton = linkButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups search the children of rootView. The lookup result is assigned without an explicit
   * cast, so a view of the wrong class fails at the assignment with ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets each failed check jump past the constructor call straight to the
    // error code below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.staff_container;
      ConstraintLayout staffContainer = ViewBindings.findChildViewById(rootView, id);
      if (staffContainer == null) {
        break missingId;
      }

      id = R.id.staff_icon_image_view;
      ImageView staffIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (staffIconImageView == null) {
        break missingId;
      }

      id = R.id.staff_name_text_view;
      TextView staffNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (staffNameTextView == null) {
        break missingId;
      }

      id = R.id.staff_description_text_view;
      TextView staffDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (staffDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.first_product_image_view;
      ImageView firstProductImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstProductImageView == null) {
        break missingId;
      }

      id = R.id.second_product_image_view;
      ImageView secondProductImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondProductImageView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.link_button;
      Button linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast assumes the layout's root element
      // is a ConstraintLayout.
      return new DetailCardBinding((ConstraintLayout) rootView, titleTextView, staffContainer, staffIconImageView, staffNameTextView, staffDescriptionTextView, firstProductImageView, secondProductImageView, descriptionTextView, linkButton);
    }
    // Turns the numeric id back into its full resource name for the message; for example, a
    // missing link button gives a name ending in id/link_button.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as NullPointerException even though the cause is a layout mismatch, so
    // code that wants to handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
