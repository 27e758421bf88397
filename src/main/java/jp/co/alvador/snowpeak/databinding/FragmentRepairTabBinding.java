/*
 * Binds a root ConstraintLayout to twenty-four descendant views plus an included header wrapped in
 * HeaderBinding. bind walks a fixed list of ids inside a labeled block, recording each id before
 * its lookup. It breaks out at the first null and reports that id's resource name in a
 * NullPointerException. Only when every lookup succeeds does it cast the root and call the private
 * constructor, which just copies references into final fields. The list_frame and list_header
 * steps match FragmentRepairSelectSubCategoriesBinding.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.HeaderBinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Holds the twenty-five views of the detail screen, including the included header's binding. All
 * are resolved together in bind.
 */
public final class FragmentRepairTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from id bottom_name; card comes from bottom_sheet and recentList from bottoms.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final CardView card;

  @NonNull
  public final RecyclerView recentList;

  /**
   * Filled from id detail; caption, description and itemList come from detail_data, detail_name
   * and detail_items.
   */
  @NonNull
  public final ConstraintLayout detailContainer;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final HeaderBinding header;

  /**
   * Filled from id header_title, which bind looks up only after the header binding is made.
   */
  @NonNull
  public final TextView heading;

  /**
   * Filled from id item_detail; valueOne and valueTwo come from label_one and label_two.
   */
  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  /**
   * Filled from id location_action.
   */
  @NonNull
  public final Button actionButton;

  /**
   * Filled from status_label; statusB comes from status_text.
   */
  @NonNull
  public final TextView statusA;

  @NonNull
  public final TextView statusB;

  @NonNull
  public final ConstraintLayout sectionA;

  @NonNull
  public final ConstraintLayout sectionB;

  @NonNull
  public final ConstraintLayout sectionC;

  @NonNull
  public final ConstraintLayout sectionD;

  /**
   * Filled from text_one; footerB comes from text_two.
   */
  @NonNull
  public final TextView footerA;

  @NonNull
  public final TextView footerB;

  /**
   * Filled from top_action; scroll comes from top_scroll and footer from top_title.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView footer;

  /**
   * Private, and reached only from bind with references that have already passed their null
   * checks; it copies them in parameter order and checks nothing further.
   */
  private FragmentRepairTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull CardView card, @NonNull RecyclerView recentList,
      @NonNull ConstraintLayout detailContainer, @NonNull TextView caption,
      @NonNull TextView description, @NonNull RecyclerView itemList, @NonNull FrameLayout frame,
      @NonNull HeaderBinding header, @NonNull TextView heading, @NonNull ConstraintLayout panel,
      @NonNull TextView valueOne, @NonNull TextView valueTwo, @NonNull Button actionButton,
      @NonNull TextView statusA, @NonNull TextView statusB, @NonNull ConstraintLayout sectionA,
      @NonNull ConstraintLayout sectionB, @NonNull ConstraintLayout sectionC,
      @NonNull ConstraintLayout sectionD, @NonNull TextView footerA, @NonNull TextView footerB,
      @NonNull ImageView icon, @NonNull NestedScrollView scroll, @NonNull TextView footer) {
    this.rootView = rootView;
    this.title = title;
    this.card = card;
    this.recentList = recentList;
    this.detailContainer = detailContainer;
    this.caption = caption;
    this.description = description;
    this.itemList = itemList;
    this.frame = frame;
    this.header = header;
    this.heading = heading;
    this.panel = panel;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.actionButton = actionButton;
    this.statusA = statusA;
    this.statusB = statusB;
    this.sectionA = sectionA;
    this.sectionB = sectionB;
    this.sectionC = sectionC;
    this.sectionD = sectionD;
    this.footerA = footerA;
    this.footerB = footerB;
    this.icon = icon;
    this.scroll = scroll;
    this.footer = footer;
  }

  /**
   * Returns the root bind received, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Twenty-five lookups run in this fixed order, not in layout order. If both detail and top_title
   * are absent, only detail is reported. Every lookup searches from the root's children again, so
   * bind should run once per inflated root and its result be kept rather than rebinding.
   */
  @NonNull
  public static FragmentRepairTabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // First lookup: a root that is not a ViewGroup has no children to search, so bind fails here
      // and bottom_name is named.
      id = R.id.bottom_name;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.bottoms;
      RecyclerView recentList = ViewBindings.findChildViewById(rootView, id);
      if (recentList == null) {
        break missingId;
      }

      id = R.id.detail;
      ConstraintLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.detail_data;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.detail_name;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detail_items;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.list_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The header is an included layout, wrapped in its own binding here, before header_title and
      // the later ids are looked up.
      id = R.id.list_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // If HeaderBinding.bind throws, that exception leaves this method and no later id is
      // checked.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      // Ids are searched from the root even where they may sit inside an included layout. If an id
      // occurs more than once, the first match in child order is used.
      id = R.id.header_title;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.item_detail;
      ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      // A view under this id that is not a Button throws ClassCastException on assignment, not the
      // NullPointerException below.
      id = R.id.location_action;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusA = ViewBindings.findChildViewById(rootView, id);
      if (statusA == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusB = ViewBindings.findChildViewById(rootView, id);
      if (statusB == null) {
        break missingId;
      }

      // The four section ids are checked from a to d in order, so a missing section_b is reported
      // even when section_c and section_d are gone too.
      id = R.id.section_a;
      ConstraintLayout sectionA = ViewBindings.findChildViewById(rootView, id);
      if (sectionA == null) {
        break missingId;
      }

      id = R.id.section_b;
      ConstraintLayout sectionB = ViewBindings.findChildViewById(rootView, id);
      if (sectionB == null) {
        break missingId;
      }

      id = R.id.section_c;
      ConstraintLayout sectionC = ViewBindings.findChildViewById(rootView, id);
      if (sectionC == null) {
        break missingId;
      }

      id = R.id.section_d;
      ConstraintLayout sectionD = ViewBindings.findChildViewById(rootView, id);
      if (sectionD == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView footerA = ViewBindings.findChildViewById(rootView, id);
      if (footerA == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView footerB = ViewBindings.findChildViewById(rootView, id);
      if (footerB == null) {
        break missingId;
      }

      id = R.id.top_action;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.top_scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // Last lookup: top_title is named only when all twenty-four earlier views were found.
      id = R.id.top_title;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Many arguments share a type: ten TextViews and five ConstraintLayouts. Swapping two of
      // them still compiles but binds the wrong views, so the order must match the constructor's
      // parameters. A root that is not a ConstraintLayout fails this cast.
      return new FragmentRepairTabBinding((ConstraintLayout) rootView, title, card, recentList,
          detailContainer, caption, description, itemList, frame, binding_header, heading, panel,
          valueOne, valueTwo, actionButton, statusA, statusB, sectionA, sectionB, sectionC,
          sectionD, footerA, footerB, icon, scroll, footer);
    }
    // The message holds the full resource name, for example "<package>:id/section_c".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here always means a lookup returned null; a view of the wrong class
    // throws ClassCastException at its assignment above instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
