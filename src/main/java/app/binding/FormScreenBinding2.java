/*
 * Gives screen code typed fields for every view it touches, from the app bar and toolbar title
 * down to the list and footer texts. bind is the only entry point. It looks up children beneath
 * the given root in a fixed order, casts each to its field type, and hands them with the root to
 * the private constructor. A missing child ends the lookups with an error naming that id. There is
 * no inflate method, so the root must come from elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Binding for the form screen: the code entry row, a card with an icon, a submit button, error and
 * empty-state texts, a list and the scrolling container. Every field is non-null once bind
 * returns.
 */
public final class FormScreenBinding2 implements ViewBinding {
  /**
   * The object bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the parameter named codeLayout, which bind looks up with R.id.codeLayout.
   */
  @NonNull
  public final ConstraintLayout accessoryOther;

  /**
   * Filled from codeCheckBox, which bind looks up with R.id.codeCheckBox.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Filled from the code parameter, which bind looks up with R.id.code.
   */
  @NonNull
  public final EditText accessoryOtherEdit;

  @NonNull
  public final TextView codeLabel;

  /**
   * An AppBarLayout from the Material Components library; bind casts to this class, so the layout
   * must declare it or a subclass.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as plain View; bind assigns it without a cast.
   */
  @NonNull
  public final View footerTop;

  @NonNull
  public final Button actionSubmit;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView textError;

  /**
   * bind casts the view with R.id.recyclerView to RecyclerView; no adapter or layout manager is
   * set in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView listTitle;

  /**
   * Plain View, assigned in bind without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * A NestedScrollView, not a ScrollView. bind casts to this class, so the layout must declare it
   * or a subclass.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Order must match the call in bind. There are seven TextViews, two ConstraintLayouts and two
   * plain Views among the parameters, so a swap between them still compiles.
   */
  private FormScreenBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout codeLayout, @NonNull AppCompatCheckBox codeCheckBox,
      @NonNull EditText code, @NonNull TextView codeLabel, @NonNull AppBarLayout appBar,
      @NonNull CardView card, @NonNull ImageView icon, @NonNull View footerTop,
      @NonNull Button actionSubmit, @NonNull TextView emptyMessage,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView footerText,
      @NonNull TextView subtitle, @NonNull TextView textError, @NonNull RecyclerView recyclerView,
      @NonNull TextView listTitle, @NonNull View divider, @NonNull NestedScrollView scrollView,
      @NonNull TextView toolbarTitle) {
    // Three fields take parameters under other names: accessoryOther from codeLayout, checkBox
    // from codeCheckBox and accessoryOtherEdit from code.
    this.rootView = rootView;
    this.accessoryOther = codeLayout;
    this.checkBox = codeCheckBox;
    this.accessoryOtherEdit = code;
    this.codeLabel = codeLabel;
    this.appBar = appBar;
    this.card = card;
    this.icon = icon;
    this.footerTop = footerTop;
    this.actionSubmit = actionSubmit;
    this.emptyMessage = emptyMessage;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.subtitle = subtitle;
    this.textError = textError;
    this.recyclerView = recyclerView;
    this.listTitle = listTitle;
    this.divider = divider;
    this.scrollView = scrollView;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up nineteen views in field order and reports only the first missing one. A view that is
   * present but of an incompatible class fails its cast with ClassCastException instead of the
   * missing-view error. rootView must be a ConstraintLayout.
   */
  @NonNull
  public static FormScreenBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the constructor call and lands on the error path
    // with id unchanged.
    missingId: {
      id = R.id.codeLayout;
      ConstraintLayout codeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.codeCheckBox;
      // The view with this id must be an AppCompatCheckBox or a subclass, or the cast fails.
      AppCompatCheckBox codeCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (codeCheckBox == null) {
        break missingId;
      }

      id = R.id.code;
      // Each cast runs before the null test, but a null result passes any cast, so a missing view
      // still reaches break rather than throwing ClassCastException.
      EditText code = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeLabel;
      TextView codeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.footerTop;
      // No cast here, so a view of any class under this id is accepted.
      View footerTop = ViewBindings.findChildViewById(rootView, id);
      if (footerTop == null) {
        break missingId;
      }

      id = R.id.actionSubmit;
      Button actionSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionSubmit == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      TextView emptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.listTitle;
      TextView listTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      // Like footerTop, this is accepted as any View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Example: if the layout holds a plain ScrollView under this id, the lookup succeeds and
      // this cast throws ClassCastException, so the missing-view message never appears.
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Argument order mirrors the constructor; change both together.
      return new FormScreenBinding2((ConstraintLayout) rootView, codeLayout, codeCheckBox, code,
          codeLabel, appBar, card, icon, footerTop, actionSubmit, emptyMessage, contentLayout,
          footerText, subtitle, textError, recyclerView, listTitle, divider, scrollView,
          toolbarTitle);
    }
    // id holds the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name; for example, it ends in id/toolbarTitle when
    // only the last lookup failed. Because it is a NullPointerException, a handler must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
