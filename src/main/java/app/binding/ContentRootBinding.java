/*
 * Wraps a view that is itself the ConstraintLayout of interest, exposing the same object as both
 * the binding root and contentLayout. There is no inflate method, so callers pass an already-built
 * view to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ContentRootBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    private ContentRootBinding(ConstraintLayout rootView,
                               ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentRootBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens here, and a view of any other type fails this cast with
        // ClassCastException.
        ConstraintLayout binding_contentLayout = (ConstraintLayout) view;

        return new ContentRootBinding((ConstraintLayout) view, binding_contentLayout);
    }
}
