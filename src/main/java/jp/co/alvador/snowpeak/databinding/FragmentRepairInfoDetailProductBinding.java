/*
 * Gives typed, final references to a root and four child views. bind finds each id under the given
 * root and stops at the first one it cannot find. Only when all four are found does it call the
 * private constructor, which just stores the views. getRoot returns the root that bind received.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;

import jp.co.alvador.snowpeak.R;

/**
 * Binding for fragment_repair_info_detail_product.
 */
public final class FragmentRepairInfoDetailProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ConstraintLayout repairProductExist;

  @NonNull
  public final ConstraintLayout repairProductNotExist;

  private FragmentRepairInfoDetailProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView buttonBack,
      @NonNull ConstraintLayout repairProductExist,
      @NonNull ConstraintLayout repairProductNotExist) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonBack = buttonBack;
    this.repairProductExist = repairProductExist;
    this.repairProductNotExist = repairProductNotExist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepairInfoDetailProductBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the block with id still set to that lookup's constant. Success
    // returns from inside the block, so the throw below runs only on a miss.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageView buttonBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.repairProductExist;
      ConstraintLayout repairProductExist = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (repairProductExist == null) {
        break missingId;
      }

      id = R.id.repairProductNotExist;
      ConstraintLayout repairProductNotExist = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (repairProductNotExist == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // first. A root that is not a ConstraintLayout then throws ClassCastException here.
      return new FragmentRepairInfoDetailProductBinding((ConstraintLayout) rootView,
          appBarLayout,
          buttonBack,
          repairProductExist,
          repairProductNotExist);
    }
    // Example: if buttonBack is absent, id still holds R.id.buttonBack, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
