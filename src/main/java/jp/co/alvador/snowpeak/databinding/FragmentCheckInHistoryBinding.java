/*
 * Binds a list screen whose root is a SwipeRefreshLayout. bind finds the included header, a
 * placeholder, a RecyclerView and an overlay under the root, and takes the refresh layout from the
 * root itself rather than by id. It stores all of them, along with the root. If any lookup fails,
 * bind throws NullPointerException naming the first id that was not found.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.HeaderSectionBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;
import jp.co.alvador.snowpeak.ui.view.PlaceHolderView;

/**
 * The root is a SwipeRefreshLayout. getRoot() and the refresh field return the same object.
 */
public final class FragmentCheckInHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final HeaderSectionBinding header;

  @NonNull
  public final PlaceHolderView placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigned from the cast of the root in bind, so it is the same instance as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * A plain View with no cast, so any view class under R.id.refresh_overlay is accepted.
   */
  @NonNull
  public final View overlay;

  /**
   * The list parameter is stored in recyclerView. bind passes the same object for rootView and
   * refresh.
   */
  private FragmentCheckInHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull HeaderSectionBinding header, @NonNull PlaceHolderView placeholder,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refresh, @NonNull View overlay) {
    this.rootView = rootView;
    this.header = header;
    this.placeholder = placeholder;
    this.recyclerView = list;
    this.refresh = refresh;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // The included header is wrapped in its own binding before the placeholder is looked up.
      id = R.id.list_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderSectionBinding binding_header = HeaderSectionBinding.bind(header);

      id = R.id.place_holder;
      PlaceHolderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.refresh_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is taken by cast rather than by id. A root of
      // another type throws ClassCastException here, after the header, placeholder and list were
      // found.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.refresh_overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail here, because the earlier cast to
      // SwipeRefreshLayout already succeeded on the same object.
      return new FragmentCheckInHistoryBinding((SwipeRefreshLayout) rootView, binding_header, placeholder,
          list, refresh, overlay);
    }
    // Names the first missing id in lookup order, for example "<package>:id/refresh_overlay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
