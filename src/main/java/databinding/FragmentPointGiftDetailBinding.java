/*
 * Looks up thirteen required views under a ConstraintLayout root and keeps them in one immutable
 * holder: a content layout, a divider, two ImageViews, five TextViews, a FrameLayout, a ViewPager,
 * a TabLayout and a Toolbar. The static bind runs the lookups in a fixed order inside a labelled
 * block and stops at the first null, then throws a NullPointerException naming that view's id.
 * Only when every lookup succeeds does it cast the root and call the private constructor. getRoot
 * later returns that same root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds thirteen child views under a ConstraintLayout root. Every field is non-null because each
 * lookup is checked before construction, and the constructor is private.
 */
public final class FragmentPointGiftDetailBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot. contentLayout is a separate ConstraintLayout
   * child found by its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView tabTitleText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Argument order must match the call in bind(). Adjacent TextViews and ImageViews share types,
   * so a swapped pair still compiles and binds the wrong views.
   */
  private FragmentPointGiftDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View dividerView,
      @NonNull ImageView logoImage, @NonNull TextView titleText,
      @NonNull FrameLayout tabContainer, @NonNull ViewPager pager,
      @NonNull TextView tabTitleText, @NonNull TabLayout tabLayout,
      @NonNull ImageView iconImage, @NonNull TextView leftText, @NonNull TextView centerText,
      @NonNull TextView rightText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.tabContainer = tabContainer;
    this.pager = pager;
    this.tabTitleText = tabTitleText;
    this.tabLayout = tabLayout;
    this.iconImage = iconImage;
    this.leftText = leftText;
    this.centerText = centerText;
    this.rightText = rightText;
    this.toolbar = toolbar;
  }

  /**
   * rootView must be a ConstraintLayout, or the final cast throws ClassCastException after all
   * lookups pass. Ids are tried in ascending order, and only the first absent one is reported.
   */
  @NonNull
  public static FragmentPointGiftDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break from any check skips the return at the end of this block and lands on the shared
    // throw below, so all thirteen lookups share one error path.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that was just
      // tried. If contentLayout is absent, the message names this first id.
      id = 2131361964;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131361965;
      // A plain View with no cast, so any view class at this id is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131361988;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131361999;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362099;
      FrameLayout tabContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = 2131362360;
      // Cast to the androidx ViewPager class. Any other pager class at this id throws
      // ClassCastException rather than the missing-view error.
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = 2131362541;
      TextView tabTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabTitleText == null) {
        break missingId;
      }

      // TabLayout is checked after the pager and the tab title. If both the pager and the
      // TabLayout are absent, the pager's id is the one reported.
      id = 2131362647;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131362683;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362691;
      TextView leftText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = 2131363082;
      TextView centerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = 2131363150;
      TextView rightText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = 2131363162;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every local here is non-null, because each one was checked before this line could be
      // reached. That check is what the @NonNull fields rely on.
      return new FragmentPointGiftDetailBinding((ConstraintLayout) rootView, contentLayout, dividerView,
          logoImage, titleText, tabContainer, pager, tabTitleText, tabLayout, iconImage, leftText,
          centerText, rightText, toolbar);
    }
    // Builds the message from the last id tried, which is the first one that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a partly filled binding. The
    // message carries the resource name of the failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the ConstraintLayout stored by the constructor. The narrower return type lets callers
   * use layout-specific methods without casting.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
