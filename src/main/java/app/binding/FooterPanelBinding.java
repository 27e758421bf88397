/*
 * Holds the root and ten child views of a history panel laid out as five numbered rows, each
 * pairing a text view with a delete button. bind fetches the ten views in row order, text before
 * button, so the first absent one decides the error message. It then builds the binding through
 * the private constructor. The rows are separate fields rather than an array, so code that handles
 * them in a loop must list all five pairs itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Binding for the included search-history panel: five history rows, each a text view with a delete button.
 */
public final class FooterPanelBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind, only cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Row fields come in pairs with the same number; the row 1 pair is always the first one looked
   * up in bind.
   */
  @NonNull
  public final TextView history1TextView;

  @NonNull
  public final ImageButton deleteHistory1ImageButton;

  @NonNull
  public final TextView history2TextView;

  @NonNull
  public final ImageButton deleteHistory2ImageButton;

  @NonNull
  public final TextView history3TextView;

  @NonNull
  public final ImageButton deleteHistory3ImageButton;

  @NonNull
  public final TextView history4TextView;

  @NonNull
  public final ImageButton deleteHistory4ImageButton;

  @NonNull
  public final TextView history5TextView;

  @NonNull
  public final ImageButton deleteHistory5ImageButton;

  /**
   * Eleven parameters alternate between TextView and ImageButton. Swapping two text views or two
   * buttons still compiles, so keep this order in step with the call in bind.
   */
  private FooterPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView history1TextView,
      @NonNull ImageButton deleteHistory1ImageButton,
      @NonNull TextView history2TextView,
      @NonNull ImageButton deleteHistory2ImageButton,
      @NonNull TextView history3TextView,
      @NonNull ImageButton deleteHistory3ImageButton,
      @NonNull TextView history4TextView,
      @NonNull ImageButton deleteHistory4ImageButton,
      @NonNull TextView history5TextView,
      @NonNull ImageButton deleteHistory5ImageButton) {
    this.rootView = rootView;
    this.history1TextView = history1TextView;
    this.deleteHistory1ImageButton = deleteHistory1ImageButton;
    this.history2TextView = history2TextView;
    this.deleteHistory2ImageButton = deleteHistory2ImageButton;
    this.history3TextView = history3TextView;
    this.deleteHistory3ImageButton = deleteHistory3ImageButton;
    this.history4TextView = history4TextView;
    this.deleteHistory4ImageButton = deleteHistory4ImageButton;
    this.history5TextView = history5TextView;
    this.deleteHistory5ImageButton = deleteHistory5ImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups alternate between the text view and the delete button of each row. Example: if row
    // 3's delete button is absent, both views of rows 1 and 2 and history3_text_view succeed, and
    // id holds delete_history3_image_button when the block is left.
    missingId: {
      id = R.id.history1_text_view;
      TextView history1TextView = ViewBindings.findChildViewById(rootView, id);
      if (history1TextView == null) {
        break missingId;
      }

      id = R.id.delete_history1_image_button;
      ImageButton deleteHistory1ImageButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteHistory1ImageButton == null) {
        break missingId;
      }

      id = R.id.history2_text_view;
      TextView history2TextView = ViewBindings.findChildViewById(rootView, id);
      if (history2TextView == null) {
        break missingId;
      }

      id = R.id.delete_history2_image_button;
      ImageButton deleteHistory2ImageButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteHistory2ImageButton == null) {
        break missingId;
      }

      id = R.id.history3_text_view;
      TextView history3TextView = ViewBindings.findChildViewById(rootView, id);
      if (history3TextView == null) {
        break missingId;
      }

      id = R.id.delete_history3_image_button;
      ImageButton deleteHistory3ImageButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteHistory3ImageButton == null) {
        break missingId;
      }

      id = R.id.history4_text_view;
      TextView history4TextView = ViewBindings.findChildViewById(rootView, id);
      if (history4TextView == null) {
        break missingId;
      }

      id = R.id.delete_history4_image_button;
      ImageButton deleteHistory4ImageButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteHistory4ImageButton == null) {
        break missingId;
      }

      id = R.id.history5_text_view;
      TextView history5TextView = ViewBindings.findChildViewById(rootView, id);
      if (history5TextView == null) {
        break missingId;
      }

      id = R.id.delete_history5_image_button;
      ImageButton deleteHistory5ImageButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteHistory5ImageButton == null) {
        break missingId;
      }

      // All ten views are present here; the root cast expects a ConstraintLayout root.
      return new FooterPanelBinding((ConstraintLayout) rootView, history1TextView, deleteHistory1ImageButton, history2TextView, deleteHistory2ImageButton, history3TextView, deleteHistory3ImageButton, history4TextView, deleteHistory4ImageButton, history5TextView, deleteHistory5ImageButton);
    }
    // Only the first missing view is reported, because later ones are never looked up; fixing one
    // may reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
