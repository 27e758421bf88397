/*
 * Inflates or binds an error dialog layout and keeps its title, description and action button as
 * typed fields. Both inflate overloads lead into bind. bind finds the three views by R.id, throws
 * NullPointerException naming the first missing one, and casts the root to ConstraintLayout. The
 * one-argument inflate produces a detached view with no parent.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Binding for dialog_error: a title, a description and one action button.
 */
public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button actionButton;

  private DialogErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title,
      @NonNull TextView description,
      @NonNull Button actionButton) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root gets no LayoutParams from a parent and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so inflate returns the layout's own root rather
    // than parent, which is what bind needs. parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The id is action_button, written in snake case, while the field is actionButton.
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new DialogErrorBinding((ConstraintLayout) rootView, title, description, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
