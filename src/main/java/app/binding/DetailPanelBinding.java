/*
 * Binds a panel rooted at a ConstraintLayout that holds an ImageButton, a TextView, a nested
 * ConstraintLayout and seven included sub-layouts, each wrapped in its own binding type. bind
 * checks the required ids in a fixed order. For each include it fetches the child as a plain View
 * and at once hands it to that type's bind, so those nested calls are interleaved with the lookups
 * here. The finished binding keeps the nested bindings rather than the raw include views, and
 * getRoot returns the same root that was passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThumbnailPlaceHolderBinding cameraCard;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final PlaceHolderViewBinding footerInclude;

  @NonNull
  public final PlaceHolderBinding2 searchInclude;

  @NonNull
  public final PasswordFieldBinding menuInclude;

  @NonNull
  public final PlaceHolderViewBinding2 permissionCard;

  @NonNull
  public final PlaceHolderBinding5 primaryCard;

  @NonNull
  public final HeaderBinding settingsCard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Parameter names follow bind's local variables, not the fields: headerInclude is stored as
   * cameraCard, listInclude as permissionCard, emptyInclude as primaryCard and toolbarInclude as
   * settingsCard, so position, not name, decides which field receives each value.
   */
  private DetailPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThumbnailPlaceHolderBinding headerInclude, @NonNull ImageButton closeButton,
      @NonNull PlaceHolderViewBinding footerInclude,
      @NonNull PlaceHolderBinding2 searchInclude, @NonNull PasswordFieldBinding menuInclude,
      @NonNull PlaceHolderViewBinding2 listInclude, @NonNull PlaceHolderBinding5 emptyInclude,
      @NonNull HeaderBinding toolbarInclude, @NonNull TextView titleText,
      @NonNull ConstraintLayout bottomLayout) {
    this.rootView = rootView;
    this.cameraCard = headerInclude;
    this.closeButton = closeButton;
    this.footerInclude = footerInclude;
    this.searchInclude = searchInclude;
    this.menuInclude = menuInclude;
    this.permissionCard = listInclude;
    this.primaryCard = emptyInclude;
    this.settingsCard = toolbarInclude;
    this.titleText = titleText;
    this.bottomLayout = bottomLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = 2131361962;
      // Includes are fetched with no cast here; any type check on the include's root is left to
      // the nested binding's bind.
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // The nested binding is built before the next id is looked up, so if it throws, the later
      // children here are never checked.
      ThumbnailPlaceHolderBinding binding_headerInclude = ThumbnailPlaceHolderBinding.bind(headerInclude);

      id = 2131362070;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131362256;
      View footerInclude = ViewBindings.findChildViewById(rootView, id);
      if (footerInclude == null) {
        break missingId;
      }
      PlaceHolderViewBinding binding_footerInclude = PlaceHolderViewBinding.bind(footerInclude);

      id = 2131362299;
      View searchInclude = ViewBindings.findChildViewById(rootView, id);
      if (searchInclude == null) {
        break missingId;
      }
      PlaceHolderBinding2 binding_searchInclude = PlaceHolderBinding2.bind(searchInclude);

      id = 2131362439;
      View menuInclude = ViewBindings.findChildViewById(rootView, id);
      if (menuInclude == null) {
        break missingId;
      }
      PasswordFieldBinding binding_menuInclude = PasswordFieldBinding.bind(menuInclude);

      id = 2131362450;
      View listInclude = ViewBindings.findChildViewById(rootView, id);
      if (listInclude == null) {
        break missingId;
      }
      PlaceHolderViewBinding2 binding_listInclude = PlaceHolderViewBinding2.bind(listInclude);

      id = 2131362451;
      View emptyInclude = ViewBindings.findChildViewById(rootView, id);
      if (emptyInclude == null) {
        break missingId;
      }
      PlaceHolderBinding5 binding_emptyInclude = PlaceHolderBinding5.bind(emptyInclude);

      id = 2131362558;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      HeaderBinding binding_toolbarInclude = HeaderBinding.bind(toolbarInclude);

      id = 2131362646;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363162;
      // Besides the root, this child must also be a ConstraintLayout, or the cast throws
      // ClassCastException.
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The root cast happens last, after all direct children and nested bindings have been built.
      return new DetailPanelBinding((ConstraintLayout) rootView, binding_headerInclude, closeButton,
          binding_footerInclude, binding_searchInclude, binding_menuInclude, binding_listInclude,
          binding_emptyInclude, binding_toolbarInclude, titleText, bottomLayout);
    }
    // Only a break above reaches this point, never an error from a nested bind, so id names the
    // direct child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
