/*
 * Turns an inflated layout's root into a typed holder. bind resolves twenty-three descendants by
 * id, wraps the included header in a PhotoPlaceHolderBinding, and passes everything to the private
 * constructor, which only copies references into final fields. Lookups run one after another
 * inside a labeled block, and each records its id in a shared local before searching. The first
 * null lookup breaks out, and the code after the block names that id in a NullPointerException.
 * Instances share no state, and getRoot hands back the same root that was passed to bind.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.PhotoPlaceHolderBinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.co.alvador.snowpeak.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the home screen's views, including one nested binding for an included header. All
 * twenty-three lookups must succeed before an instance exists.
 */
public final class FragmentRepairKarteDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout only after all children were found; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout bottomFrame;

  /**
   * Holds the included layout's binding rather than its View, so the header's own children are
   * reached through this object.
   */
  @NonNull
  public final PhotoPlaceHolderBinding headerInclude;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  /**
   * Filled from the view with id actionButton; the constructor parameter carries that id's name,
   * not this field's.
   */
  @NonNull
  public final Button settlementButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView noteText;

  /**
   * Filled from the view with id secondaryAction.
   */
  @NonNull
  public final Button questionButton;

  @NonNull
  public final TextView detailText;

  /**
   * Filled from the view with id tabs.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final Toolbar secondaryToolbar;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check. Arguments are matched by position, and the many TextView parameters share a type,
   * so swapping two of them in the call still compiles but fills the wrong fields.
   */
  private FragmentRepairKarteDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView logoImage, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout contentFrame, @NonNull Toolbar toolbar,
      @NonNull FrameLayout bottomFrame, @NonNull PhotoPlaceHolderBinding headerInclude,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView captionText,
      @NonNull Button actionButton, @NonNull TextView hintText, @NonNull TextView footerText,
      @NonNull TextView statusText, @NonNull TextView timeText, @NonNull TextView noteText,
      @NonNull Button secondaryAction, @NonNull TextView detailText, @NonNull TabLayout tabs,
      @NonNull TextView summaryText, @NonNull Toolbar secondaryToolbar, @NonNull ViewPager pager,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.logoImage = logoImage;
    this.coordinator = coordinator;
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
    this.bottomFrame = bottomFrame;
    this.headerInclude = headerInclude;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.settlementButton = actionButton;
    this.hintText = hintText;
    this.footerText = footerText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.noteText = noteText;
    this.questionButton = secondaryAction;
    this.detailText = detailText;
    this.tabLayout = tabs;
    this.summaryText = summaryText;
    this.secondaryToolbar = secondaryToolbar;
    this.pager = pager;
    this.contentLayout = contentLayout;
  }

  /**
   * Ids are looked up in the order below, and the first null ends the search. Several field names
   * differ from their ids, so renaming either side means updating this method.
   */
  @NonNull
  public static FragmentRepairKarteDetailBinding bind(@NonNull View rootView) {
    // Left unassigned here; every break below follows an assignment to id, so the compiler treats
    // it as definitely assigned where the error message is built.
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // The appBar field comes from homeAppBar. logoImage, contentFrame, titleText and
      // subtitleText likewise come from home-prefixed ids.
      id = R.id.homeAppBar;
      // findChildViewById searches only inside the root's children, never the root itself, and its
      // generic result is cast to the declared local type. A view of another class under this id
      // throws ClassCastException instead of breaking out. A root that is not a ViewGroup yields
      // null here, so homeAppBar is reported as missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.homeLogoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.homeContentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // toolbar and secondaryToolbar come from separate ids, and both must be present.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The bottomFrame field is read from the container id, not from a bottomFrame id.
      id = R.id.container;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      // The include is fetched as a plain View and bound at once. A failure inside its own bind
      // surfaces before any id below is checked.
      id = R.id.headerInclude;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // From here on the header's binding object, not the View, is what reaches the constructor.
      PhotoPlaceHolderBinding binding_headerInclude = PhotoPlaceHolderBinding.bind(headerInclude);

      id = R.id.homeTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.homeSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.secondaryAction;
      Button secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // tabs and pager are found separately, and nothing in this method links the TabLayout to the
      // ViewPager.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.secondaryToolbar;
      Toolbar secondaryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (secondaryToolbar == null) {
        break missingId;
      }

      // pager is the second-to-last lookup; when it is missing, contentLayout is never searched,
      // so only pager is named even if both are absent.
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root cast runs only after every lookup. A missing child is therefore reported before a
      // root of the wrong type raises ClassCastException.
      return new FragmentRepairKarteDetailBinding((ConstraintLayout) rootView, appBar, logoImage, coordinator,
          contentFrame, toolbar, bottomFrame, binding_headerInclude, titleText, subtitleText,
          captionText, actionButton, hintText, footerText, statusText, timeText, noteText,
          secondaryAction, detailText, tabs, summaryText, secondaryToolbar, pager, contentLayout);
    }
    // id holds the last id tried, the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: for a missing timeText the message is "Missing required view with ID: " followed by
    // the package:id/timeText name that getResourceName returns. NullPointerException is used even
    // though the argument itself was not null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout and returns the root given to bind.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
