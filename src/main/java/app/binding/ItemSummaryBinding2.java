/*
 * Binds a row layout rooted in a ConstraintLayout to a divider, two text views and an ImageView,
 * with contentLayout set to the root itself. bind resolves the four children in order, each lookup
 * nested in the one before, and throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSummaryBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final View divider;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView imageView;

    private ItemSummaryBinding2(ConstraintLayout rootView, ConstraintLayout contentLayout, View divider,
                                TextView titleText, TextView subtitleText, ImageView imageView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
    }

    public static ItemSummaryBinding2 bind(View view) {
        ConstraintLayout contentLayout;
        int id;
        // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException at once, and contentLayout and rootView end up as the same object.
        contentLayout = (ConstraintLayout) view;
        // id tracks the lookup under way: if divider and titleText exist but subtitleText does
        // not, id holds subtitleText's ID when control reaches the error path, and imageView is
        // never searched.
        id = 2131362938;
        View divider = ViewBindings.findChildViewById(view, 2131362938);
        if (divider != null) {
            id = 2131362994;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362994);
            if (titleText != null) {
                id = 2131362995;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131362995);
                if (subtitleText != null) {
                    id = 2131362996;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362996);
                    if (imageView != null) {
                        return new ItemSummaryBinding2((ConstraintLayout) view, contentLayout, divider, titleText, subtitleText, imageView);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
