/*
 * Holds the app bar, back button, footer, header, list and title of a screen with a
 * ConstraintLayout root. bind fetches the six children by R.id constant in that fixed order, app
 * bar first and title last, and throws a NullPointerException naming the first one absent. Only
 * when all six are found does it cast the root and call the private constructor, so every public
 * field is non-null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;

import jp.co.alvador.snowpeak.R;

/**
 * Binding for fragment_repair_info_detail_list.
 */
public final class FragmentRepairInfoDetailListBinding implements ViewBinding {
  /**
   * The view given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView repairInfoDetailFooter;

  @NonNull
  public final TextView repairInfoDetailHeader;

  @NonNull
  public final RecyclerView repairInfoDetailList;

  @NonNull
  public final TextView repairInfoDetailTitle;

  private FragmentRepairInfoDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView buttonBack,
      @NonNull TextView repairInfoDetailFooter,
      @NonNull TextView repairInfoDetailHeader,
      @NonNull RecyclerView repairInfoDetailList,
      @NonNull TextView repairInfoDetailTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonBack = buttonBack;
    this.repairInfoDetailFooter = repairInfoDetailFooter;
    this.repairInfoDetailHeader = repairInfoDetailHeader;
    this.repairInfoDetailList = repairInfoDetailList;
    this.repairInfoDetailTitle = repairInfoDetailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepairInfoDetailListBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // A break skips the return at the end of the block, leaving id on the lookup that failed for
    // the throw below.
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

      id = R.id.repairInfoDetailFooter;
      TextView repairInfoDetailFooter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (repairInfoDetailFooter == null) {
        break missingId;
      }

      // The header is checked after the footer, so when both are absent the message names
      // repairInfoDetailFooter.
      id = R.id.repairInfoDetailHeader;
      TextView repairInfoDetailHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (repairInfoDetailHeader == null) {
        break missingId;
      }

      id = R.id.repairInfoDetailList;
      // The cast requires a RecyclerView or a subclass. Another widget type at this id throws
      // ClassCastException instead of the missing-view error.
      RecyclerView repairInfoDetailList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (repairInfoDetailList == null) {
        break missingId;
      }

      id = R.id.repairInfoDetailTitle;
      TextView repairInfoDetailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (repairInfoDetailTitle == null) {
        break missingId;
      }

      // Reached only with all six locals non-null. The root cast here throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentRepairInfoDetailListBinding((ConstraintLayout) rootView,
          appBarLayout,
          buttonBack,
          repairInfoDetailFooter,
          repairInfoDetailHeader,
          repairInfoDetailList,
          repairInfoDetailTitle);
    }
    // getResourceName gives the full package:id/name form of the failed id, and throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
