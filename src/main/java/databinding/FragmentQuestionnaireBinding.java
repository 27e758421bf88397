/*
 * Collects every view of a questionnaire screen under a ConstraintLayout root into one immutable
 * holder. It holds header views, a placeholder wrapped in its own binding, a post button, five
 * question items each wrapped in an ItemBinding, and text and scroll views below them. bind
 * fetches each child by its R.id constant in a fixed order, builds the nested bindings as it goes,
 * and throws a NullPointerException naming the first missing id. The private constructor then
 * copies the results into public final fields that callers read directly.
 */
package databinding;

import app.binding.PhotoPlaceHolderBinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Holds the views of one detail screen. Every field is set once by bind and is non-null
 * afterwards.
 */
public final class FragmentQuestionnaireBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. It is cast only after every child has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  /**
   * Holds the nested binding built from the view at R.id.placeHolder, not the view itself.
   */
  @NonNull
  public final PhotoPlaceHolderBinding placeHolder;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout container;

  /**
   * Filled from the actionButton parameter, which bind finds under R.id.actionButton, so the field
   * name and the id differ.
   */
  @NonNull
  public final Button post;

  /**
   * question1 to question5 are filled from R.id.itemFirst to R.id.itemFifth in that order. All
   * five share the ItemBinding type, so swapped arguments still compile and mix up the questions.
   */
  @NonNull
  public final ItemBinding question1;

  @NonNull
  public final ItemBinding question2;

  @NonNull
  public final ItemBinding question3;

  @NonNull
  public final ItemBinding question4;

  @NonNull
  public final ItemBinding question5;

  @NonNull
  public final LinearLayout infoBlock;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView footer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter names follow the ids rather than the fields. The assignments below rename
   * actionButton to post, and itemFirst through itemFifth to question1 through question5.
   */
  private FragmentQuestionnaireBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbnail,
      @NonNull TextView title, @NonNull PhotoPlaceHolderBinding placeHolder,
      @NonNull View divider, @NonNull FrameLayout container, @NonNull Button actionButton,
      @NonNull ItemBinding itemFirst, @NonNull ItemBinding itemSecond,
      @NonNull ItemBinding itemThird, @NonNull ItemBinding itemFourth,
      @NonNull ItemBinding itemFifth, @NonNull LinearLayout infoBlock,
      @NonNull TextView subtitle, @NonNull TextView description, @NonNull ScrollView scrollView,
      @NonNull TextView footer, @NonNull Toolbar toolbar) {
    // Straight field copies with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.title = title;
    this.placeHolder = placeHolder;
    this.divider = divider;
    this.container = container;
    this.post = actionButton;
    this.question1 = itemFirst;
    this.question2 = itemSecond;
    this.question3 = itemThird;
    this.question4 = itemFourth;
    this.question5 = itemFifth;
    this.infoBlock = infoBlock;
    this.subtitle = subtitle;
    this.description = description;
    this.scrollView = scrollView;
    this.footer = footer;
    this.toolbar = toolbar;
  }

  /**
   * Needs all seventeen child ids under rootView. It returns a new binding or throws, never null.
   */
  @NonNull
  public static FragmentQuestionnaireBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Views are checked in field order, so only the first absent one is reported. With both footer
    // and toolbar gone, the message names footer.
    missingId: {
      // Lookups start at the top of the field list, so a missing thumbnail stops bind before
      // anything else is fetched or bound.
      id = R.id.thumbnail;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      // A TextView cast also accepts subclasses such as Button, so this check guards only against
      // absence and unrelated types.
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      // Kept as a plain View because it is only handed to the nested bind call and never stored.
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }
      // PhotoPlaceHolderBinding.bind casts this view to PlaceHolderView. A view of another type
      // therefore throws ClassCastException here, not the missing-view exception.
      PhotoPlaceHolderBinding bindingPlaceHolder = PhotoPlaceHolderBinding.bind(placeHolder);

      id = R.id.divider;
      // No cast here, so any widget at R.id.divider is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.actionButton;
      // The cast accepts Button or any subclass of it. A different widget type at this id throws
      // ClassCastException instead of the missing-view error.
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.itemFirst;
      // Fetched untyped and passed to ItemBinding.bind. Anything that call throws leaves bind
      // directly, since nothing here catches it.
      View itemFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemFirst == null) {
        break missingId;
      }
      // Item bindings are built as soon as their view is found. If a later view is missing, they
      // are discarded along with the rest.
      ItemBinding bindingItemFirst = ItemBinding.bind(itemFirst);

      id = R.id.itemSecond;
      View itemSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemSecond == null) {
        break missingId;
      }
      ItemBinding bindingItemSecond = ItemBinding.bind(itemSecond);

      id = R.id.itemThird;
      View itemThird = ViewBindings.findChildViewById(rootView, id);
      if (itemThird == null) {
        break missingId;
      }
      ItemBinding bindingItemThird = ItemBinding.bind(itemThird);

      id = R.id.itemFourth;
      View itemFourth = ViewBindings.findChildViewById(rootView, id);
      if (itemFourth == null) {
        break missingId;
      }
      ItemBinding bindingItemFourth = ItemBinding.bind(itemFourth);

      id = R.id.itemFifth;
      View itemFifth = ViewBindings.findChildViewById(rootView, id);
      if (itemFifth == null) {
        break missingId;
      }
      ItemBinding bindingItemFifth = ItemBinding.bind(itemFifth);

      id = R.id.infoBlock;
      LinearLayout infoBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoBlock == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.footer;
      // footer is checked before toolbar. If only toolbar is absent, every other view has already
      // been found and bound when the throw happens.
      TextView footer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentQuestionnaireBinding((ConstraintLayout) rootView, thumbnail, title,
          bindingPlaceHolder, divider, container, actionButton, bindingItemFirst,
          bindingItemSecond, bindingItemThird, bindingItemFourth, bindingItemFifth, infoBlock,
          subtitle, description, scrollView, footer, toolbar);
    }
    // id still holds the value assigned just before the break, which is the missing one.
    // getResourceName gives the "package:id/name" form, so a missing footer yields a message
    // ending in ":id/footer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root stored by the constructor; each call gives the same object.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
