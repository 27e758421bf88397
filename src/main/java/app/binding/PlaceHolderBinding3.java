/*
 * Wraps a view that is itself a PlaceHolderView, exposing the same object as both the binding root
 * and placeHolder. bind takes an existing view, since no inflate method exists here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import jp.co.alvador.snowpeak.ui.view.PlaceHolderView;

import androidx.viewbinding.ViewBinding;

public final class PlaceHolderBinding3 implements ViewBinding {
    private final PlaceHolderView rootView;

    public final PlaceHolderView placeHolder;

    private PlaceHolderBinding3(PlaceHolderView rootView, PlaceHolderView placeHolder) {
        this.rootView = rootView;
        this.placeHolder = placeHolder;
    }

    @NonNull
    public PlaceHolderView getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaceHolderBinding3 bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // Nothing is looked up: the root is cast directly, so a view of another type fails with
        // ClassCastException.
        PlaceHolderView binding_placeHolder = (PlaceHolderView) view;

        return new PlaceHolderBinding3((PlaceHolderView) view, binding_placeHolder);
    }
}
