/*
 * Needs a ConstraintLayout root and exactly one descendant, a VideoView. bind finds that view by
 * resource id and then either returns a binding holding both or throws NullPointerException naming
 * the id. The labelled block matches the multi-view bindings, so the failure path reads id after
 * the break.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a screen holding a single VideoView under a ConstraintLayout root.
 */
public final class ActivityRepairVideoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final VideoView videoView;

    private ActivityRepairVideoBinding(ConstraintLayout rootView, VideoView videoView) {
        this.rootView = rootView;
        this.videoView = videoView;
    }

    @NonNull
    public static ActivityRepairVideoBinding bind(@NonNull View rootView) {
        // Kept outside the block so the throw below can still read it after the break.
        int id;
        // Only one ID is checked, so a failure always names this view.
        missingId: {
            id = 2131363215;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityRepairVideoBinding((ConstraintLayout) rootView, videoView);
        }
        // Reached only when the VideoView lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
