/*
 * Binds an inflated layout into sixteen typed fields, four of which are themselves bindings for
 * included sub-layouts. bind walks the R.id IDs in a fixed order inside a labelled block. Each
 * miss breaks out with id still holding the failed lookup, and the shared tail turns that into a
 * NullPointerException naming the resource. Included views are found as plain Views and passed
 * straight to their own bind, so their checks interleave with this method's lookups. Only after
 * everything succeeds is the root cast and the private constructor called; callers then read the
 * public final fields.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.EmptyPlaceHolderBinding;
import app.binding.EmptyRootBinding;
import app.binding.PhotoPlaceHolderBinding;
import app.binding.PlaceHolderBinding4;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.alvador.snowpeak.R;
import jp.co.alvador.snowpeak.ui.view.PlaceHolderView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the main screen's views plus four nested bindings. Each included section is exposed as its
 * own binding rather than as a raw View.
 */
public final class FragmentStoreMapBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Holds the view found under R.id.logoImage. The constructor parameter keeps that name, but the
   * field does not.
   */
  @NonNull
  public final ImageView buttonFilterStores;

  /**
   * Found under R.id.placeHolder and typed as the project's PlaceHolderView, so a plain View under
   * that ID fails the implicit cast in bind.
   */
  @NonNull
  public final PlaceHolderView placeholder;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Binding for the view found under R.id.headerSection, stored under this field name. The
   * included root itself is not kept as a separate field here.
   */
  @NonNull
  public final EmptyRootBinding layoutLoading;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FrameLayout sideFrame;

  /**
   * Like layoutLoading, this field and listSection and bottomSection hold nested bindings rather
   * than Views. Code that needs an included view must go through its nested binding.
   */
  @NonNull
  public final PhotoPlaceHolderBinding footerSection;

  @NonNull
  public final EmptyPlaceHolderBinding listSection;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final PlaceHolderBinding4 bottomSection;

  /**
   * Assigns by position with no checks. logoImage, placeHolder and headerSection land in fields
   * with other names, so the argument order in bind and this parameter list must be kept in step.
   */
  private FragmentStoreMapBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull FrameLayout contentFrame, @NonNull ImageView logoImage,
      @NonNull PlaceHolderView placeHolder, @NonNull ConstraintLayout detailLayout,
      @NonNull ScrollView scrollView, @NonNull EmptyRootBinding headerSection,
      @NonNull FragmentContainerView fragmentContainer, @NonNull FrameLayout sideFrame,
      @NonNull PhotoPlaceHolderBinding footerSection, @NonNull EmptyPlaceHolderBinding listSection,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout bottomFrame,
      @NonNull PlaceHolderBinding4 bottomSection) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentFrame = contentFrame;
    this.buttonFilterStores = logoImage;
    this.placeholder = placeHolder;
    this.detailLayout = detailLayout;
    this.scrollView = scrollView;
    this.layoutLoading = headerSection;
    this.fragmentContainer = fragmentContainer;
    this.sideFrame = sideFrame;
    this.footerSection = footerSection;
    this.listSection = listSection;
    this.recyclerView = recyclerView;
    this.bottomFrame = bottomFrame;
    this.bottomSection = bottomSection;
  }

  /**
   * Looks up sixteen ids in the order below and stops at the first null. Here every id matches its
   * field name.
   */
  @NonNull
  public static FragmentStoreMapBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can still read the last value
    // assigned.
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.appBar;
      // The local's type sets the implicit cast of the generic result. A view of another class
      // under this ID throws ClassCastException here instead of being reported as missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.headerSection;
      // Included layouts are fetched as a plain View and handed to their own bind. Those checks
      // run at once, before any id further down is looked up.
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // Any exception raised inside this nested bind escapes unchanged and never reaches the
      // message at the end of this method.
      EmptyRootBinding binding_headerSection = EmptyRootBinding.bind(headerSection);

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.sideFrame;
      FrameLayout sideFrame = ViewBindings.findChildViewById(rootView, id);
      if (sideFrame == null) {
        break missingId;
      }

      id = R.id.footerSection;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      // Runs before R.id.listSection is looked up. If listSection or any later view is missing,
      // this nested binding is simply discarded.
      PhotoPlaceHolderBinding binding_footerSection = PhotoPlaceHolderBinding.bind(footerSection);

      id = R.id.listSection;
      View listSection = ViewBindings.findChildViewById(rootView, id);
      if (listSection == null) {
        break missingId;
      }
      EmptyPlaceHolderBinding binding_listSection = EmptyPlaceHolderBinding.bind(listSection);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.bottomFrame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.bottomSection;
      View bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }
      // For PlaceHolderBinding4 the included root must itself be a PlaceHolderView, or its cast
      // throws ClassCastException.
      PlaceHolderBinding4 binding_bottomSection = PlaceHolderBinding4.bind(bottomSection);

      // The root cast comes last, so every lookup and every nested bind has already succeeded
      // before a wrong root type can fail.
      return new FragmentStoreMapBinding((ConstraintLayout) rootView, appBar, primaryButton,
          secondaryButton, contentFrame, logoImage, placeHolder, detailLayout, scrollView,
          binding_headerSection, fragmentContainer, sideFrame, binding_footerSection,
          binding_listSection, recyclerView, bottomFrame, binding_bottomSection);
    }
    // Only the first failed lookup made by this method is named here. Misses reported by the
    // nested binds pass through as they were thrown.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if R.id.sideFrame is absent, the first ten lookups and the headerSection bind have
    // already run. id then equals R.id.sideFrame, and the message ends with that entry's resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    // Declared as ConstraintLayout, narrowing ViewBinding's View return type, so callers need no
    // cast.
    return rootView;
  }
}
