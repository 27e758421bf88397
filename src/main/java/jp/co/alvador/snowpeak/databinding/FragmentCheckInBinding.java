/*
 * Collects the views of a check-in screen into one object from a root that has already been
 * inflated. bind looks up fourteen children by id under the root and casts ten of them to their
 * view types. The other four are included layouts, each wrapped by CheckInMessageBinding.bind as
 * soon as it is found. The lookups follow the alphabetical order of the field names, so when
 * several views are missing, the one whose name sorts first is reported. Nothing is returned until
 * every lookup has succeeded.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;

import jp.co.alvador.snowpeak.R;
import jp.co.alvador.snowpeak.ui.view.PlaceHolderView;

/**
 * Binding for fragment_check_in. The four message includes each hold one PlaceHolderView.
 */
public final class FragmentCheckInBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout after all lookups. Only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonCheckInHistory;

  @NonNull
  public final Button buttonFindStores;

  @NonNull
  public final FrameLayout checkInProgress;

  @NonNull
  public final ImageView emptyCampFieldBanner;

  @NonNull
  public final ConstraintLayout emptyStoresLayout;

  /**
   * Looked up by its own id directly under the root, separate from the four message includes.
   */
  @NonNull
  public final PlaceHolderView emptyStoresMessage;

  @NonNull
  public final FrameLayout loadingLayout;

  /**
   * The four CheckInMessageBinding fields share one type, so they differ only by the id each was
   * bound from: locationUnavailable, networkError, permissionDenied and playServicesError.
   */
  @NonNull
  public final CheckInMessageBinding locationUnavailable;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final CheckInMessageBinding networkError;

  @NonNull
  public final CheckInMessageBinding permissionDenied;

  @NonNull
  public final CheckInMessageBinding playServicesError;

  @NonNull
  public final RecyclerView storeList;

  /**
   * Parameters follow the lookup order in bind. The four CheckInMessageBinding parameters share a
   * type, and so do the two Buttons, so swapping two of them still compiles and puts a view in the
   * wrong field.
   */
  private FragmentCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull Button buttonCheckInHistory,
      @NonNull Button buttonFindStores,
      @NonNull FrameLayout checkInProgress,
      @NonNull ImageView emptyCampFieldBanner,
      @NonNull ConstraintLayout emptyStoresLayout,
      @NonNull PlaceHolderView emptyStoresMessage,
      @NonNull FrameLayout loadingLayout,
      @NonNull CheckInMessageBinding locationUnavailable,
      @NonNull FrameLayout messageContainer,
      @NonNull CheckInMessageBinding networkError,
      @NonNull CheckInMessageBinding permissionDenied,
      @NonNull CheckInMessageBinding playServicesError,
      @NonNull RecyclerView storeList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonCheckInHistory = buttonCheckInHistory;
    this.buttonFindStores = buttonFindStores;
    this.checkInProgress = checkInProgress;
    this.emptyCampFieldBanner = emptyCampFieldBanner;
    this.emptyStoresLayout = emptyStoresLayout;
    this.emptyStoresMessage = emptyStoresMessage;
    this.loadingLayout = loadingLayout;
    this.locationUnavailable = locationUnavailable;
    this.messageContainer = messageContainer;
    this.networkError = networkError;
    this.permissionDenied = permissionDenied;
    this.playServicesError = playServicesError;
    this.storeList = storeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding only when all fourteen lookups succeed; otherwise it throws
   * NullPointerException naming the first id that was not found.
   */
  @NonNull
  public static FragmentCheckInBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // The explicit cast means a view of another type under this id throws ClassCastException
      // rather than the missing-view message.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonCheckInHistory;
      Button buttonCheckInHistory = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckInHistory == null) {
        break missingId;
      }

      id = R.id.buttonFindStores;
      Button buttonFindStores = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonFindStores == null) {
        break missingId;
      }

      id = R.id.checkInProgress;
      FrameLayout checkInProgress = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkInProgress == null) {
        break missingId;
      }

      id = R.id.emptyCampFieldBanner;
      ImageView emptyCampFieldBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyCampFieldBanner == null) {
        break missingId;
      }

      id = R.id.emptyStoresLayout;
      ConstraintLayout emptyStoresLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyStoresLayout == null) {
        break missingId;
      }

      id = R.id.emptyStoresMessage;
      PlaceHolderView emptyStoresMessage = (PlaceHolderView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStoresMessage == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.locationUnavailable;
      // Fetched as a plain View, because CheckInMessageBinding.bind reads the views inside it
      // rather than this method.
      View locationUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (locationUnavailable == null) {
        break missingId;
      }
      // Runs before messageContainer is looked up, so if it throws, none of the later lookups
      // happen.
      CheckInMessageBinding binding_locationUnavailable = CheckInMessageBinding.bind(locationUnavailable);

      id = R.id.messageContainer;
      FrameLayout messageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.networkError;
      View networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }
      CheckInMessageBinding binding_networkError = CheckInMessageBinding.bind(networkError);

      id = R.id.permissionDenied;
      View permissionDenied = ViewBindings.findChildViewById(rootView, id);
      if (permissionDenied == null) {
        break missingId;
      }
      CheckInMessageBinding binding_permissionDenied = CheckInMessageBinding.bind(permissionDenied);

      id = R.id.playServicesError;
      View playServicesError = ViewBindings.findChildViewById(rootView, id);
      if (playServicesError == null) {
        break missingId;
      }
      CheckInMessageBinding binding_playServicesError = CheckInMessageBinding.bind(playServicesError);

      id = R.id.storeList;
      RecyclerView storeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (storeList == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a ConstraintLayout fails only after
      // all views and the four message bindings were built.
      return new FragmentCheckInBinding((ConstraintLayout) rootView,
          appBarLayout,
          buttonCheckInHistory,
          buttonFindStores,
          checkInProgress,
          emptyCampFieldBanner,
          emptyStoresLayout,
          emptyStoresMessage,
          loadingLayout,
          binding_locationUnavailable,
          messageContainer,
          binding_networkError,
          binding_permissionDenied,
          binding_playServicesError,
          storeList);
    }
    // Example: if both networkError and storeList are absent, id still holds R.id.networkError
    // here, because the block was left at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
