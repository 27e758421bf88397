/*
 * Binds a screen's view hierarchy to typed references. bind looks up fourteen required child views
 * by resource id beneath a ConstraintLayout root and passes them to the private constructor, which
 * stores them in final public fields. A labeled block lets bind stop at the first lookup that
 * returns null and jump to one error path that reports which id was absent. bind works on an
 * already inflated view, so the caller supplies the root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

public final class HomeScreenBinding implements ViewBinding {
  /**
   * Holds the view given to bind and is returned by getRoot; bind's cast requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View header;

  @NonNull
  public final View footer;

  /**
   * Filled from the view with id backdrop, not from an id named image.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final CardView card;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView caption;

  /**
   * Filled from the view with id toolbar.
   */
  @NonNull
  public final ConstraintLayout container;

  private HomeScreenBinding(@NonNull ConstraintLayout rootView, @NonNull View header,
      @NonNull View footer, @NonNull ImageView image, @NonNull Button button,
      @NonNull FrameLayout firstFrame, @NonNull TextView firstText,
      @NonNull FrameLayout secondFrame, @NonNull TextView secondText,
      @NonNull FrameLayout thirdFrame, @NonNull TextView thirdText, @NonNull CardView card,
      @NonNull RecyclerView recyclerView, @NonNull TextView caption,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.header = header;
    this.footer = footer;
    this.image = image;
    this.button = button;
    this.firstFrame = firstFrame;
    this.firstText = firstText;
    this.secondFrame = secondFrame;
    this.secondText = secondText;
    this.thirdFrame = thirdFrame;
    this.thirdText = thirdText;
    this.card = card;
    this.recyclerView = recyclerView;
    this.caption = caption;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenBinding bind(@NonNull View view) {
    // Declared outside the labeled block so that the error path after the block can still read the
    // last id tried.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the view that was not
    // found. Lookups run in field order and stop at the first miss, so only one absent view is
    // ever reported even if several are missing.
    missingId: {
      id = R.id.header;
      // findChildViewById searches beneath view for a match and returns null when none exists,
      // which is the only condition that breaks out of the block.
      View header = ViewBindings.findChildViewById(view, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(view, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.backdrop;
      ImageView image = ViewBindings.findChildViewById(view, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(view, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.first_frame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(view, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(view, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_frame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(view, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(view, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_frame;
      FrameLayout thirdFrame = ViewBindings.findChildViewById(view, id);
      if (thirdFrame == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(view, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(view, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(view, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout container = ViewBindings.findChildViewById(view, id);
      if (container == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root view itself must be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new HomeScreenBinding((ConstraintLayout) view, header, footer, image, button,
          firstFrame, firstText, secondFrame, secondText, thirdFrame, thirdText, card, recyclerView,
          caption, container);
    }
    // getResourceName turns the numeric id into a readable resource name. For example, if header,
    // footer and image are found but no button exists, id still equals R.id.button here and the
    // message names that resource.
    String missingId = view.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a dedicated type, so callers
    // that want to handle it must catch that exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
