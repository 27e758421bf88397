/*
 * Lets a fragment reach 22 child views of an inflated layout through typed final fields, among
 * them a Spinner, two RadioButtons and a CustomRadioGroup. bind is the only way in: it looks up
 * each child by resource id, leaves a labeled block at the first null, and otherwise passes every
 * view by position to the private constructor, which only stores them. On failure, the id of the
 * view just tried is converted to its resource name for a NullPointerException. After construction
 * the object only holds references and sets no listeners or view state, and getRoot returns the
 * root that bind received.
 */
package jp.co.alvador.snowpeak.databinding;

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

import jp.co.alvador.snowpeak.ui.view.CustomRadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of one profile form layout. Each view is looked up once by id. Every field is
 * final and non-null, so code using a built binding needs no null checks on its views.
 */
public final class FragmentRepairInfoDetailNextUseOnBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the view handed to bind, not one of the
   * children looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  /**
   * Callers get only View methods on this field. bind confirms that something exists under its id
   * but does not check its class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * Filled from the constructor parameter named button. bind finds it under 2131362570, just
   * before spinner under 2131362571.
   */
  @NonNull
  public final Button nextButton;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  /**
   * Typed as the app's CustomRadioGroup, so a view of any other class under its id makes bind fail
   * at the cast.
   */
  @NonNull
  public final CustomRadioGroup radioGroup;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Looked up last, under 2131363150, the highest id in bind. If every other view exists but this
   * one is absent, the message names that id.
   */
  @NonNull
  public final TextView textNine;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private FragmentRepairInfoDetailNextUseOnBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CardView card, @NonNull ImageView image, @NonNull View divider,
      @NonNull RadioButton radioOne, @NonNull ConstraintLayout layoutOne,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull Button button,
      @NonNull Spinner spinner, @NonNull RadioButton radioTwo,
      @NonNull ConstraintLayout layoutTwo, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull ConstraintLayout layoutThree,
      @NonNull TextView textFive, @NonNull TextView textSix, @NonNull TextView textSeven,
      @NonNull CustomRadioGroup radioGroup, @NonNull TextView textEight,
      @NonNull NestedScrollView scrollView, @NonNull TextView textNine) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.card = card;
    this.image = image;
    this.divider = divider;
    this.radioOne = radioOne;
    this.layoutOne = layoutOne;
    this.textOne = textOne;
    this.textTwo = textTwo;
    // This is the only assignment where the parameter and field names differ: the argument called
    // button becomes the public field nextButton.
    this.nextButton = button;
    this.spinner = spinner;
    this.radioTwo = radioTwo;
    this.layoutTwo = layoutTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.layoutThree = layoutThree;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.radioGroup = radioGroup;
    this.textEight = textEight;
    this.scrollView = scrollView;
    this.textNine = textNine;
  }

  /**
   * rootView must contain all 22 child ids and must itself be a ConstraintLayout. The root cast
   * runs only after every child is found, so a wrong root type fails with ClassCastException
   * instead of the missing-view message.
   */
  @NonNull
  public static FragmentRepairInfoDetailNextUseOnBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each failed check leaves this block with id still holding the id just tried, and that is the
    // id the message names. For example, if both card and spinner are absent, only the card's id
    // is reported, because its check runs first.
    missingId: {
      // First lookup. A root without this child stops bind before any other child is examined.
      id = 2131361897;
      // A view found under this id but of another class fails this cast with ClassCastException,
      // not with the missing-view error.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131361947;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131361988;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362258;
      // Kept as a plain View, so any view class under this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // radioOne, layoutOne, textOne and textTwo use the four consecutive ids 2131362308 to
      // 2131362311 and are checked back to back.
      id = 2131362308;
      RadioButton radioOne = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = 2131362309;
      ConstraintLayout layoutOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = 2131362310;
      TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131362311;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131362570;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362571;
      Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // radioTwo, layoutTwo and textThree follow the same pattern, using 2131362578 to 2131362580.
      id = 2131362578;
      RadioButton radioTwo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = 2131362579;
      ConstraintLayout layoutTwo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = 2131362580;
      TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // textFour through textSeven span 2131362779 to 2131362784. bind never looks up 2131362781.
      id = 2131362779;
      TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131362780;
      ConstraintLayout layoutThree = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = 2131362782;
      TextView textFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131362783;
      TextView textSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = 2131362784;
      TextView textSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      // Checked only after the four text lookups above succeed, so a missing group is reported
      // only when textFour through textSeven all exist.
      id = 2131362797;
      CustomRadioGroup radioGroup = (CustomRadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = 2131362832;
      TextView textEight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      // The scroll view is a child of the root, not the root itself, so getRoot never returns it.
      id = 2131362914;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363150;
      TextView textNine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      // Arguments reach the constructor by position. Nine of them are TextViews, so swapping two
      // of those still compiles and binds the wrong view to a field.
      return new FragmentRepairInfoDetailNextUseOnBinding((ConstraintLayout) rootView, appBar, card, image, divider,
          radioOne, layoutOne, textOne, textTwo, button, spinner, radioTwo, layoutTwo, textThree,
          textFour, layoutThree, textFive, textSix, textSeven, radioGroup, textEight, scrollView,
          textNine);
    }
    // The local String reuses the label's name without conflict, since Java labels live in their
    // own namespace. getResourceName throws Resources.NotFoundException for an id it cannot
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers catching another exception
    // type will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
