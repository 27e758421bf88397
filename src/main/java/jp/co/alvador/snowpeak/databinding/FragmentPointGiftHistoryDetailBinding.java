/*
 * Resolves nineteen required views of an inflated layout, plus one included view that it wraps in
 * a PhotoPlaceHolderBinding, and passes them all to a constructor that only stores them. bind
 * checks IDs in ascending numeric order and casts each result as it fetches it. On the first null
 * it leaves its labeled block with that ID still in id. The ID's resource name then goes into a
 * NullPointerException, so a failed bind never yields a partly filled binding. getRoot returns the
 * root cast to ConstraintLayout.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.PhotoPlaceHolderBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of one screen plus a nested PhotoPlaceHolderBinding built from the header view.
 * The constructor is private, so instances come only from bind on an already inflated root.
 */
public final class FragmentPointGiftHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  /**
   * Holds the PhotoPlaceHolderBinding built from the view at 2131362558. bind does not store that
   * view itself in any field.
   */
  @NonNull
  public final PhotoPlaceHolderBinding header;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView phoneText;

  /**
   * This is android.widget.ScrollView, so a NestedScrollView or any other class at 2131362914
   * fails bind's cast.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final Button button;

  /**
   * AppCompat Toolbar. 2131363162 is cast to this same class in both neighbouring bindings shown
   * here.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout buttonBar;

  /**
   * Apart from rootView and header, every parameter is a raw view. textOne to textFive are five
   * adjacent TextView parameters, so a swapped argument in bind compiles without warning.
   */
  private FragmentPointGiftHistoryDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull View divider, @NonNull PhotoPlaceHolderBinding header, @NonNull TextView titleText,
      @NonNull ImageView avatar, @NonNull TextView nameText, @NonNull TextView emailText,
      @NonNull TextView phoneText, @NonNull ScrollView scrollView,
      @NonNull ConstraintLayout content, @NonNull TextView statusText, @NonNull View separator,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull TextView textFive, @NonNull Button button,
      @NonNull Toolbar toolbar, @NonNull LinearLayout buttonBar) {
    this.rootView = rootView;
    this.icon = icon;
    this.divider = divider;
    this.header = header;
    this.titleText = titleText;
    this.avatar = avatar;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.scrollView = scrollView;
    this.content = content;
    this.statusText = statusText;
    this.separator = separator;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.button = button;
    this.toolbar = toolbar;
    this.buttonBar = buttonBar;
  }

  /**
   * Takes the root of a layout that is already inflated and inflates nothing itself. Each
   * successful call creates a new instance.
   */
  @NonNull
  public static FragmentPointGiftHistoryDetailBinding bind(@NonNull View rootView) {
    // id holds the view ID looked up last, so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131361988;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Worked case: if icon was found but this lookup returns null, id stays 2131362498, and that
      // ID's name ends up in the exception.
      id = 2131362498;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362558;
      // Kept as a plain View because it is passed to PhotoPlaceHolderBinding.bind and not stored.
      // The stored field is the nested binding.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any failure inside it surfaces even if
      // views looked up later here are also missing.
      PhotoPlaceHolderBinding binding_header = PhotoPlaceHolderBinding.bind(header);

      id = 2131362722;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362730;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362741;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The same number, 2131362769, is bound as the TextView lineFourText in
      // FragmentOrderHistoryDetailBinding. Here it fills emailText.
      id = 2131362769;
      TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = 2131362770;
      TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = 2131362914;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363003;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // 2131363004 through 2131363007 are looked up one after another, each with its own null
      // check, so a gap in that run reports the first absent ID.
      id = 2131363004;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363005;
      // Stored as a plain View, so any view type with this ID is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = 2131363006;
      TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131363007;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131363057;
      TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131363062;
      TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131363150;
      TextView textFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131363158;
      // Button cast. This is the only Button in this binding.
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // DetailPanelBinding2 casts this same ID to ConstraintLayout. This cast holds only when
      // rootView comes from a layout that declares the ID as a Toolbar.
      id = 2131363162;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363244;
      // The last ID checked. Passing this null check is the only way to reach the constructor
      // call.
      LinearLayout buttonBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root of another type throws
      // ClassCastException, not the missing-view error.
      return new FragmentPointGiftHistoryDetailBinding((ConstraintLayout) rootView, icon, divider, binding_header,
          titleText, avatar, nameText, emailText, phoneText, scrollView, content, statusText,
          separator, textOne, textTwo, textThree, textFour, textFive, button, toolbar, buttonBar);
    }
    // Runs only after a break, when id holds the ID of the view that was absent. getResourceName
    // turns it into its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is created and thrown explicitly, with the name appended by concat.
    // Nothing after the failed lookup is attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the stored root, typed as ConstraintLayout so callers avoid a cast.
    return rootView;
  }
}
