/*
 * Collects an ImageView, a PlaceHolderView, a FrameLayout, a RecyclerView, a TextView and a
 * Toolbar under a ConstraintLayout root, plus a HeaderBinding built from an included layout. bind
 * looks them up in a fixed order, breaks out on the first null and throws a NullPointerException
 * naming that id. Otherwise it casts the root and calls the private constructor. The nested
 * HeaderBinding is created during the lookups, before the later views are checked.
 */
package databinding;

import app.binding.HeaderBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.alvador.snowpeak.ui.view.PlaceHolderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a ConstraintLayout root with six child views and one included HeaderBinding. Each field is
 * non-null, since bind() checks every lookup before the private constructor.
 */
public final class FragmentPointGiftHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PlaceHolderView placeHolder;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Holds the nested binding made by HeaderBinding.bind, not the View found at its id. That View
   * is not kept as a field here.
   */
  @NonNull
  public final HeaderBinding toolbarInclude;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPointGiftHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull PlaceHolderView placeHolder, @NonNull FrameLayout frameLayout,
      @NonNull HeaderBinding toolbarInclude, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.placeHolder = placeHolder;
    this.frameLayout = frameLayout;
    this.toolbarInclude = toolbarInclude;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentPointGiftHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Any break jumps past the return to the shared throw, with id still holding the id that
    // failed.
    missingId: {
      id = 2131361988;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362207;
      // The cast requires a PlaceHolderView or a subclass at this id. A different view class
      // throws ClassCastException instead of the missing-view error.
      PlaceHolderView placeHolder = (PlaceHolderView) ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = 2131362438;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131362558;
      // The include root is passed straight to HeaderBinding.bind. An exception from that call
      // leaves before the remaining ids are checked.
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Bound before the remaining lookups run. If recyclerView is missing afterwards, this nested
      // binding is dropped along with the other locals.
      HeaderBinding binding_toolbarInclude = HeaderBinding.bind(toolbarInclude);

      // id is reassigned here, so a later miss names its own id rather than the include's.
      id = 2131362816;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363150;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131363162;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order matches the constructor: the nested binding goes in the fifth slot, between
      // frameLayout and recyclerView.
      return new FragmentPointGiftHistoryBinding((ConstraintLayout) rootView, imageView, placeHolder,
          frameLayout, binding_toolbarInclude, recyclerView, textView, toolbar);
    }
    // Reports only the first absent id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root stored by the constructor, the same view that was passed to bind.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
