/*
 * Holds typed references to the views of a ConstraintLayout-rooted panel. bind looks up nine views
 * under a given root by resource id, then hands them with the root to the private constructor,
 * which stores them in final fields. Lookups run in a fixed order, and the first missing id ends
 * binding with a NullPointerException naming that id. The root is stored twice, as rootView
 * (returned by getRoot) and as contentLayout, so both refer to the same object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

public final class DetailPanelBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView timeView;

  /**
   * Filled from the view with id itemTagView.
   */
  @NonNull
  public final TextView statusView;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Filled from the view with id filterPanelLayout, not from an id matching the field name.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Set to the root view cast to ConstraintLayout, which is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from the view with id summaryLayout.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Filled from the view with id itemCounterView.
   */
  @NonNull
  public final TextView countView;

  /**
   * Filled from id itemsList, which is a different id from the itemList used for the itemList
   * field.
   */
  @NonNull
  public final RecyclerView detailList;

  private DetailPanelBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView timeView, @NonNull TextView statusView,
      @NonNull RecyclerView itemList, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull TextView countView, @NonNull RecyclerView detailList) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.statusView = statusView;
    this.itemList = itemList;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.countView = countView;
    this.detailList = detailList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPanelBinding3 bind(@NonNull View rootView) {
    // Each failed lookup breaks out of the block with the id of the missing view.
    int id;
    // Success returns from inside the block, so the lines after it run only after a break. Lookups
    // go in a fixed order, so the first absent id is the one reported: with both itemTimeView and
    // itemsList missing, the message names itemTimeView.
    missingId: {
      id = R.id.itemTitleView;
      TextView itemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleView == null) {
        break missingId;
      }

      id = R.id.itemSubtitleView;
      TextView itemSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitleView == null) {
        break missingId;
      }

      id = R.id.itemTimeView;
      TextView itemTimeView = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeView == null) {
        break missingId;
      }

      id = R.id.itemTagView;
      TextView itemTagView = ViewBindings.findChildViewById(rootView, id);
      if (itemTagView == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.filterPanelLayout;
      ConstraintLayout filterPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterPanelLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout. It runs before
      // the last three lookups, so such a root fails here even when those ids are also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.summaryLayout;
      ConstraintLayout filterOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterOptionLayout == null) {
        break missingId;
      }

      id = R.id.itemCounterView;
      TextView itemCounterView = ViewBindings.findChildViewById(rootView, id);
      if (itemCounterView == null) {
        break missingId;
      }

      id = R.id.itemsList;
      RecyclerView filterListView = ViewBindings.findChildViewById(rootView, id);
      if (filterListView == null) {
        break missingId;
      }

      return new DetailPanelBinding3((ConstraintLayout) rootView, itemTitleView, itemSubtitleView,
          itemTimeView, itemTagView, itemList, filterPanelLayout, root, filterOptionLayout,
          itemCounterView, filterListView);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
