/*
 * Exposes fourteen child views of a ConstraintLayout root as typed final fields. These are an app
 * bar, a card, an image, a plain view, a button, six text views, a nested ConstraintLayout, a
 * RecyclerView and a NestedScrollView. bind locates them by id in declaration order and stops at
 * the first miss. It then builds the instance through the private constructor, which stores each
 * view without checks. Several fields have names unrelated to their ids, so the bind code, not the
 * field name, tells which layout id a field reads.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.alvador.snowpeak.R;

/**
 * Typed references to the card detail layout. bind is the only way to build one, and every field
 * is non-null afterwards.
 */
public final class FragmentRepairInfoDetailUsageCountBinding implements ViewBinding {
  /**
   * Returned by getRoot. It can be stored as a ConstraintLayout because bind casts the root before
   * construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View shadowView;

  /**
   * nextButton holds the view found under R.id.actionButton, passed in through the constructor's
   * actionButton parameter.
   */
  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView authorView;

  @NonNull
  public final TextView tagView;

  /**
   * A RecyclerView found under R.id.optionList. bind only locates it, so any adapter or layout
   * manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView ratingView;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView footerView;

  /**
   * Assigns parameters to fields one to one, renaming only actionButton to nextButton.
   */
  private FragmentRepairInfoDetailUsageCountBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CardView cardView, @NonNull ImageView coverImage, @NonNull View shadowView,
      @NonNull Button actionButton, @NonNull TextView titleView,
      @NonNull ConstraintLayout detailsLayout, @NonNull TextView dateView,
      @NonNull TextView authorView, @NonNull TextView tagView, @NonNull RecyclerView commentList,
      @NonNull TextView ratingView, @NonNull NestedScrollView contentScroll,
      @NonNull TextView footerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardView = cardView;
    this.coverImage = coverImage;
    this.shadowView = shadowView;
    this.nextButton = actionButton;
    this.titleView = titleView;
    this.detailsLayout = detailsLayout;
    this.dateView = dateView;
    this.authorView = authorView;
    this.tagView = tagView;
    this.commentList = commentList;
    this.ratingView = ratingView;
    this.contentScroll = contentScroll;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the fourteen ids in order. The first one missing is reported and the rest are not
   * tried.
   */
  @NonNull
  public static FragmentRepairInfoDetailUsageCountBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // The id here is R.id.appBar, unlike the other detail bindings, which read R.id.appBarLayout
      // or R.id.listAppBarLayout. A root that is not a ViewGroup fails at this first lookup.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // If two children under this root both contain R.id.cardView, the first child in order wins,
      // because findChildViewById returns its first match.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // shadowView is typed as plain View, so any view class may carry this id.
      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // dateView, authorView and tagView are consecutive TextView lookups. A miss in any of them
      // discards the views already found, since no instance is built.
      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.authorView;
      TextView authorView = ViewBindings.findChildViewById(rootView, id);
      if (authorView == null) {
        break missingId;
      }

      id = R.id.tagView;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // commentList reads R.id.optionList, the same id FilterPanelBinding uses for its option
      // list. Each lookup is scoped to its own rootView.
      id = R.id.optionList;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.ratingView;
      TextView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      // contentScroll reads R.id.scrollView.
      id = R.id.scrollView;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      // footerView is the last lookup, so the exception names it only when all thirteen earlier
      // views exist.
      id = R.id.footerView;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. The constructor takes six TextView
      // parameters, and their order here must match the parameter order because a swap still
      // compiles.
      return new FragmentRepairInfoDetailUsageCountBinding((ConstraintLayout) rootView, appBar, cardView, coverImage,
          shadowView, actionButton, titleView, detailsLayout, dateView, authorView, tagView,
          commentList, ratingView, contentScroll, footerView);
    }
    // id holds the constant whose lookup failed, and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if ratingView is absent, lookups stop after commentList succeeds, id holds
    // R.id.ratingView, and contentScroll and footerView are never searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
