/*
 * Wraps an existing detail panel hierarchy and binds 29 of its views to typed fields in one pass:
 * dividers, an icon, an action button, title and subtitle texts, three framed labels, a card with
 * a container, a scroll view, three rows with value texts, an image, a checkbox row and a footer.
 * bind resolves each view in turn and throws, naming the missing ID, as soon as one is absent.
 * This means code holding a DetailPanelBinding2 can read any field without null checks. There is
 * no inflate method, so the hierarchy must already exist when bind is called.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. Each field therefore refers
 * to a view found under the same root.
 */
public final class DetailPanelBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * topDivider, overlay and separator are typed as plain View, so no cast is applied to them, and
   * any view class with the matching ID is accepted.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final TextView label1;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final TextView label2;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final TextView label3;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final View separator;

  @NonNull
  public final ConstraintLayout rowOne;

  @NonNull
  public final ConstraintLayout rowTwo;

  @NonNull
  public final ConstraintLayout rowThree;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout checkRow;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * Stores the references without any checks. The non-null guarantee comes entirely from bind,
   * which calls this constructor only after every lookup has returned a view.
   */
  private DetailPanelBinding2(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull View overlay, @NonNull ImageView icon, @NonNull Button actionButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull FrameLayout frameOne,
      @NonNull TextView label1, @NonNull FrameLayout frameTwo, @NonNull TextView label2,
      @NonNull FrameLayout frameThree, @NonNull TextView label3, @NonNull CardView card,
      @NonNull ConstraintLayout container, @NonNull ScrollView scrollView,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull View separator,
      @NonNull ConstraintLayout rowOne, @NonNull ConstraintLayout rowTwo,
      @NonNull ConstraintLayout rowThree, @NonNull ImageView image, @NonNull TextView valueOne,
      @NonNull TextView valueTwo, @NonNull TextView valueThree, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout checkRow, @NonNull TextView footerText,
      @NonNull ConstraintLayout footer) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.overlay = overlay;
    this.icon = icon;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.frameOne = frameOne;
    this.label1 = label1;
    this.frameTwo = frameTwo;
    this.label2 = label2;
    this.frameThree = frameThree;
    this.label3 = label3;
    this.card = card;
    this.container = container;
    this.scrollView = scrollView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.separator = separator;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.image = image;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.checkBox = checkBox;
    this.checkRow = checkRow;
    this.footerText = footerText;
    this.footer = footer;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, now typed. Callers that attach or
   * remove the panel work with this view.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Walks 29 lookups in ascending ID order, each guarded the same way.
   * ViewBindings.findChildViewById checks the root's children and, through findViewById, their
   * whole subtrees. Views nested inside container, card or scrollView are therefore found just
   * like top-level ones, but the root itself is never matched. The order decides which ID is
   * reported: if both label2 and footer are missing, only label2's name appears, because the label
   * break leaves the block at the first miss.
   */
  @NonNull
  public static DetailPanelBinding2 bind(@NonNull View rootView) {
    // id holds the view ID looked up last, so a missing view can be reported by name.
    int id;
    // Every failed check jumps past the return to the error lines below. At that point id still
    // holds the ID that failed, which is why each step assigns id before its lookup.
    missingId: {
      id = 2131361945;
      // No cast is needed here, so this lookup can only fail by returning null, never with a
      // ClassCastException.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131361946;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = 2131362006;
      // Each typed lookup casts the result. If the view with this ID has another class, the cast
      // throws ClassCastException instead of producing the missing-view message.
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362012;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362017;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362019;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362085;
      FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = 2131362086;
      TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = 2131362087;
      FrameLayout frameTwo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = 2131362088;
      TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = 2131362089;
      FrameLayout frameThree = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameThree == null) {
        break missingId;
      }

      id = 2131362090;
      TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = 2131362091;
      // The card is looked up separately from container, even though container may sit inside it.
      // Both must exist, and the binding keeps direct references to each.
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131362092;
      // Nested ConstraintLayouts such as container, the three rows and checkRow are bound by ID
      // just like leaf views. Changing the layout's nesting does not affect this code as long as
      // the IDs and classes stay the same.
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362104;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362127;
      TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131362128;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131362183;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = 2131362386;
      ConstraintLayout rowOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = 2131362387;
      ConstraintLayout rowTwo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = 2131362389;
      ConstraintLayout rowThree = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = 2131362453;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362645;
      TextView valueOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = 2131362684;
      TextView valueTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = 2131362687;
      TextView valueThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = 2131363024;
      // A CheckBox is required here; binding a plain CompoundButton or Switch under this ID would
      // fail at the cast.
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131363025;
      ConstraintLayout checkRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkRow == null) {
        break missingId;
      }

      id = 2131363026;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363162;
      ConstraintLayout footer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all 29 lookups have succeeded. A
      // root of a different class therefore passes every lookup and then fails with
      // ClassCastException.
      return new DetailPanelBinding2((ConstraintLayout) rootView, topDivider, overlay, icon,
          actionButton, titleText, subtitleText, frameOne, label1, frameTwo, label2, frameThree,
          label3, card, container, scrollView, textOne, textTwo, separator, rowOne, rowTwo,
          rowThree, image, valueOne, valueTwo, valueThree, checkBox, checkRow, footerText, footer);
    }
    // Resolves the failing ID to its package:type/entry name so the exception says which view was
    // missing. An ID with no resource entry makes this call throw a not-found exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
