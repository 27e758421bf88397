/*
 * Wraps a layout with no child views to expose, holding only its ConstraintLayout root; inflate
 * builds it from a layout resource and bind wraps an existing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class EmptyLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private EmptyLayoutBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * A null root throws before the cast; a non-null root of another type throws
     * ClassCastException.
     */
    public static EmptyLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new EmptyLayoutBinding((ConstraintLayout) rootView);
    }

    public static EmptyLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps root as the inflated view,
        // not the parent; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(2131558562, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
