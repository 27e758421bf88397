/*
 * Gives a screen typed access to a fragment container, a title TextView and an appcompat Toolbar
 * under a ConstraintLayout root. bind finds each one by R.id in a fixed order. It leaves the
 * labelled block at the first missing view and throws NullPointerException carrying that id's
 * resource name. A full set goes to the private constructor, so every instance comes from bind and
 * holds three non-null children.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

public final class ActivityStoreDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.fragmentContainer. It must be a FragmentContainerView or the cast in bind
   * throws.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Bound from R.id.hostTitle, not from an id named title.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private. bind is its only caller and passes the arguments in the same order as the fields.
   */
  private ActivityStoreDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Requires fragmentContainer, hostTitle and toolbar in that order, and throws on the first one
   * absent.
   */
  @NonNull
  public static ActivityStoreDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // First lookup, so its absence is reported even when the other two views are also missing.
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The title field is bound to hostTitle, so a missing title is reported as hostTitle.
      id = R.id.hostTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This must be the androidx.appcompat Toolbar, not android.widget.Toolbar, or the cast
      // throws ClassCastException.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs last, after all three children are found.
      return new ActivityStoreDetailBinding((ConstraintLayout) rootView, fragmentContainer, title,
          toolbar);
    }
    // Example: the root holds fragmentContainer and toolbar but no hostTitle. The break happens at
    // the second step with id set to R.id.hostTitle, and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
