/*
 * Holds typed references to every view of a large screen layout built on a ConstraintLayout root,
 * including five bindings for included sections. bind walks a single labelled block and sets id
 * before each lookup. It breaks out on the first null so the trailing throw can name that view,
 * and it hands each included container to that section's own bind right after its null check. Only
 * a run in which all thirty lookups succeed reaches the constructor, which copies each argument
 * into its field. getRoot then returns the root.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.DetailInfoBinding;
import app.binding.HomeContentBinding;
import app.binding.ItemSummaryBinding;
import app.binding.ItemSummaryBinding2;
import app.binding.PlaceHolderBinding3;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.alvador.snowpeak.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the main panel. Besides plain views it holds nested bindings for included sections,
 * each built by that section's own bind.
 */
public final class FragmentAccountInfoBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot. It is the View that was given to bind, cast
   * only after every lookup passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Cast to LinearLayoutCompat, which is not a superclass of android.widget.LinearLayout. A
   * platform LinearLayout under this id therefore fails the cast in bind.
   */
  @NonNull
  public final LinearLayoutCompat toolbarLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView titleText;

  /**
   * headerSection, bodySection, footerSection, drawerSection and itemSection hold bindings built
   * from included containers, not the container Views. This class keeps no separate reference to
   * those Views, which exist in bind only as locals.
   */
  @NonNull
  public final ItemSummaryBinding headerSection;

  @NonNull
  public final HomeContentBinding bodySection;

  @NonNull
  public final DetailInfoBinding footerSection;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ItemSummaryBinding2 drawerSection;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView barcodeImageView;

  @NonNull
  public final TextView customerNumberText;

  @NonNull
  public final ImageView creditCardBanner;

  @NonNull
  public final TextView badgeText;

  /**
   * Typed as plain View, so whatever class carries the id is accepted without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final Group itemGroup;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * Built by PlaceHolderBinding3.bind from the container found under R.id.itemSection. It is the
   * last nested binding created before the final four plain lookups.
   */
  @NonNull
  public final PlaceHolderBinding3 itemSection;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  /**
   * Private, so bind is the only way to get an instance. It stores arguments without checks
   * because bind has already rejected every null. Three parameters land under other names:
   * iconImage goes to barcodeImageView, captionText to customerNumberText, and badgeImage to
   * creditCardBanner, and bind reads them from R.id.iconImage, R.id.captionText and
   * R.id.badgeImage.
   */
  private FragmentAccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull LinearLayoutCompat toolbarLayout,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull TextView titleText, @NonNull ItemSummaryBinding headerSection,
      @NonNull HomeContentBinding bodySection, @NonNull DetailInfoBinding footerSection,
      @NonNull FrameLayout contentFrame, @NonNull ItemSummaryBinding2 drawerSection,
      @NonNull CardView cardView, @NonNull ImageView iconImage, @NonNull TextView captionText,
      @NonNull ImageView badgeImage, @NonNull TextView badgeText, @NonNull View dividerView,
      @NonNull Group itemGroup, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout buttonLayout, @NonNull Button actionButton,
      @NonNull Guideline topGuideline, @NonNull Guideline bottomGuideline,
      @NonNull TextView noteText, @NonNull ImageView arrowImage,
      @NonNull FrameLayout overlayFrame, @NonNull PlaceHolderBinding3 itemSection,
      @NonNull TextView loadingText, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.toolbarLayout = toolbarLayout;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.titleText = titleText;
    this.headerSection = headerSection;
    this.bodySection = bodySection;
    this.footerSection = footerSection;
    this.contentFrame = contentFrame;
    this.drawerSection = drawerSection;
    this.cardView = cardView;
    this.barcodeImageView = iconImage;
    this.customerNumberText = captionText;
    this.creditCardBanner = badgeImage;
    this.badgeText = badgeText;
    this.dividerView = dividerView;
    this.itemGroup = itemGroup;
    this.subtitleText = subtitleText;
    this.buttonLayout = buttonLayout;
    this.actionButton = actionButton;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.noteText = noteText;
    this.arrowImage = arrowImage;
    this.overlayFrame = overlayFrame;
    this.itemSection = itemSection;
    this.loadingText = loadingText;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  /**
   * Lookups run in field order and stop at the first missing id. Nested sections are bound as soon
   * as their container is found, so an exception from a nested bind leaves this method before any
   * later id is checked. The ConstraintLayout cast of the root comes last.
   */
  @NonNull
  public static FragmentAccountInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break exits with id set to the failed lookup and jumps to the throw after this block.
    missingId: {
      // This is the first lookup, so a root with none of these children fails here and the message
      // names headerLayout.
      id = R.id.headerLayout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // The explicit cast only narrows the type. A view under this id that is not a
      // LinearLayoutCompat throws ClassCastException here, which skips the missing-id message.
      LinearLayoutCompat toolbarLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.headerSection;
      // Looked up as a plain View because only its presence is checked here. Its children are
      // resolved by ItemSummaryBinding.bind on the next line.
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // Bound right after the null check. Moving this below later lookups would change which
      // failure is reported first when several views are missing.
      ItemSummaryBinding binding_headerSection = ItemSummaryBinding.bind(headerSection);

      id = R.id.bodySection;
      View bodySection = ViewBindings.findChildViewById(rootView, id);
      if (bodySection == null) {
        break missingId;
      }
      HomeContentBinding binding_bodySection = HomeContentBinding.bind(bodySection);

      id = R.id.footerSection;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      DetailInfoBinding binding_footerSection = DetailInfoBinding.bind(footerSection);

      id = R.id.contentFrame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.drawerSection;
      View drawerSection = ViewBindings.findChildViewById(rootView, id);
      if (drawerSection == null) {
        break missingId;
      }
      // drawerSection is bound with ItemSummaryBinding2, not the ItemSummaryBinding used for
      // headerSection. The field types enforce this pairing in the constructor.
      ItemSummaryBinding2 binding_drawerSection = ItemSummaryBinding2.bind(drawerSection);

      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // iconImage, captionText and badgeImage are checked one after another. For example, with
      // both the caption and the badge image absent, only captionText is named.
      id = R.id.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.badgeText;
      TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // The field is dividerView but the id is panel_divider_view. Several ids here carry a panel
      // prefix, so renaming a field or an id means checking the other side by hand.
      id = R.id.panel_divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.itemGroup;
      // Group and Guideline are ConstraintLayout helpers, not drawn content, yet they are still
      // required. Removing one from the layout makes bind throw.
      Group itemGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      id = R.id.panel_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // This id is camel case while its neighbours use panel_ with underscores. Each is its own
      // R.id constant and must match the layout exactly.
      id = R.id.panelButtonLayout;
      ConstraintLayout buttonLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.panel_action_button;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.panel_note_text;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.overlayFrame;
      FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.itemSection;
      View itemSection = ViewBindings.findChildViewById(rootView, id);
      if (itemSection == null) {
        break missingId;
      }
      // Any exception from PlaceHolderBinding3.bind propagates unchanged instead of being turned
      // into the missing-id error below.
      PlaceHolderBinding3 binding_itemSection = PlaceHolderBinding3.bind(itemSection);

      id = R.id.loadingText;
      TextView loadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // NestedScrollView and the platform ScrollView are unrelated classes, so a ScrollView under
      // this id fails the cast.
      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, no missing-view error is possible and only the
      // root cast can still fail.
      id = R.id.emptyText;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Argument order must follow the constructor. Many neighbours share a type such as TextView,
      // Guideline or ImageView, so a swap compiles but wires the wrong view.
      return new FragmentAccountInfoBinding((ConstraintLayout) rootView, headerLayout, toolbarLayout,
          startGuideline, endGuideline, titleText, binding_headerSection, binding_bodySection,
          binding_footerSection, contentFrame, binding_drawerSection, cardView, iconImage,
          captionText, badgeImage, badgeText, dividerView, itemGroup, subtitleText, buttonLayout,
          actionButton, topGuideline, bottomGuideline, noteText, arrowImage, overlayFrame,
          binding_itemSection, loadingText, scrollView, refreshLayout, emptyText);
    }
    // Resolves the failing id to its resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root stored by the constructor. Since bind is the only creator, this is the same
   * object the caller passed to bind.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
