/*
 * Holds the views of a screen with an app bar, a back button, an empty-state text, an included
 * error layout, a loading overlay and a list, so callers read them as fields instead of searching
 * the hierarchy. The private constructor means bind(View) is the only way to get one. bind looks
 * up each required child in a fixed order, and the first missing ID ends the search and is
 * reported by its resource name. The included error layout is kept as its own HeaderBinding rather
 * than as a view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;

import app.binding.HeaderBinding;
import jp.co.alvador.snowpeak.R;

/**
 * Binding for fragment_repair_select_order_history. errorLayout includes the shared error layout.
 */
public final class FragmentRepairSelectOrderHistoryBinding implements ViewBinding {
  /**
   * This is the view passed to bind, and getRoot returns it; bind casts it to ConstraintLayout, so
   * the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView emptyView;

  /**
   * This is not a view but the binding of the included layout, so its children are reached through
   * this field's own fields.
   */
  @NonNull
  public final HeaderBinding errorLayout;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRepairSelectOrderHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView buttonBack,
      @NonNull TextView emptyView,
      @NonNull HeaderBinding errorLayout,
      @NonNull FrameLayout loadingView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonBack = buttonBack;
    this.emptyView = emptyView;
    this.errorLayout = errorLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepairSelectOrderHistoryBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // This is a labelled block: each failed lookup breaks out of it with id still holding the
    // missing view's ID, and only a run that finds every view returns from inside it.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageView buttonBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The found view is wrapped before the remaining lookups run, so this happens even when a
      // later view turns out to be missing.
      HeaderBinding binding_errorLayout = HeaderBinding.bind(errorLayout);

      id = R.id.loadingView;
      FrameLayout loadingView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentRepairSelectOrderHistoryBinding((ConstraintLayout) rootView,
          appBarLayout,
          buttonBack,
          emptyView,
          binding_errorLayout,
          loadingView,
          recyclerView);
    }
    // This is reached only through a break. For example, if emptyView is absent, id is still
    // R.id.emptyView, and the message ends with its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
