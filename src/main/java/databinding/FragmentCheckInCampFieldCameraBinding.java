/*
 * Binds a ConstraintLayout whose header and footer are includes with their own bindings and whose
 * content is a plain ConstraintLayout. bind checks the three children in header, content, footer
 * order and binds each include as soon as its view is found. The resulting object exposes the
 * nested ButtonTextBinding and CameraPreviewBinding rather than the include roots.
 */
package databinding;

import app.binding.ButtonTextBinding;
import app.binding.CameraPreviewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.alvador.snowpeak.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable: every field is final and is set once by the private constructor that bind calls.
 */
public final class FragmentCheckInCampFieldCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonTextBinding headerInclude;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the nested binding built from the footerInclude view, not the view itself.
   */
  @NonNull
  public final CameraPreviewBinding footerInclude;

  private FragmentCheckInCampFieldCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonTextBinding headerInclude, @NonNull ConstraintLayout contentLayout,
      @NonNull CameraPreviewBinding footerInclude) {
    this.rootView = rootView;
    this.headerInclude = headerInclude;
    this.contentLayout = contentLayout;
    this.footerInclude = footerInclude;
  }

  @NonNull
  public static FragmentCheckInCampFieldCameraBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // The header include is read from the contentHeader id and bound at once. Failures inside
      // its bind surface before container is checked.
      id = R.id.contentHeader;
      // Typed as a plain View, because only its presence is checked before ButtonTextBinding.bind
      // takes over.
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      ButtonTextBinding binding_headerInclude = ButtonTextBinding.bind(headerInclude);

      // The contentLayout field is read from the container id.
      id = R.id.container;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footerInclude;
      // Example: a layout with contentHeader and container but no footerInclude breaks here with
      // id at R.id.footerInclude, after ButtonTextBinding.bind has already run.
      View footerInclude = ViewBindings.findChildViewById(rootView, id);
      if (footerInclude == null) {
        break missingId;
      }
      // CameraPreviewBinding.bind runs last, so its failures surface only after both earlier views
      // were found.
      CameraPreviewBinding binding_footerInclude = CameraPreviewBinding.bind(footerInclude);

      // Both nested bindings exist by this point; a root of the wrong type now throws
      // ClassCastException.
      return new FragmentCheckInCampFieldCameraBinding((ConstraintLayout) rootView, binding_headerInclude,
          contentLayout, binding_footerInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root that bind received, as a ConstraintLayout.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
