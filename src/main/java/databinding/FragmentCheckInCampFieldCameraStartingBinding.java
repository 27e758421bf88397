/*
 * Binds a ConstraintLayout built from two includes and exposes each one as its own nested binding
 * rather than as a View. bind finds the top include and binds it with ShopDetailBinding, then does
 * the same for the bottom one with DetailPanelBinding. It throws with the resource name of
 * whichever include view is absent.
 */
package databinding;

import app.binding.DetailPanelBinding;
import app.binding.ShopDetailBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.alvador.snowpeak.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCheckInCampFieldCameraStartingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShopDetailBinding mapContent;

  @NonNull
  public final DetailPanelBinding statusContent;

  /**
   * The parameters keep the include ids' names while the fields rename them: topInclude goes to
   * mapContent and bottomInclude to statusContent.
   */
  private FragmentCheckInCampFieldCameraStartingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShopDetailBinding topInclude, @NonNull DetailPanelBinding bottomInclude) {
    this.rootView = rootView;
    this.mapContent = topInclude;
    this.statusContent = bottomInclude;
  }

  /**
   * Both children are includes, each bound by its own class as soon as it is found. A failure in
   * the top include's bind surfaces before bottomInclude is even looked up.
   */
  @NonNull
  public static FragmentCheckInCampFieldCameraStartingBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.topInclude;
      View topInclude = ViewBindings.findChildViewById(rootView, id);
      if (topInclude == null) {
        break missingId;
      }
      ShopDetailBinding binding_topInclude = ShopDetailBinding.bind(topInclude);

      // Example: if topInclude is found but bottomInclude is not, id is R.id.bottomInclude at the
      // break, though ShopDetailBinding.bind has already run.
      id = R.id.bottomInclude;
      View bottomInclude = ViewBindings.findChildViewById(rootView, id);
      if (bottomInclude == null) {
        break missingId;
      }
      DetailPanelBinding binding_bottomInclude = DetailPanelBinding.bind(bottomInclude);

      // The root cast comes after both nested binds, so their failures take precedence over a
      // wrong root type.
      return new FragmentCheckInCampFieldCameraStartingBinding((ConstraintLayout) rootView, binding_topInclude,
          binding_bottomInclude);
    }
    // Only reached when topInclude or bottomInclude itself is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
