/*
 * Collects the views of an inflated detail layout into typed final fields and wraps one included
 * sub-layout in its own PhotoPlaceHolderBinding. bind checks 30 resource ids in ascending order
 * inside a labeled block. For the included layout it finds the container view and then calls the
 * nested bind on it, so that binding's own checks run in the middle of the outer sequence. The
 * first absent id ends the block and becomes a NullPointerException naming it. Otherwise the
 * private constructor copies every argument into its field, and getRoot returns the root that bind
 * received.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.PhotoPlaceHolderBinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a detail screen: 29 views plus switchRow. switchRow holds a PhotoPlaceHolderBinding
 * for an included layout rather than a view.
 */
public final class FragmentRepairInfoDetailPickUpBinding implements ViewBinding {
  /**
   * This is the root that bind was given, cast to ConstraintLayout. It is distinct from every
   * looked-up child, including anotherAddressArea.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the constructor's layoutTop parameter. bind finds it first, under 2131361892, so a
   * layout lacking it fails before any other check runs.
   */
  @NonNull
  public final ConstraintLayout anotherAddressArea;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frame;

  /**
   * separator and divider are separate children, under 2131362441 and 2131362258. Both are plain
   * View, so callers get only View methods on them.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * Holds a binding, not a view. Code reaches the included layout's views through this object,
   * which was built from the view found under 2131362558.
   */
  @NonNull
  public final PhotoPlaceHolderBinding switchRow;

  /**
   * Set from the parameter named button, which bind looks up under 2131362570.
   */
  @NonNull
  public final Button nextButton;

  @NonNull
  public final Spinner spinnerOne;

  @NonNull
  public final Spinner spinnerTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  /**
   * Only the RecyclerView instance is stored. This binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textEleven;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final TextView textTwelve;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A plain View under 2131362932. It is distinct from repairInfoDetailFooter, which is a TextView
   * under 2131363150.
   */
  @NonNull
  public final View footer;

  /**
   * Set from the constructor's textThirteen parameter, the last view that bind checks.
   */
  @NonNull
  public final TextView repairInfoDetailFooter;

  /**
   * Parameter order matches the bind call below. Many parameters share a type, so swapping two of
   * them would still compile.
   */
  private FragmentRepairInfoDetailPickUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTop, @NonNull RadioButton radioOne,
      @NonNull AppBarLayout appBar, @NonNull CardView card, @NonNull ImageView image,
      @NonNull View divider, @NonNull FrameLayout frame, @NonNull View separator,
      @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull PhotoPlaceHolderBinding switchRow, @NonNull Button button,
      @NonNull Spinner spinnerOne, @NonNull Spinner spinnerTwo, @NonNull TextView textThree,
      @NonNull ConstraintLayout layoutTwo, @NonNull TextView textFour, @NonNull TextView textFive,
      @NonNull TextView textSix, @NonNull RecyclerView recycler, @NonNull TextView textSeven,
      @NonNull TextView textEight, @NonNull TextView textNine, @NonNull TextView textTen,
      @NonNull TextView textEleven, @NonNull ConstraintLayout layoutThree,
      @NonNull TextView textTwelve, @NonNull NestedScrollView scrollView, @NonNull View footer,
      @NonNull TextView textThirteen) {
    // Copies the arguments straight into final fields. Nothing is cast, checked or derived here.
    this.rootView = rootView;
    this.anotherAddressArea = layoutTop;
    this.radioOne = radioOne;
    this.appBar = appBar;
    this.card = card;
    this.image = image;
    this.divider = divider;
    this.frame = frame;
    this.separator = separator;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.switchRow = switchRow;
    this.nextButton = button;
    this.spinnerOne = spinnerOne;
    this.spinnerTwo = spinnerTwo;
    this.textThree = textThree;
    this.layoutTwo = layoutTwo;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.recycler = recycler;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.layoutThree = layoutThree;
    this.textTwelve = textTwelve;
    this.scrollView = scrollView;
    this.footer = footer;
    this.repairInfoDetailFooter = textThirteen;
  }

  /**
   * Looks up 30 ids in the order below and stops at the first one absent. The root must be a
   * ConstraintLayout, and it is cast only after every lookup succeeds.
   */
  @NonNull
  public static FragmentRepairInfoDetailPickUpBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Several ids here also appear in ProfileFormBinding, but bound to fields with other names.
    // For example, 2131362779 is textFour there and textThree here.
    missingId: {
      // First lookup. If the root has no child with this id, bind throws naming it and performs no
      // other lookup.
      id = 2131361892;
      ConstraintLayout layoutTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = 2131361893;
      RadioButton radioOne = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      // appBar, card and image use the same ids here as the matching fields of
      // FragmentRepairInfoDetailNextUseOnBinding: 2131361897, 2131361947 and 2131361988.
      id = 2131361897;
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
      // divider, separator and footer are kept as plain View, so any view class under those ids is
      // accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // frame, separator, textOne and textTwo sit at 2131362438 and at 2131362441 to 2131362443.
      id = 2131362438;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = 2131362441;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = 2131362442;
      TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131362443;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // Found as a plain View and then handed to the nested binding, which does its own checks.
      id = 2131362558;
      View switchRow = ViewBindings.findChildViewById(rootView, id);
      if (switchRow == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked. Any exception it throws
      // propagates from here and hides later missing ids in this layout.
      PhotoPlaceHolderBinding binding_switchRow = PhotoPlaceHolderBinding.bind(switchRow);

      // Reached only if the nested bind returned normally, so every later lookup runs with the
      // included layout already complete.
      id = 2131362570;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Two spinners with the adjacent ids 2131362678 and 2131362679. Both must exist.
      id = 2131362678;
      Spinner spinnerOne = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerOne == null) {
        break missingId;
      }

      id = 2131362679;
      Spinner spinnerTwo = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerTwo == null) {
        break missingId;
      }

      id = 2131362779;
      TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131362780;
      ConstraintLayout layoutTwo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = 2131362782;
      TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131362783;
      TextView textFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131362784;
      TextView textSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = 2131362817;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = 2131362818;
      TextView textSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      // textEight to textTwelve, together with layoutThree, cover the unbroken run 2131362830 to
      // 2131362835.
      id = 2131362830;
      TextView textEight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = 2131362831;
      TextView textNine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = 2131362832;
      TextView textTen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = 2131362833;
      TextView textEleven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      id = 2131362834;
      ConstraintLayout layoutThree = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = 2131362835;
      TextView textTwelve = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwelve == null) {
        break missingId;
      }

      // Uses the same id as the NextUseOn binding's scrollView, 2131362914. The scroll view is a
      // child here, not the root.
      id = 2131362914;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362932;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Last lookup. When only this view is absent, the exception names 2131363150.
      id = 2131363150;
      TextView textThirteen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThirteen == null) {
        break missingId;
      }

      // binding_switchRow, not the raw switchRow view, goes in the twelfth slot, matching the
      // constructor's PhotoPlaceHolderBinding parameter.
      return new FragmentRepairInfoDetailPickUpBinding((ConstraintLayout) rootView, layoutTop, radioOne, appBar, card,
          image, divider, frame, separator, textOne, textTwo, binding_switchRow, button, spinnerOne,
          spinnerTwo, textThree, layoutTwo, textFour, textFive, textSix, recycler, textSeven,
          textEight, textNine, textTen, textEleven, layoutThree, textTwelve, scrollView, footer,
          textThirteen);
    }
    // id is the last one tried. Failures inside the nested bind never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no throws clause. A layout that drops any of the
    // 30 ids fails here the first time it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
