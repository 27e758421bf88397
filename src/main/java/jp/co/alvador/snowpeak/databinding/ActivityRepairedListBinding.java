/*
 * Finds four required descendants of a ConstraintLayout root (app bar, image, frame and title) in
 * one pass through bind and keeps them as final fields. Lookups go by resource id inside a
 * labelled block. The first null exits to a throw that reports that id's resource name, so bind
 * never returns a partly filled binding. The constructor is private, which leaves bind as the only
 * entry point, and getRoot returns the root exactly as bound.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to an app bar, frame, title and image under a ConstraintLayout root.
 */
public final class ActivityRepairedListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppBarLayout appBar;

    public final FrameLayout frame;

    public final TextView titleText;

    public final ImageView imageView;

    /**
     * Private. Only bind calls it, after every argument has been found non-null.
     */
    private ActivityRepairedListBinding(ConstraintLayout rootView, AppBarLayout appBar,
                               FrameLayout frame, TextView titleText, ImageView imageView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.frame = frame;
        this.titleText = titleText;
        this.imageView = imageView;
    }

    @NonNull
    public static ActivityRepairedListBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup. The first null breaks out, so only the earliest
        // missing ID is reported.
        missingId: {
            // ActivityRepairTermsBinding uses this same id for its appBar, so both layouts rely on
            // it.
            id = 2131361897;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // ActivityRepairTermsBinding binds this same id as thumbnail. Here it fills the
            // imageView field.
            id = 2131361991;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362103;
            // The assignment casts implicitly, so a view under this id that is not a FrameLayout
            // throws ClassCastException instead of the missing-view exception.
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = 2131363150;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException. The
            // arguments follow the constructor's order, not the lookup order.
            return new ActivityRepairedListBinding((ConstraintLayout) rootView, appBar, frame, titleText,
                    imageView);
        }
        // id still holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with the app bar present but the image absent, id holds the image id and the
        // message names that view, even if frame and title are also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
