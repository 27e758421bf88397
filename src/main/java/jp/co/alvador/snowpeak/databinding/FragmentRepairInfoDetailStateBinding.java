/*
 * Holds typed, final references to fifteen child views of a ConstraintLayout root. bind resolves
 * the ids in a fixed order under the supplied root. Once all of them are found, it hands them to
 * the private constructor, which only assigns fields. Views are never looked up again, so the
 * instance always reflects the tree that was passed to bind.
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

import com.google.android.material.appbar.AppBarLayout;

import jp.co.alvador.snowpeak.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the list screen. Most ids carry a list prefix, but cardView and footerDivider use
 * unprefixed ids, so a field name does not tell which id is read.
 */
public final class FragmentRepairInfoDetailStateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which fulfils the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView bottomText;

  /**
   * Only stores its arguments and performs no checks. The non-null guarantee on every field
   * therefore rests on bind being its sole caller.
   */
  private FragmentRepairInfoDetailStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView cardView, @NonNull ImageView imageView,
      @NonNull View dividerView, @NonNull Button actionButton, @NonNull TextView titleText,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull RecyclerView recyclerView,
      @NonNull TextView footerText, @NonNull View footerDivider, @NonNull NestedScrollView scrollView,
      @NonNull TextView bottomText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardView = cardView;
    this.imageView = imageView;
    this.dividerView = dividerView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.recyclerView = recyclerView;
    this.footerText = footerText;
    this.footerDivider = footerDivider;
    this.scrollView = scrollView;
    this.bottomText = bottomText;
  }

  /**
   * Lookups run in order and the first absent id ends the search. The root is cast to
   * ConstraintLayout only once every view is found.
   */
  @NonNull
  public static FragmentRepairInfoDetailStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break exits with id left at the failed lookup and reaches the throw below.
    missingId: {
      // findChildViewById searches only below rootView's children, so the root itself never
      // matches. A root that is not a ViewGroup fails this first lookup and is reported as a
      // missing listAppBarLayout.
      id = R.id.listAppBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.listImageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Id spellings switch between camelCase and snake_case, and each constant must name the id
      // this layout actually uses. An id that exists only in another layout still compiles but
      // finds nothing here.
      id = R.id.list_divider_view;
      // Plain View lookup, as for footerDivider further down. Any widget type with this id is
      // accepted, unlike the cast lookups, which throw ClassCastException on a type mismatch.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // If more than one child subtree holds the same id, the first child in order wins, because
      // findChildViewById returns its first match.
      id = R.id.list_action_button;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.list_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.listContentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // first_text, second_text and third_text carry no list prefix either, so they resolve to
      // whichever views use those plain ids in this layout.
      id = R.id.first_text;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The RecyclerView is only located here. bind sets no adapter or layout manager, and the
      // list shows no items until the caller attaches them.
      id = R.id.listRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.list_footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.listScrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.list_bottom_text;
      TextView bottomText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      // Argument order must match the constructor. firstText, secondText and thirdText share a
      // type, so swapping them compiles but shows values in the wrong places.
      return new FragmentRepairInfoDetailStateBinding((ConstraintLayout) rootView, appBarLayout, cardView, imageView,
          dividerView, actionButton, titleText, contentLayout, firstText, secondText, thirdText,
          recyclerView, footerText, footerDivider, scrollView, bottomText);
    }
    // The message carries the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view produces the same NullPointerException type, so a caller can tell which
    // view failed only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same root that was passed to bind, already cast, so callers get a ConstraintLayout
   * without casting it themselves.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
