/*
 * Builds a typed holder for one screen's views from a root that has already been inflated. bind
 * looks up each required child by id under that root and wraps the two included layouts in their
 * own bindings. It then passes everything to the private constructor. The local id always holds
 * the id of the lookup in progress, so when a lookup returns null the labeled block is left and
 * the exception names exactly that view. The layout must be inflated before bind is called, and
 * the fields never change once the object is built.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.HeaderSectionBinding;
import app.binding.PasswordFieldBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Typed references to the main screen. Two included layouts are exposed as their own bindings
 * rather than as views.
 */
public final class FragmentApparelOtherCategoryBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout. It is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final NestedScrollView bodyScroll;

  /**
   * Holds a binding rather than a view: its own fields reach the views inside the included layout
   * under R.id.cardSection.
   */
  @NonNull
  public final HeaderSectionBinding cardSection;

  /**
   * Same pattern as cardSection, for the included layout found under R.id.footerSection.
   */
  @NonNull
  public final PasswordFieldBinding footerSection;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so an instance can only come from bind, after every lookup has returned a non-null
   * view.
   */
  private FragmentApparelOtherCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView heroImage,
      @NonNull NestedScrollView bodyScroll, @NonNull HeaderSectionBinding cardSection,
      @NonNull PasswordFieldBinding footerSection, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleView, @NonNull RecyclerView itemList, @NonNull TextView subtitleView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.heroImage = heroImage;
    this.bodyScroll = bodyScroll;
    this.cardSection = cardSection;
    this.footerSection = footerSection;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.itemList = itemList;
    this.subtitleView = subtitleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, which is the same object bind received. No new lookup is made.
    return rootView;
  }

  /**
   * Returns a binding only when all nine lookups succeed; otherwise it throws
   * NullPointerException. The root is cast last, so a root that is not a ConstraintLayout fails
   * with ClassCastException only after every child was found.
   */
  @NonNull
  public static FragmentApparelOtherCategoryBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // heroImage reads R.id.logoView, the same id LoginFormBinding2 uses. Lookups are scoped to
      // this rootView, so the two layouts do not clash.
      id = R.id.logoView;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.bodyScroll;
      NestedScrollView bodyScroll = ViewBindings.findChildViewById(rootView, id);
      if (bodyScroll == null) {
        break missingId;
      }

      // Each included layout is bound as soon as it is found, before the lookups after it. Here
      // HeaderSectionBinding.bind gets the view with R.id.cardSection.
      id = R.id.cardSection;
      View cardSection = ViewBindings.findChildViewById(rootView, id);
      if (cardSection == null) {
        break missingId;
      }
      // If HeaderSectionBinding.bind throws, that exception leaves this method before
      // footerSection is looked up.
      HeaderSectionBinding binding_cardSection = HeaderSectionBinding.bind(cardSection);

      id = R.id.footerSection;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      PasswordFieldBinding binding_footerSection = PasswordFieldBinding.bind(footerSection);

      // From here field names and ids diverge: contentLayout reads R.id.summaryLayout, titleView
      // reads R.id.itemCounterView, itemList reads R.id.itemsList and subtitleView reads
      // R.id.footerView.
      id = R.id.summaryLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.itemCounterView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.itemsList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.footerView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // This is the last lookup. When the toolbar is missing, id still holds R.id.toolbar at the
      // throw below.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must match the constructor. titleView and subtitleView are both TextView,
      // so swapping them still compiles.
      return new FragmentApparelOtherCategoryBinding((ConstraintLayout) rootView, heroImage, bodyScroll,
          binding_cardSection, binding_footerSection, contentLayout, titleView, itemList,
          subtitleView, toolbar);
    }
    // id holds the constant whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
