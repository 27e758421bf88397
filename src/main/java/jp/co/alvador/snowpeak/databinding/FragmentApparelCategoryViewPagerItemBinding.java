/*
 * Binds a screen layout of text views, lists and nested ConstraintLayout containers under a
 * ConstraintLayout root. bind looks up twenty-one children by R.id in one labelled block and sets
 * id before each lookup. It breaks out on the first null so the throw after the block can name
 * that view. Only a complete run reaches the private constructor, which copies each reference into
 * its final field, and getRoot returns the root that bind received.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Typed references to the twenty-one views of this layout plus its root. Only bind creates it, so
 * no field is ever null once an instance exists.
 */
public final class FragmentApparelCategoryViewPagerItemBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. It is the View passed to bind, after the ConstraintLayout
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView emailView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final TextView addressView;

  /**
   * tagList, historyList and itemsList are three RecyclerView fields told apart only by their
   * position in the constructor.
   */
  @NonNull
  public final RecyclerView tagList;

  /**
   * Eight ConstraintLayout containers are held besides the root. Each lookup searches below the
   * root, so a container may sit at any depth under it.
   */
  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout actionsLayout;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final TextView badgeView;

  @NonNull
  public final TextView counterView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final RecyclerView itemsList;

  /**
   * Private, so bind is the only producer. It copies references without checks because bind has
   * already rejected every null.
   */
  private FragmentApparelCategoryViewPagerItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull TextView nameView, @NonNull TextView emailView, @NonNull TextView phoneView,
      @NonNull TextView addressView, @NonNull RecyclerView tagList,
      @NonNull ConstraintLayout avatarLayout, @NonNull ConstraintLayout infoLayout,
      @NonNull ConstraintLayout actionsLayout, @NonNull ConstraintLayout bannerLayout,
      @NonNull TextView badgeView, @NonNull TextView counterView,
      @NonNull RecyclerView historyList, @NonNull ConstraintLayout cardLayout,
      @NonNull ConstraintLayout headerContainer, @NonNull TextView captionView,
      @NonNull ConstraintLayout footerLayout, @NonNull TextView dateView,
      @NonNull ConstraintLayout summaryLayout, @NonNull TextView noteView,
      @NonNull RecyclerView itemsList) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.nameView = nameView;
    this.emailView = emailView;
    this.phoneView = phoneView;
    this.addressView = addressView;
    this.tagList = tagList;
    this.avatarLayout = avatarLayout;
    this.infoLayout = infoLayout;
    this.actionsLayout = actionsLayout;
    this.bannerLayout = bannerLayout;
    this.badgeView = badgeView;
    this.counterView = counterView;
    this.historyList = historyList;
    this.cardLayout = cardLayout;
    this.headerContainer = headerContainer;
    this.captionView = captionView;
    this.footerLayout = footerLayout;
    this.dateView = dateView;
    this.summaryLayout = summaryLayout;
    this.noteView = noteView;
    this.itemsList = itemsList;
  }

  /**
   * Returns the same object bind received, now typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks ids in the order below and reports the first one missing. Once a lookup fails nothing
   * after it is tried, so a layout missing several views shows only the earliest in the message.
   */
  @NonNull
  public static FragmentApparelCategoryViewPagerItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out of the block with the id of the missing view.
    int id;
    // The label names the block. The String missingId declared after it is a separate name,
    // because Java keeps labels and local variables in different namespaces.
    missingId: {
      // dividerView is typed as plain View, so any view class may carry this id.
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Field names and ids diverge here: nameView reads R.id.itemTitleView and emailView reads
      // R.id.itemSubtitleView. Renaming an id in the layout means changing the constant here, not
      // the field.
      id = R.id.itemTitleView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.itemSubtitleView;
      TextView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      // phoneView and addressView read ids that match their field names, unlike the two lookups
      // above.
      id = R.id.phoneView;
      TextView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.addressView;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.tagList;
      // The generic lookup infers RecyclerView from the variable. A view with this id that is
      // another class throws ClassCastException here, not the missing-view error.
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.avatarLayout;
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      // avatarLayout, infoLayout, actionsLayout and bannerLayout are checked in a row. For
      // example, a layout lacking all four reports only avatarLayout.
      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      ConstraintLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.badgeView;
      TextView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      // counterView reads R.id.counterView, while noteView further down reads
      // R.id.itemCounterView. These are two different ids despite the similar names.
      id = R.id.counterView;
      TextView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      id = R.id.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.captionView;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // dateView reads R.id.noteDateView.
      id = R.id.noteDateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.summaryLayout;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      // noteView reads R.id.itemCounterView, an id other bindings also look up. Each lookup
      // searches only beneath this rootView, so the same id in another layout does not clash.
      id = R.id.itemCounterView;
      TextView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      // This is the last lookup. If it passes, only the root cast remains before the constructor.
      id = R.id.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a missing view is reported before a
      // wrong root type could raise ClassCastException. Argument order must match the constructor
      // exactly. With many TextView and ConstraintLayout parameters of the same type, a swap still
      // compiles.
      return new FragmentApparelCategoryViewPagerItemBinding((ConstraintLayout) rootView, dividerView, nameView, emailView,
          phoneView, addressView, tagList, avatarLayout, infoLayout, actionsLayout, bannerLayout,
          badgeView, counterView, historyList, cardLayout, headerContainer, captionView,
          footerLayout, dateView, summaryLayout, noteView, itemsList);
    }
    // id still holds the constant that failed, because it is assigned just before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the name in the package:type/entry form that
    // getResourceName returns. It ends in id/itemsList when the last lookup is the one that
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
