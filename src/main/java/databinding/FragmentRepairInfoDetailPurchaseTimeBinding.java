/*
 * Gathers the twenty-four child views of a form screen, plus its ConstraintLayout root, into one
 * immutable holder. bind fetches each child by R.id constant in the same order as the fields,
 * stops at the first one that is missing and throws a NullPointerException naming it. Several
 * fields have names that differ from their ids, so the lookup code, not the field name, tells
 * which view a field holds. Callers read the public final fields directly and reach the root
 * through getRoot.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.alvador.snowpeak.R;
import jp.co.alvador.snowpeak.ui.view.CustomRadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to every view of the form screen. All of them are required, so a built
 * instance never has a null field.
 */
public final class FragmentRepairInfoDetailPurchaseTimeBinding implements ViewBinding {
  /**
   * The view given to bind and returned by getRoot. The other three ConstraintLayout fields are
   * children found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fetched first, so if the layout lacks it, bind throws before fetching any other view.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Found under R.id.formCardView, not an id named after the field.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View dividerView;

  /**
   * Found under R.id.forgotButton. secondRadioButton is a separate lookup under
   * R.id.rememberButton.
   */
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Spinner firstSpinner;

  /**
   * firstLabel follows firstSpinner in both field and lookup order. The same pairing holds for
   * secondSpinner and secondLabel.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final Spinner secondSpinner;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  /**
   * Cast to CustomRadioGroup, so the view at R.id.radio_group must be that class or a subclass. A
   * plain RadioGroup there throws ClassCastException.
   */
  @NonNull
  public final CustomRadioGroup radioGroup;

  @NonNull
  public final RadioButton secondRadioButton;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView footerText;

  /**
   * Held as an androidx NestedScrollView found under R.id.scrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Found under R.id.bottom_text, the last id bind checks.
   */
  @NonNull
  public final TextView bottomText;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentRepairInfoDetailPurchaseTimeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CardView cardView, @NonNull ImageView imageView, @NonNull View dividerView,
      @NonNull RadioButton radioButton, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull Button actionButton, @NonNull TextView subtitleText,
      @NonNull Spinner firstSpinner, @NonNull TextView firstLabel, @NonNull Spinner secondSpinner,
      @NonNull TextView secondLabel, @NonNull ConstraintLayout formLayout,
      @NonNull TextView labelText, @NonNull TextView valueText, @NonNull TextView hintText,
      @NonNull CustomRadioGroup radioGroup, @NonNull RadioButton secondRadioButton,
      @NonNull ConstraintLayout buttonLayout, @NonNull TextView noteText,
      @NonNull TextView footerText, @NonNull NestedScrollView scrollView,
      @NonNull TextView bottomText) {
    // Plain copies with no checks; the non-null guarantee rests on bind having checked every
    // argument.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardView = cardView;
    this.imageView = imageView;
    this.dividerView = dividerView;
    this.radioButton = radioButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.firstSpinner = firstSpinner;
    this.firstLabel = firstLabel;
    this.secondSpinner = secondSpinner;
    this.secondLabel = secondLabel;
    this.formLayout = formLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.radioGroup = radioGroup;
    this.secondRadioButton = secondRadioButton;
    this.buttonLayout = buttonLayout;
    this.noteText = noteText;
    this.footerText = footerText;
    this.scrollView = scrollView;
    this.bottomText = bottomText;
  }

  /**
   * Looks up each required view under rootView in a fixed order and stops at the first one that is
   * absent. The root itself must be a ConstraintLayout. That cast is reached only after all
   * lookups succeed, so a wrong root type shows up as a ClassCastException rather than as a
   * missing-id error.
   */
  @NonNull
  public static FragmentRepairInfoDetailPurchaseTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the lookup that failed. It skips the return
    // and falls through to the throw below.
    missingId: {
      // Each id is assigned before its lookup. Assigning it after would make the error name the
      // previous view.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The id name differs from the field name cardView. The mapping between them exists only in
      // this assignment and in the constructor call below.
      id = R.id.formCardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Typed as a plain View, so whatever widget carries this id is accepted. The other lookups
      // cast, and throw ClassCastException if the id sits on a different widget type.
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Stored in radioButton. A missing forgotButton makes the message name forgotButton, not
      // radioButton.
      id = R.id.forgotButton;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // The first of three ConstraintLayout lookups. contentLayout, formLayout and buttonLayout
      // are told apart only by id.
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_button;
      // Cast to Button, so a subclass of Button is accepted. Any other widget throws
      // ClassCastException here.
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.first_spinner;
      // firstSpinner and secondSpinner differ only by id, as do the label TextViews that follow
      // each one.
      Spinner firstSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (firstSpinner == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_spinner;
      Spinner secondSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (secondSpinner == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.form_layout;
      // formLayout is checked after both spinner-label pairs, so a missing formLayout is reported
      // only when all four of those were found.
      ConstraintLayout formLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.label_text;
      // labelText, valueText and hintText are three TextView lookups in a row; only their ids tell
      // them apart.
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.radio_group;
      // The lookup checks only for absence. A view of the wrong class at this id fails the cast
      // before the null check runs.
      CustomRadioGroup radioGroup = (CustomRadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Stored in secondRadioButton. Its null check comes after radioGroup's, so with both missing
      // the message names radio_group.
      id = R.id.rememberButton;
      RadioButton secondRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // noteText and footerText come after buttonLayout. With both of them gone, the message names
      // note_text.
      id = R.id.note_text;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      // footerText is distinct from bottomText; each has its own id and null check.
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Cast to NestedScrollView. An android.widget.ScrollView at this id throws
      // ClassCastException, since neither class extends the other.
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      // The last lookup. Getting past this check means all twenty-four children were found.
      TextView bottomText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several neighbours share a
      // type (TextView, ConstraintLayout, Spinner), so a swap still compiles but wires the wrong
      // view.
      return new FragmentRepairInfoDetailPurchaseTimeBinding((ConstraintLayout) rootView, appBarLayout, cardView, imageView,
          dividerView, radioButton, contentLayout, titleText, actionButton, subtitleText,
          firstSpinner, firstLabel, secondSpinner, secondLabel, formLayout, labelText, valueText,
          hintText, radioGroup, secondRadioButton, buttonLayout, noteText, footerText, scrollView,
          bottomText);
    }
    // getResourceName turns the numeric id into its package:type/entry name. It throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so a layout that lacks a view fails here at bind time
    // instead of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root stored by the constructor, the same object on each call.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
