/*
 * Wraps a card layout with a ConstraintLayout root and exposes its icon, label, button and
 * container views as public final fields. Instances come only from the static bind method, which
 * looks up each child by resource id in a fixed order. It either builds the binding with every
 * view present or throws an error naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

public final class ActionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout container;

  private ActionCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull Button actionButton, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.actionButton = actionButton;
    this.container = container;
  }

  @NonNull
  public static ActionCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the id just tried. Only a complete set of four views reaches the return.
    missingId: {
      // Field names differ from their ids: icon comes from actionIcon, actionButton from
      // cardActionButton and container from cardContainer.
      id = R.id.actionIcon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.cardActionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Any other view type throws ClassCastException
      // here, not the missing-view error.
      return new ActionCardBinding((ConstraintLayout) rootView, icon, label, actionButton,
          container);
    }
    // The numeric id is turned into its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
