/*
 * Holds direct references to the views of a screen whose root is a ConstraintLayout, each resolved
 * once by id. bind is the only way to get an instance. It looks each id up under the root in a
 * fixed order and stops at the first id not found, throwing with that id's resource name.
 * Otherwise it passes every result, plus a nested PhotoPlaceHolderBinding built from the banner
 * view, to the private constructor. The finished object never changes, and getRoot returns the
 * same root view that was passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Every field is final and set once in the constructor, so a binding never changes which views it
 * points to; to reflect a different view tree, call bind again on that tree.
 */
public final class ScreenDetailBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. If every lookup succeeds but the
   * root is of another type, bind fails with ClassCastException at the final constructor call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first id bind looks up, so when it is absent the error names it even if later ids
   * are absent too.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backButton;

  /**
   * Holds the nested binding built from the view found under bannerPlaceholder, not that view
   * itself.
   */
  @NonNull
  public final PhotoPlaceHolderBinding bannerPlaceholder;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView date;

  /**
   * A FrameLayout, unlike the ImageView buttons around it. bind casts to FrameLayout, so a change
   * to this view's type needs the field and the cast changed together.
   */
  @NonNull
  public final FrameLayout deleteAction;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView duplicateButton;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ConstraintLayout filesGroup;

  @NonNull
  public final ConstraintLayout photoGroup;

  @NonNull
  public final ConstraintLayout presetGroup;

  @NonNull
  public final ConstraintLayout votesGroup;

  @NonNull
  public final ConstraintLayout barGroup;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final TextView barVersion;

  @NonNull
  public final ConstraintLayout bodyGroup;

  @NonNull
  public final TextView chipResetStatus;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final CardView contribCard;

  /**
   * Declared as a plain View and found without a cast, so a view of any type carrying this id
   * satisfies bind.
   */
  @NonNull
  public final View contribDivider;

  @NonNull
  public final ConstraintLayout contribGroup;

  @NonNull
  public final TextView contribNotice;

  @NonNull
  public final TextView contribPrimaryHint;

  @NonNull
  public final ConstraintLayout contribPrimaryRow;

  @NonNull
  public final TextView contribTypeLabel;

  @NonNull
  public final TextView contribTypeValue;

  @NonNull
  public final ConstraintLayout contribTypeGroup;

  @NonNull
  public final TextView contribVersionLabel;

  @NonNull
  public final ConstraintLayout contribVersionGroup;

  @NonNull
  public final TextView contribVersionHint;

  @NonNull
  public final TextView contribVersionValue;

  @NonNull
  public final ConstraintLayout counterGroup;

  @NonNull
  public final TextView counterLabel;

  /**
   * bind casts the found view to Spinner. A view of another class with this id makes bind throw
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final Spinner counterSpinner;

  /**
   * Like contribDivider, this is kept as a plain View with no cast in bind; giving it a narrower
   * type here also needs a matching cast added in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout infoGroup;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final TextView infoMessage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView valueManual;

  @NonNull
  public final TextView valueName;

  @NonNull
  public final TextView valuePack;

  @NonNull
  public final TextView valuePurchase;

  /**
   * Private, so instances come only from bind. Many parameters share a type, mostly TextView or
   * ConstraintLayout, so swapping two arguments still compiles but wires the wrong view into a
   * field; the call in bind must follow this exact order.
   */
  private ScreenDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backButton, @NonNull PhotoPlaceHolderBinding bannerPlaceholder,
      @NonNull TextView caption, @NonNull TextView date, @NonNull FrameLayout deleteAction,
      @NonNull ImageView deleteButton, @NonNull ImageView duplicateButton,
      @NonNull ImageView editButton, @NonNull ImageView favoriteButton,
      @NonNull ConstraintLayout filesGroup, @NonNull ConstraintLayout photoGroup,
      @NonNull ConstraintLayout presetGroup, @NonNull ConstraintLayout votesGroup,
      @NonNull ConstraintLayout barGroup, @NonNull TextView barTitle,
      @NonNull TextView barVersion, @NonNull ConstraintLayout bodyGroup,
      @NonNull TextView chipResetStatus, @NonNull Button continueButton,
      @NonNull CardView contribCard, @NonNull View contribDivider,
      @NonNull ConstraintLayout contribGroup, @NonNull TextView contribNotice,
      @NonNull TextView contribPrimaryHint, @NonNull ConstraintLayout contribPrimaryRow,
      @NonNull TextView contribTypeLabel, @NonNull TextView contribTypeValue,
      @NonNull ConstraintLayout contribTypeGroup, @NonNull TextView contribVersionLabel,
      @NonNull ConstraintLayout contribVersionGroup, @NonNull TextView contribVersionHint,
      @NonNull TextView contribVersionValue, @NonNull ConstraintLayout counterGroup,
      @NonNull TextView counterLabel, @NonNull Spinner counterSpinner, @NonNull View divider,
      @NonNull ConstraintLayout infoGroup, @NonNull TextView infoLabel,
      @NonNull TextView infoMessage, @NonNull ScrollView scrollView,
      @NonNull TextView toolbarTitle, @NonNull TextView valueManual,
      @NonNull TextView valueName, @NonNull TextView valuePack,
      @NonNull TextView valuePurchase) {
    // There are no null checks here because bind only reaches the constructor call after every
    // lookup returned non-null.
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.bannerPlaceholder = bannerPlaceholder;
    this.caption = caption;
    this.date = date;
    this.deleteAction = deleteAction;
    this.deleteButton = deleteButton;
    this.duplicateButton = duplicateButton;
    this.editButton = editButton;
    this.favoriteButton = favoriteButton;
    this.filesGroup = filesGroup;
    this.photoGroup = photoGroup;
    this.presetGroup = presetGroup;
    this.votesGroup = votesGroup;
    this.barGroup = barGroup;
    this.barTitle = barTitle;
    this.barVersion = barVersion;
    this.bodyGroup = bodyGroup;
    this.chipResetStatus = chipResetStatus;
    this.continueButton = continueButton;
    this.contribCard = contribCard;
    this.contribDivider = contribDivider;
    this.contribGroup = contribGroup;
    this.contribNotice = contribNotice;
    this.contribPrimaryHint = contribPrimaryHint;
    this.contribPrimaryRow = contribPrimaryRow;
    this.contribTypeLabel = contribTypeLabel;
    this.contribTypeValue = contribTypeValue;
    this.contribTypeGroup = contribTypeGroup;
    this.contribVersionLabel = contribVersionLabel;
    this.contribVersionGroup = contribVersionGroup;
    this.contribVersionHint = contribVersionHint;
    this.contribVersionValue = contribVersionValue;
    this.counterGroup = counterGroup;
    this.counterLabel = counterLabel;
    this.counterSpinner = counterSpinner;
    this.divider = divider;
    this.infoGroup = infoGroup;
    this.infoLabel = infoLabel;
    this.infoMessage = infoMessage;
    this.scrollView = scrollView;
    this.toolbarTitle = toolbarTitle;
    this.valueManual = valueManual;
    this.valueName = valueName;
    this.valuePack = valuePack;
    this.valuePurchase = valuePurchase;
  }

  /**
   * Looks up each required view under rootView and casts it to its field's type. Nothing is
   * cached: each call repeats every lookup and returns a new binding, even for the same rootView.
   */
  @NonNull
  public static ScreenDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The success path returns from inside this labeled block. Any break skips that return, so the
    // code after the block runs only when a lookup came back null, and id then still holds that
    // lookup's id.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Found as a plain View rather than cast, because it is not stored directly but handed to a
      // nested binding.
      View bannerPlaceholder;
      // The id is assigned inside the call's argument list, which still happens before the lookup
      // runs, so a miss here reports bannerPlaceholder correctly.
      bannerPlaceholder = ViewBindings.findChildViewById(rootView, id = R.id.bannerPlaceholder);
      if (bannerPlaceholder == null) {
        break missingId;
      }
      // Called only after the null check above, so the nested bind never receives null; any
      // exception it throws is not caught and leaves this bind unchanged.
      PhotoPlaceHolderBinding bindingBannerPlaceholder = PhotoPlaceHolderBinding.bind(bannerPlaceholder);

      id = R.id.caption;
      TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.deleteAction;
      FrameLayout deleteAction = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (deleteAction == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.duplicateButton;
      ImageView duplicateButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (duplicateButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      ImageView editButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      ImageView favoriteButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      // Only presence is checked, so a view that exists but is hidden still counts as found. Each
      // of these containers is a separate required id.
      id = R.id.filesGroup;
      ConstraintLayout filesGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (filesGroup == null) {
        break missingId;
      }

      id = R.id.photoGroup;
      ConstraintLayout photoGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (photoGroup == null) {
        break missingId;
      }

      id = R.id.presetGroup;
      ConstraintLayout presetGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (presetGroup == null) {
        break missingId;
      }

      id = R.id.votesGroup;
      ConstraintLayout votesGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (votesGroup == null) {
        break missingId;
      }

      id = R.id.barGroup;
      ConstraintLayout barGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (barGroup == null) {
        break missingId;
      }

      id = R.id.barTitle;
      TextView barTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.barVersion;
      TextView barVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (barVersion == null) {
        break missingId;
      }

      id = R.id.bodyGroup;
      ConstraintLayout bodyGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyGroup == null) {
        break missingId;
      }

      id = R.id.chipResetStatus;
      TextView chipResetStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chipResetStatus == null) {
        break missingId;
      }

      // This is the only Button among the lookups. The cast is to Button, so a view of a Button
      // subclass with this id also passes.
      id = R.id.continueButton;
      Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.contribCard;
      CardView contribCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (contribCard == null) {
        break missingId;
      }

      id = R.id.contribDivider;
      View contribDivider = ViewBindings.findChildViewById(rootView, id);
      if (contribDivider == null) {
        break missingId;
      }

      id = R.id.contribGroup;
      ConstraintLayout contribGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contribGroup == null) {
        break missingId;
      }

      id = R.id.contribNotice;
      TextView contribNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contribNotice == null) {
        break missingId;
      }

      id = R.id.contribPrimaryHint;
      TextView contribPrimaryHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contribPrimaryHint == null) {
        break missingId;
      }

      id = R.id.contribPrimaryRow;
      ConstraintLayout contribPrimaryRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contribPrimaryRow == null) {
        break missingId;
      }

      id = R.id.contribTypeLabel;
      TextView contribTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contribTypeLabel == null) {
        break missingId;
      }

      id = R.id.contribTypeValue;
      TextView contribTypeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contribTypeValue == null) {
        break missingId;
      }

      // The group is looked up after its label and value, so if all three are missing the error
      // names contribTypeLabel. Lookup order only decides which missing id is reported first.
      id = R.id.contribTypeGroup;
      ConstraintLayout contribTypeGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contribTypeGroup == null) {
        break missingId;
      }

      id = R.id.contribVersionLabel;
      TextView contribVersionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contribVersionLabel == null) {
        break missingId;
      }

      // Here the group sits between its label and its hint, unlike the type group above;
      // reordering these lookups changes only which id a failure names.
      id = R.id.contribVersionGroup;
      ConstraintLayout contribVersionGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contribVersionGroup == null) {
        break missingId;
      }

      id = R.id.contribVersionHint;
      TextView contribVersionHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contribVersionHint == null) {
        break missingId;
      }

      id = R.id.contribVersionValue;
      TextView contribVersionValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contribVersionValue == null) {
        break missingId;
      }

      id = R.id.counterGroup;
      ConstraintLayout counterGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (counterGroup == null) {
        break missingId;
      }

      id = R.id.counterLabel;
      TextView counterLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counterLabel == null) {
        break missingId;
      }

      id = R.id.counterSpinner;
      Spinner counterSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (counterSpinner == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.infoGroup;
      ConstraintLayout infoGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      id = R.id.infoLabel;
      TextView infoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.id.infoMessage;
      TextView infoMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoMessage == null) {
        break missingId;
      }

      // The search covers views nested anywhere below the root, not just its direct children, so
      // this view need not sit at the top level of the layout.
      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.valueManual;
      TextView valueManual = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueManual == null) {
        break missingId;
      }

      id = R.id.valueName;
      TextView valueName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueName == null) {
        break missingId;
      }

      id = R.id.valuePack;
      TextView valuePack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valuePack == null) {
        break missingId;
      }

      // This is the last lookup: passing this check means every id was found.
      id = R.id.valuePurchase;
      TextView valuePurchase = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valuePurchase == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups.
      // bindingBannerPlaceholder is passed in place of the raw banner view, and the arguments must
      // follow the constructor's parameter list.
      return new ScreenDetailBinding((ConstraintLayout) rootView, appBar, backButton,
          bindingBannerPlaceholder, caption, date, deleteAction, deleteButton, duplicateButton,
          editButton, favoriteButton, filesGroup, photoGroup, presetGroup, votesGroup, barGroup,
          barTitle, barVersion, bodyGroup, chipResetStatus, continueButton, contribCard,
          contribDivider, contribGroup, contribNotice, contribPrimaryHint, contribPrimaryRow,
          contribTypeLabel, contribTypeValue, contribTypeGroup, contribVersionLabel,
          contribVersionGroup, contribVersionHint, contribVersionValue, counterGroup,
          counterLabel, counterSpinner, divider, infoGroup, infoLabel, infoMessage, scrollView,
          toolbarTitle, valueManual, valueName, valuePack, valuePurchase);
    }
    // getResourceName turns the int id left by the failed lookup into a full name of the form
    // package:type/entry. For example, a missing valueName gives a name ending in :id/valueName.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure, so callers never receive a partly filled binding; the first
    // missing id aborts the whole bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers get
   * the root without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
