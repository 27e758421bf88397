/*
 * Fetches eight child views of an inflated layout by resource ID and wraps a ninth, included view
 * in a PhotoPlaceHolderBinding. A private constructor stores the results, and getRoot returns the
 * root that bind received. Lookups run in ascending ID order, while the constructor lists its
 * parameters in another order, with captionText first and icon third. The final call therefore
 * maps each local to its field purely by position. Any absent ID stops bind with a
 * NullPointerException naming it.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.PhotoPlaceHolderBinding;

import android.view.View;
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
 * Holds a RecyclerView, a Toolbar and a nested PhotoPlaceHolderBinding. The constructor is
 * private, so bind on an already inflated root is the only way to get an instance.
 */
public final class FragmentPointGiftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout infoRow;

  /**
   * Filled from the constructor parameter photo, which bind sets to the PhotoPlaceHolderBinding
   * built from the view at 2131362558.
   */
  @NonNull
  public final PhotoPlaceHolderBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * subtitleText and titleText are adjacent TextView parameters, so swapping them at the call site
   * compiles but exchanges the two fields.
   */
  private FragmentPointGiftsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView captionText,
      @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull LinearLayout infoRow,
      @NonNull PhotoPlaceHolderBinding photo, @NonNull RecyclerView recyclerView,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.container = container;
    this.icon = icon;
    this.infoRow = infoRow;
    // The parameter photo is stored under the field name header.
    this.header = photo;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentPointGiftsBinding bind(@NonNull View rootView) {
    // id holds the view ID looked up last, so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131361988;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // A ConstraintLayout child found by ID. It is a separate view from the root, which bind also
      // casts to ConstraintLayout at the end.
      id = 2131362274;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362558;
      // ScreenBinding uses this same ID for its header. The view is kept as a plain View and
      // wrapped by PhotoPlaceHolderBinding.bind right after the null check.
      View photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      // Any failure inside the nested bind surfaces before infoRow and the later views are looked
      // up.
      PhotoPlaceHolderBinding binding_photo = PhotoPlaceHolderBinding.bind(photo);

      id = 2131362581;
      LinearLayout infoRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = 2131362689;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131362690;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362699;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only the presence and class of the RecyclerView are checked here. No adapter or layout
      // manager is set in this code.
      id = 2131362816;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363162;
      // DetailPanelBinding2 casts this same ID to ConstraintLayout. This cast holds only for roots
      // from a layout that declares the ID as a Toolbar.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type throws
      // ClassCastException instead.
      return new FragmentPointGiftsBinding((ConstraintLayout) rootView, captionText, container, icon,
          infoRow, binding_photo, recyclerView, subtitleText, titleText, toolbar);
    }
    // Reached only through a break, so id names the absent view. For example, if everything up to
    // recyclerView passed, it is 2131363162.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, cast once at construction.
    return rootView;
  }
}
