/*
 * Binds a ConstraintLayout form screen with twenty-nine views and one nested HeaderBinding. bind
 * looks up each child by its R.id constant in a fixed sequence, builds the HeaderBinding as soon
 * as its view is found, and passes everything to the private constructor in the same sequence.
 * Every field is final and set once bind returns, and getRoot returns the original root. The first
 * missing view stops binding with a NullPointerException that names its ID. A layout with several
 * absent views therefore reports only the earliest one in this sequence.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;

import app.binding.HeaderBinding;
import jp.co.alvador.snowpeak.R;

/**
 * Binding for fragment_repair_info: the repair request form with four photo slots. includedLayout is the shared error layout.
 */
public final class FragmentRepairInfoBinding implements ViewBinding {
  /**
   * Set from the root passed to bind. The cast there throws ClassCastException for any other root
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView handOverContent;

  /**
   * imageTop, imageMiddle, imageBottom and imageEnd come from four separate ImageView lookups.
   * Nothing in this code ties them to particular photoViewContent slots.
   */
  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final ImageView imageEnd;

  @NonNull
  public final ImageView imageMiddle;

  @NonNull
  public final ImageView imageTop;

  /**
   * A nested binding built from the includedLayout view, so the include's inner views are read
   * through it.
   */
  @NonNull
  public final HeaderBinding includedLayout;

  @NonNull
  public final ConstraintLayout layoutEleven;

  @NonNull
  public final ConstraintLayout layoutNine;

  @NonNull
  public final ConstraintLayout layoutSeven;

  /**
   * The four photoViewContent fields come from separate ConstraintLayout lookups. Each one must be
   * present, or bind throws.
   */
  @NonNull
  public final ConstraintLayout photoViewContent1;

  @NonNull
  public final ConstraintLayout photoViewContent2;

  @NonNull
  public final ConstraintLayout photoViewContent3;

  @NonNull
  public final ConstraintLayout photoViewContent4;

  @NonNull
  public final TextView repairAddressContent;

  @NonNull
  public final Button repairInfoFooterButton;

  /**
   * Typed as a plain View, so any widget under this ID binds without a cast error.
   */
  @NonNull
  public final View repairInfoInsetBuffer;

  @NonNull
  public final TextView repairMemoContent;

  @NonNull
  public final TextView repairPhoneNumberContent;

  @NonNull
  public final TextView repairProductsContent;

  @NonNull
  public final TextView requestGroupContent;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Stored as found. bind sets no adapter or listener on the Spinner.
   */
  @NonNull
  public final Spinner spinner;

  /**
   * videoTime1 to videoTime4 are looked up last, so a missing one is reported only when every
   * earlier view is present.
   */
  @NonNull
  public final TextView videoTime1;

  @NonNull
  public final TextView videoTime2;

  @NonNull
  public final TextView videoTime3;

  @NonNull
  public final TextView videoTime4;

  /**
   * Parameters are positional and many share a type: ten TextViews, five ImageViews, and eight
   * ConstraintLayouts counting the root. A swapped pair still compiles and fills the wrong field.
   */
  private FragmentRepairInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView buttonClose,
      @NonNull CardView cardView,
      @NonNull FrameLayout frame,
      @NonNull TextView handOverContent,
      @NonNull ImageView imageBottom,
      @NonNull ImageView imageEnd,
      @NonNull ImageView imageMiddle,
      @NonNull ImageView imageTop,
      @NonNull HeaderBinding includedLayout,
      @NonNull ConstraintLayout layoutEleven,
      @NonNull ConstraintLayout layoutNine,
      @NonNull ConstraintLayout layoutSeven,
      @NonNull ConstraintLayout photoViewContent1,
      @NonNull ConstraintLayout photoViewContent2,
      @NonNull ConstraintLayout photoViewContent3,
      @NonNull ConstraintLayout photoViewContent4,
      @NonNull TextView repairAddressContent,
      @NonNull Button repairInfoFooterButton,
      @NonNull View repairInfoInsetBuffer,
      @NonNull TextView repairMemoContent,
      @NonNull TextView repairPhoneNumberContent,
      @NonNull TextView repairProductsContent,
      @NonNull TextView requestGroupContent,
      @NonNull NestedScrollView scrollView,
      @NonNull Spinner spinner,
      @NonNull TextView videoTime1,
      @NonNull TextView videoTime2,
      @NonNull TextView videoTime3,
      @NonNull TextView videoTime4) {
    // Each parameter goes to the field of the same name, with no renaming.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonClose = buttonClose;
    this.cardView = cardView;
    this.frame = frame;
    this.handOverContent = handOverContent;
    this.imageBottom = imageBottom;
    this.imageEnd = imageEnd;
    this.imageMiddle = imageMiddle;
    this.imageTop = imageTop;
    this.includedLayout = includedLayout;
    this.layoutEleven = layoutEleven;
    this.layoutNine = layoutNine;
    this.layoutSeven = layoutSeven;
    this.photoViewContent1 = photoViewContent1;
    this.photoViewContent2 = photoViewContent2;
    this.photoViewContent3 = photoViewContent3;
    this.photoViewContent4 = photoViewContent4;
    this.repairAddressContent = repairAddressContent;
    this.repairInfoFooterButton = repairInfoFooterButton;
    this.repairInfoInsetBuffer = repairInfoInsetBuffer;
    this.repairMemoContent = repairMemoContent;
    this.repairPhoneNumberContent = repairPhoneNumberContent;
    this.repairProductsContent = repairProductsContent;
    this.requestGroupContent = requestGroupContent;
    this.scrollView = scrollView;
    this.spinner = spinner;
    this.videoTime1 = videoTime1;
    this.videoTime2 = videoTime2;
    this.videoTime3 = videoTime3;
    this.videoTime4 = videoTime4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepairInfoBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // The block can end other than by the return only through a break, and every break follows a
    // null lookup, so the code after it runs only for a missing view.
    missingId: {
      id = R.id.appBarLayout;
      // The explicit cast and the generic return both narrow the result. A view of another class
      // under this ID throws ClassCastException before the null check is reached.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // IDs mix camelCase and snake_case, as in hand_over_content and repair_memo_content. Each
      // constant must match the layout's spelling, or the R.id reference does not compile.
      id = R.id.hand_over_content;
      TextView handOverContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (handOverContent == null) {
        break missingId;
      }

      id = R.id.imageBottom;
      ImageView imageBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBottom == null) {
        break missingId;
      }

      id = R.id.imageEnd;
      ImageView imageEnd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      id = R.id.imageMiddle;
      ImageView imageMiddle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageMiddle == null) {
        break missingId;
      }

      id = R.id.imageTop;
      ImageView imageTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.includedLayout;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // HeaderBinding.bind runs before layoutEleven and the rest are looked up. An exception from
      // it therefore surfaces first and skips the missing-ID message.
      HeaderBinding binding_includedLayout = HeaderBinding.bind(includedLayout);

      id = R.id.layoutEleven;
      ConstraintLayout layoutEleven = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEleven == null) {
        break missingId;
      }

      id = R.id.layoutNine;
      ConstraintLayout layoutNine = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNine == null) {
        break missingId;
      }

      id = R.id.layoutSeven;
      ConstraintLayout layoutSeven = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSeven == null) {
        break missingId;
      }

      id = R.id.photoViewContent1;
      ConstraintLayout photoViewContent1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (photoViewContent1 == null) {
        break missingId;
      }

      id = R.id.photoViewContent2;
      ConstraintLayout photoViewContent2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (photoViewContent2 == null) {
        break missingId;
      }

      id = R.id.photoViewContent3;
      ConstraintLayout photoViewContent3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (photoViewContent3 == null) {
        break missingId;
      }

      id = R.id.photoViewContent4;
      ConstraintLayout photoViewContent4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (photoViewContent4 == null) {
        break missingId;
      }

      id = R.id.repairAddressContent;
      TextView repairAddressContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (repairAddressContent == null) {
        break missingId;
      }

      id = R.id.repairInfoFooterButton;
      Button repairInfoFooterButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (repairInfoFooterButton == null) {
        break missingId;
      }

      id = R.id.repairInfoInsetBuffer;
      // No cast here, because the lookup's View result already matches the field's type.
      View repairInfoInsetBuffer = ViewBindings.findChildViewById(rootView, id);
      if (repairInfoInsetBuffer == null) {
        break missingId;
      }

      id = R.id.repair_memo_content;
      TextView repairMemoContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (repairMemoContent == null) {
        break missingId;
      }

      id = R.id.repair_phone_number_content;
      TextView repairPhoneNumberContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (repairPhoneNumberContent == null) {
        break missingId;
      }

      id = R.id.repairProductsContent;
      TextView repairProductsContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (repairProductsContent == null) {
        break missingId;
      }

      id = R.id.request_group_content;
      TextView requestGroupContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (requestGroupContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.videoTime1;
      TextView videoTime1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTime1 == null) {
        break missingId;
      }

      id = R.id.videoTime2;
      TextView videoTime2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTime2 == null) {
        break missingId;
      }

      id = R.id.videoTime3;
      TextView videoTime3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTime3 == null) {
        break missingId;
      }

      // Example: a layout that lacks only videoTime4 passes all twenty-nine earlier lookups and
      // breaks here with id set to R.id.videoTime4, so bind throws instead of building the object.
      id = R.id.videoTime4;
      TextView videoTime4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTime4 == null) {
        break missingId;
      }

      // Arguments follow the lookup order exactly. The includedLayout slot gets
      // binding_includedLayout, not the raw included view.
      return new FragmentRepairInfoBinding((ConstraintLayout) rootView,
          appBarLayout,
          buttonClose,
          cardView,
          frame,
          handOverContent,
          imageBottom,
          imageEnd,
          imageMiddle,
          imageTop,
          binding_includedLayout,
          layoutEleven,
          layoutNine,
          layoutSeven,
          photoViewContent1,
          photoViewContent2,
          photoViewContent3,
          photoViewContent4,
          repairAddressContent,
          repairInfoFooterButton,
          repairInfoInsetBuffer,
          repairMemoContent,
          repairPhoneNumberContent,
          repairProductsContent,
          requestGroupContent,
          scrollView,
          spinner,
          videoTime1,
          videoTime2,
          videoTime3,
          videoTime4);
    }
    // getResourceName throws Resources.NotFoundException for an ID with no entry, and that
    // exception then escapes instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the full resource name. For example, a missing spinner
    // gives the prefix followed by the name for R.id.spinner.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
