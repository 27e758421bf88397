/*
 * Binds a layout with title, subtitle and detail text, an image, a guideline, a button, a nested
 * ConstraintLayout and two text and icon pairs, keeping a typed final reference to each. bind
 * resolves twelve children in a fixed id order and builds the binding only if all of them exist.
 * The first absent id is turned into its resource name and reported in a NullPointerException.
 * getRoot returns the root view that bind received.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentFooterBinding implements ViewBinding {
    public final Button button;
    public final ConstraintLayout contentLayout;
    public final TextView detailText;
    public final Guideline guideline;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView imageView;
    /**
     * rootView is private and reachable only through getRoot, which fulfils the ViewBinding
     * contract.
     */
    private final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final ImageView secondImageView;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView titleText;

    /**
     * The parameter order follows the lookup order in bind, not the field order. Swapping two
     * arguments of the same type would compile and bind the views to the wrong fields.
     */
    private ContentFooterBinding(ConstraintLayout rootView, TextView titleText, TextView subtitleText, TextView detailText, ImageView imageView, Guideline guideline, Button button, ImageView secondImageView, ConstraintLayout contentLayout, TextView textOne, ImageView iconOne, TextView textTwo, ImageView iconTwo) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.imageView = imageView;
        this.guideline = guideline;
        this.button = button;
        this.secondImageView = secondImageView;
        this.contentLayout = contentLayout;
        this.textOne = textOne;
        this.iconOne = iconOne;
        this.textTwo = textTwo;
        this.iconTwo = iconTwo;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup runs only after the previous one succeeded, so the search stops at the first
     * missing child and later ids are never queried. For example, if the title and subtitle are
     * found but the detail text is not, i still holds 2131362408 when control leaves the nest.
     */
    public static ContentFooterBinding bind(View view) {
        // i always holds the id of the lookup in progress, and the error path reads it to name the
        // failing view.
        int i = 2131362158;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362158);
        if (textView != null) {
            i = 2131362217;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362217);
            if (textView2 != null) {
                i = 2131362408;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362408);
                if (textView3 != null) {
                    i = 2131362418;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362418);
                    if (imageView != null) {
                        i = 2131362543;
                        // A ConstraintLayout Guideline draws nothing, but it must still be present
                        // in the layout or bind fails.
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, 2131362543);
                        if (guideline != null) {
                            i = 2131362812;
                            Button button = (Button) ViewBindings.findChildViewById(view, 2131362812);
                            if (button != null) {
                                i = 2131362890;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362890);
                                if (imageView2 != null) {
                                    i = 2131363027;
                                    // This nested ConstraintLayout is a separate view found
                                    // beneath the root, not the root itself.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363027);
                                    if (constraintLayout != null) {
                                        i = 2131363033;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131363033);
                                        if (textView4 != null) {
                                            i = 2131363035;
                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131363035);
                                            if (imageView3 != null) {
                                                i = 2131363036;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131363036);
                                                if (textView5 != null) {
                                                    i = 2131363038;
                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, 2131363038);
                                                    if (imageView4 != null) {
                                                        // The root is cast only here, after all twelve
                                                        // children are found. A root of another type throws
                                                        // ClassCastException instead of the missing-view
                                                        // error.
                                                        return new ContentFooterBinding((ConstraintLayout) view, textView, textView2, textView3, imageView, guideline, button, imageView2, constraintLayout, textView4, imageView3, textView5, imageView4);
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
            }
        }
        // The message ends with the failing id's resource name in package:type/entry form, and
        // getResourceName throws Resources.NotFoundException if the id cannot be resolved.
        String strResourceNameForId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceNameForId));
    }
}
