/*
 * Binds an already inflated main-screen layout whose root is a ConstraintLayout and exposes seven
 * child views, among them a FloatingActionButton, a PlaceHolderView, a FragmentContainerView and a
 * RecyclerView. There is no inflate method, so the caller must create the view tree and pass its
 * root to bind. bind finds each child by resource id in field order and either returns a fully
 * populated binding or throws a NullPointerException naming the first missing id. Every field is
 * final and non-null after construction.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.co.alvador.snowpeak.R;
import jp.co.alvador.snowpeak.ui.view.PlaceHolderView;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final PlaceHolderView placeholder;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView label;

  /**
   * Private so that the only path in is bind, which passes a non-null view for every parameter.
   */
  private MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull ImageView image, @NonNull FloatingActionButton fab,
      @NonNull PlaceHolderView placeholder, @NonNull FragmentContainerView fragmentContainer,
      @NonNull RecyclerView list, @NonNull TextView label) {
    this.rootView = rootView;
    this.frame = frame;
    this.image = image;
    this.fab = fab;
    this.placeholder = placeholder;
    this.fragmentContainer = fragmentContainer;
    this.list = list;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // Lookups stop at the first missing view; for example, if frame is present but main_image is
    // absent, id stays R.id.main_image and the message names that id.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.fab;
      // findChildViewById returns a type inferred from the variable, so a view with this id that
      // is not a FloatingActionButton throws ClassCastException at this assignment rather than
      // reaching the missing-view path.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceHolderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The lookup uses the id alone, so this field holds whatever view in the layout carries the
      // close id; a change to that id in the layout must be matched here.
      id = R.id.close;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.text;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new MainScreenBinding((ConstraintLayout) rootView, frame, image, fab, placeholder,
          fragmentContainer, list, label);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
