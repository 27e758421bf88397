/*
 * Looks up every required child of an already inflated layout by resource ID and keeps each one in
 * a public final field, so callers use the fields instead of searching the view tree themselves.
 * bind walks a fixed sequence of IDs, casting each result to its view class. Partway through, it
 * wraps one included view in a HeaderBinding. It calls the private constructor only after the last
 * lookup succeeds, and the constructor only copies its arguments into fields. If any ID is absent,
 * bind ends with a NullPointerException that carries that ID's resource name, and no instance is
 * created.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.HeaderBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a layout with a ConstraintLayout root: twenty-seven child views plus one binding for an
 * included layout. Each field is non-null because bind() checks every lookup before construction.
 */
public final class FragmentOrderHistoryDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same view object passed to bind, cast to
   * ConstraintLayout after every child lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerImage;

  /**
   * Filled from the constructor parameter avatarImage, which bind sets to the ImageView found at
   * 2131362317. Field and parameter carry different names but hold one view.
   */
  @NonNull
  public final ImageView heartButton;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView nameText;

  /**
   * Holds the result of HeaderBinding.bind for the included root, not the included view itself.
   */
  @NonNull
  public final HeaderBinding includedBar;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView lineOneText;

  @NonNull
  public final TextView lineTwoText;

  @NonNull
  public final TextView lineThreeText;

  @NonNull
  public final TextView lineFourText;

  @NonNull
  public final RecyclerView listView;

  /**
   * listView (2131362814) and gridView (2131362819) are both RecyclerView, so exchanging their IDs
   * in bind still compiles and runs, with each field bound to the other list.
   */
  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView totalText;

  /**
   * Receives the constructor parameter primaryButton, which is the Button found at 2131363159.
   */
  @NonNull
  public final Button toInstructions;

  /**
   * Receives the constructor parameter secondaryButton, which is the Button found at 2131363160.
   */
  @NonNull
  public final Button toProductPage;

  /**
   * This is the AppCompat Toolbar, not android.widget.Toolbar, so the view at 2131363162 must be
   * that class or a subclass for bind's cast to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout detailLayout;

  /**
   * Parameter order must match the call in bind() exactly. Many neighbouring parameters share a
   * type, such as the long run of TextViews, so a swap still compiles and silently puts views in
   * the wrong fields.
   */
  private FragmentOrderHistoryDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView headerImage,
      @NonNull ImageView avatarImage, @NonNull ConstraintLayout cardLayout,
      @NonNull View dividerTop, @NonNull ConstraintLayout contentLayout,
      @NonNull View dividerBottom, @NonNull TextView nameText, @NonNull HeaderBinding includedBar,
      @NonNull TextView emailText, @NonNull ImageView iconImage, @NonNull TextView lineOneText,
      @NonNull TextView lineTwoText, @NonNull TextView lineThreeText,
      @NonNull TextView lineFourText, @NonNull RecyclerView listView,
      @NonNull RecyclerView gridView, @NonNull ConstraintLayout footerLayout,
      @NonNull View footerDivider, @NonNull TextView priceText, @NonNull TextView countText,
      @NonNull TextView totalText, @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull Toolbar toolbar, @NonNull TextView statusText, @NonNull TextView dateText,
      @NonNull TextView timeText, @NonNull LinearLayout detailLayout) {
    // Plain assignments with no checks of their own. The non-null guarantee comes from bind, which
    // is the only caller because the constructor is private.
    this.rootView = rootView;
    this.headerImage = headerImage;
    // The parameter avatarImage is stored in heartButton. Renaming either side leaves this mapping
    // to this one assignment.
    this.heartButton = avatarImage;
    this.cardLayout = cardLayout;
    this.dividerTop = dividerTop;
    this.contentLayout = contentLayout;
    this.dividerBottom = dividerBottom;
    this.nameText = nameText;
    this.includedBar = includedBar;
    this.emailText = emailText;
    this.iconImage = iconImage;
    this.lineOneText = lineOneText;
    this.lineTwoText = lineTwoText;
    this.lineThreeText = lineThreeText;
    this.lineFourText = lineFourText;
    this.listView = listView;
    this.gridView = gridView;
    this.footerLayout = footerLayout;
    this.footerDivider = footerDivider;
    this.priceText = priceText;
    this.countText = countText;
    this.totalText = totalText;
    // primaryButton goes to toInstructions and secondaryButton to toProductPage. The mapping is
    // purely by parameter position.
    this.toInstructions = primaryButton;
    this.toProductPage = secondaryButton;
    this.toolbar = toolbar;
    this.statusText = statusText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.detailLayout = detailLayout;
  }

  /**
   * rootView must be a ConstraintLayout, or the final cast throws ClassCastException after every
   * lookup has succeeded. Ids are checked in ascending order, so only the first absent one in that
   * order reaches the error message.
   */
  @NonNull
  public static FragmentOrderHistoryDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A labeled block gives all the misses a single exit. break skips the return at the end of the
    // block and falls through to the error code after it.
    missingId: {
      // id is always set before its lookup, never after, so after a break it holds exactly the ID
      // whose lookup returned null.
      id = 2131362006;
      // The cast runs before the null check. Casting null is allowed, but a view of another class
      // at this ID throws ClassCastException instead of the missing-view error.
      ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      // Worked case: if 2131362006 was found but this lookup returns null, break leaves id at
      // 2131362317, and getResourceName receives that value.
      id = 2131362317;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362439;
      ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = 2131362499;
      // Declared as a plain View, so any view class with this ID is accepted. Only an absent view
      // fails.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = 2131362510;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362513;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = 2131362515;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The same ID 2131362558 is also read as an include root in the two point-gift bindings
      // below, where PhotoPlaceHolderBinding wraps it instead of HeaderBinding.
      id = 2131362558;
      // The include's root is looked up as a plain View and given straight to HeaderBinding.bind.
      // Anything that call throws escapes from here, before any id after this one is checked.
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      HeaderBinding binding_includedBar = HeaderBinding.bind(includedBar);

      id = 2131362723;
      TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = 2131362744;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362752;
      TextView lineOneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lineOneText == null) {
        break missingId;
      }

      id = 2131362766;
      TextView lineTwoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lineTwoText == null) {
        break missingId;
      }

      id = 2131362767;
      TextView lineThreeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lineThreeText == null) {
        break missingId;
      }

      id = 2131362769;
      TextView lineFourText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lineFourText == null) {
        break missingId;
      }

      id = 2131362814;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131362819;
      RecyclerView gridView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = 2131363003;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363009;
      // Like the other dividers, this is kept as a plain View, so its class is never checked, only
      // its presence.
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = 2131363010;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131363068;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // This cast holds for this layout only. The same id value is bound as footerText in
      // ShopDetailBinding, so matching ids across bindings says nothing about the view class.
      id = 2131363157;
      TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = 2131363159;
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131363160;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // This id is a Toolbar here but a ConstraintLayout in DetailPanelBinding. A view of the
      // wrong class here throws ClassCastException, not the missing-view error below.
      id = 2131363162;
      // Both the cast and the null check happen before statusText, dateText, timeText and
      // detailLayout are looked up.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363178;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363195;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131363205;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131363244;
      // 2131363244 is the highest ID and the last one checked. It is read as a LinearLayout here
      // and in FragmentPointGiftHistoryDetailBinding.
      LinearLayout detailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded and the included binding was built.
      return new FragmentOrderHistoryDetailBinding((ConstraintLayout) rootView, headerImage, avatarImage, cardLayout,
          dividerTop, contentLayout, dividerBottom, nameText, binding_includedBar, emailText,
          iconImage, lineOneText, lineTwoText, lineThreeText, lineFourText, listView, gridView,
          footerLayout, footerDivider, priceText, countText, totalText, primaryButton,
          secondaryButton, toolbar, statusText, dateText, timeText, detailLayout);
    }
    // Names the first id that failed, not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package:type/entry form, and concat appends it to the fixed
    // prefix. If the ID has no resource entry, getResourceName throws Resources.NotFoundException
    // before this throw runs. The label missingId and this local String share a name, but Java
    // keeps labels and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, so callers get the root
   * without casting.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
