/*
 * Wraps an already inflated layout whose root is a ConstraintLayout and exposes four of its child
 * views as typed final fields. There is no inflate method here, so the caller must supply the root
 * view and pass it to bind. bind looks up each child by resource id in a fixed order and, on the
 * first id it cannot find, throws a NullPointerException naming that id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

public final class ButtonPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView footer;

  /**
   * Private, so instances come only from bind, which supplies every field only after all lookups
   * succeed.
   */
  private ButtonPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull Button button, @NonNull TextView subtitle, @NonNull TextView footer) {
    this.rootView = rootView;
    this.title = title;
    this.button = button;
    this.subtitle = subtitle;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error code below it;
    // reaching the return means all four views were found.
    missingId: {
      id = R.id.detail_desc;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.favorite;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.photos_layout;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_detail;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ButtonPanelBinding((ConstraintLayout) rootView, title, button, subtitle, footer);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
