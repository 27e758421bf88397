/*
 * Wraps a view that is itself a ConstraintLayout, returning that one object both from getRoot and
 * as contentLayout. Callers must supply the built view to bind, because no inflate method exists.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class PlainRootBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    private PlainRootBinding(ConstraintLayout rootView,
                             ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlainRootBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // No child search takes place; the root is cast as is, and a non-ConstraintLayout view
        // throws ClassCastException here.
        ConstraintLayout binding_contentLayout = (ConstraintLayout) view;

        return new PlainRootBinding((ConstraintLayout) view, binding_contentLayout);
    }
}
