/*
 * Binds a camera screen layout rooted in a ConstraintLayout to ten child views, among them a
 * CameraX PreviewView, a capture ImageButton and two nested ConstraintLayouts. bind looks the
 * children up one at a time in a fixed order, with each lookup nested inside the success of the
 * one before. It builds the binding only when all ten exist, and otherwise throws a
 * NullPointerException naming the first missing ID. The private constructor sets every final field
 * once, so instances come from bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CameraPreviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageButton captureButton;

    /**
     * Typed as plain View, like overlayDivider, shutterView and flashView; bind does no cast for
     * these, so a view of any class with the matching ID is accepted.
     */
    public final View topDivider;

    public final TextView titleText;

    public final TextView subtitleText;

    public final PreviewView previewView;

    public final ConstraintLayout overlayLayout;

    public final View overlayDivider;

    public final ConstraintLayout controlsLayout;

    public final View shutterView;

    public final View flashView;

    private CameraPreviewBinding(ConstraintLayout rootView, ImageButton captureButton,
                                 View topDivider, TextView titleText, TextView subtitleText, PreviewView previewView,
                                 ConstraintLayout overlayLayout, View overlayDivider, ConstraintLayout controlsLayout,
                                 View shutterView, View flashView) {
        this.rootView = rootView;
        this.captureButton = captureButton;
        this.topDivider = topDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.previewView = previewView;
        this.overlayLayout = overlayLayout;
        this.overlayDivider = overlayDivider;
        this.controlsLayout = controlsLayout;
        this.shutterView = shutterView;
        this.flashView = flashView;
    }

    /**
     * Lookups go through ViewBindings.findChildViewById, which returns null for an absent ID
     * instead of throwing, and that null decides each branch; view must be the layout root, since
     * the final cast to ConstraintLayout throws ClassCastException for any other root type.
     */
    public static CameraPreviewBinding bind(View view) {
        // The id is overwritten before each of the ten lookups; with nine children found and
        // flashView absent, every check passes until the last, control leaves all the ifs, and id
        // still holds flashView's ID.
        int id;
        id = 2131362070;
        ImageButton captureButton = (ImageButton) ViewBindings.findChildViewById(view, 2131362070);
        if (captureButton != null) {
            id = 2131362419;
            View topDivider = ViewBindings.findChildViewById(view, 2131362419);
            if (topDivider != null) {
                id = 2131362495;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362495);
                if (titleText != null) {
                    id = 2131362646;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131362646);
                    if (subtitleText != null) {
                        id = 2131362720;
                        // A view with this ID that is not a PreviewView throws ClassCastException
                        // here rather than reaching the missing-view path.
                        PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(view, 2131362720);
                        if (previewView != null) {
                            id = 2131362808;
                            ConstraintLayout overlayLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362808);
                            if (overlayLayout != null) {
                                id = 2131362891;
                                View overlayDivider = ViewBindings.findChildViewById(view, 2131362891);
                                if (overlayDivider != null) {
                                    id = 2131363162;
                                    ConstraintLayout controlsLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363162);
                                    if (controlsLayout != null) {
                                        id = 2131363171;
                                        View shutterView = ViewBindings.findChildViewById(view, 2131363171);
                                        if (shutterView != null) {
                                            id = 2131363196;
                                            View flashView = ViewBindings.findChildViewById(view, 2131363196);
                                            if (flashView != null) {
                                                return new CameraPreviewBinding((ConstraintLayout) view, captureButton, topDivider, titleText, subtitleText, previewView, overlayLayout, overlayDivider, controlsLayout, shutterView, flashView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup, so a successful bind never touches Resources.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
