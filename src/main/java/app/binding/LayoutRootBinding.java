/*
 * Wraps a layout whose only view is its ConstraintLayout root, so bind does no child lookup and
 * stores that single view as both rootView and contentLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 루트 ConstraintLayout 하나로 이루어진 레이아웃의 바인딩 클래스.
 */
public final class LayoutRootBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    private LayoutRootBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRootBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        ConstraintLayout root = (ConstraintLayout) view;
        return new LayoutRootBinding(root, root);
    }
}
