/*
 * Wraps a layout made only of a PlaceHolderView root, so bind does no lookup and stores the given
 * view as both rootView and placeHolder, which makes getRoot and placeHolder the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import jp.co.alvador.snowpeak.ui.view.PlaceHolderView;

/**
 * 루트 PlaceHolderView 하나로 이루어진 레이아웃의 바인딩 클래스.
 */
public final class PlaceHolderBinding2 implements ViewBinding {

    @NonNull
    private final PlaceHolderView rootView;

    @NonNull
    public final PlaceHolderView placeHolder;

    private PlaceHolderBinding2(@NonNull PlaceHolderView rootView, @NonNull PlaceHolderView placeHolder) {
        this.rootView = rootView;
        this.placeHolder = placeHolder;
    }

    @NonNull
    @Override
    public PlaceHolderView getRoot() {
        return rootView;
    }

    /**
     * A null view throws NullPointerException with the message "rootView" before the cast, and a
     * view that is not a PlaceHolderView throws ClassCastException.
     */
    @NonNull
    public static PlaceHolderBinding2 bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        PlaceHolderView root = (PlaceHolderView) view;
        return new PlaceHolderBinding2(root, root);
    }
}
