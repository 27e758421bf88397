/*
 * Gives fragment code typed, final references to eight views of an inflated layout whose root is a
 * ConstraintLayout, so each view is looked up once rather than on every use. The static bind
 * method is the only way to build an instance. It searches rootView for each required child by
 * resource id in a fixed order, leaves a labeled block at the first one that is absent, and throws
 * with that id's name. When all eight are found it hands them to the private constructor, which
 * only stores them, and getRoot then returns the root that bind received.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;

import jp.co.alvador.snowpeak.R;

/**
 * Binding for fragment_repair_info_detail_last_check.
 */
public final class FragmentRepairInfoDetailLastCheckBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is the view passed to bind, not one of the
   * children found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Does no checking of its own, because every argument has already passed bind's null checks.
   */
  private FragmentRepairInfoDetailLastCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageView buttonBack,
      @NonNull ConstraintLayout loadingLayout,
      @NonNull TextView loadingText,
      @NonNull Button nextButton,
      @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomLayout = bottomLayout;
    this.buttonBack = buttonBack;
    this.loadingLayout = loadingLayout;
    this.loadingText = loadingText;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout root itself. It is cast to ConstraintLayout only after all eight
   * children are found, so a root of another class fails with ClassCastException rather than with
   * the missing-view message.
   */
  @NonNull
  public static FragmentRepairInfoDetailLastCheckBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // A break skips the return below, so control reaches the throw with id still set to the lookup
    // that failed. If bottomLayout and nextButton are both missing, id is R.id.bottomLayout,
    // because that check runs first.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageView buttonBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Arguments are matched to the constructor by position, so they must follow its parameter
      // order.
      return new FragmentRepairInfoDetailLastCheckBinding((ConstraintLayout) rootView,
          appBarLayout,
          bottomLayout,
          buttonBack,
          loadingLayout,
          loadingText,
          nextButton,
          recyclerView,
          scrollView);
    }
    // Runs only when a lookup failed, so a complete layout never pays for the name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
