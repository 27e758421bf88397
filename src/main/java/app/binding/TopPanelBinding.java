/*
 * Binds a ConstraintLayout root to a required Button and a TextView found by id beneath it. bind
 * looks up button_back before text_inquiry and throws naming the first one absent, so a returned
 * binding never lacks either view.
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

/**
 * Binding for the included top panel of the plan selection: a retry button and an inquiry link.
 */
public final class TopPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final TextView textInquiry;

  private TopPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonBack,
      @NonNull TextView textInquiry) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.textInquiry = textInquiry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_back;
      // A view with this id that is not a Button fails the implicit cast with ClassCastException
      // instead of taking the missing-view path.
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.text_inquiry;
      TextView textInquiry = ViewBindings.findChildViewById(rootView, id);
      if (textInquiry == null) {
        break missingId;
      }

      return new TopPanelBinding((ConstraintLayout) rootView, buttonBack, textInquiry);
    }
    // If both ids are absent, the message names button_back, the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
