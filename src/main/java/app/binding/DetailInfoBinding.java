/*
 * Binds a detail layout whose root ConstraintLayout holds ten required children: text views, two
 * dividers, a button, an AppCompatImageView and a footer ConstraintLayout. bind resolves the title
 * first and then the rest in order, each lookup nested in the success of the last, and throws a
 * NullPointerException naming the first missing ID. contentLayout is not looked up but taken from
 * the root view itself, so it and getRoot() return the same object.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView titleText;

    /**
     * Same instance as rootView; bind fills it by casting the root, not by a lookup, so it can
     * never be the view reported as missing.
     */
    public final ConstraintLayout contentLayout;

    public final View topDivider;

    public final View bottomDivider;

    public final Button actionButton;

    public final TextView subtitleText;

    public final AppCompatImageView iconImage;

    public final TextView valueText;

    public final ConstraintLayout footerLayout;

    public final TextView captionText;

    public final TextView hintText;

    private DetailInfoBinding(ConstraintLayout rootView, TextView titleText, ConstraintLayout contentLayout,
                              View topDivider, View bottomDivider, Button actionButton, TextView subtitleText, AppCompatImageView iconImage,
                              TextView valueText, ConstraintLayout footerLayout, TextView captionText, TextView hintText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.footerLayout = footerLayout;
        this.captionText = captionText;
        this.hintText = hintText;
    }

    /**
     * The cast of view to contentLayout runs only after titleText is found, so a root that is not
     * a ConstraintLayout throws ClassCastException there, and no id is assigned for it.
     */
    public static DetailInfoBinding bind(View view) {
        int id;
        // Worked case: if the root holds every child up to footerLayout but no captionText, id
        // ends at captionText's ID, the message names it, and hintText is never searched.
        id = 2131362124;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362124);
        if (titleText != null) {
            ConstraintLayout contentLayout = (ConstraintLayout) view;
            id = 2131362984;
            View topDivider = ViewBindings.findChildViewById(view, 2131362984);
            if (topDivider != null) {
                id = 2131362985;
                View bottomDivider = ViewBindings.findChildViewById(view, 2131362985);
                if (bottomDivider != null) {
                    id = 2131362986;
                    Button actionButton = (Button) ViewBindings.findChildViewById(view, 2131362986);
                    if (actionButton != null) {
                        id = 2131362987;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131362987);
                        if (subtitleText != null) {
                            id = 2131362988;
                            // The cast needs an AppCompatImageView or a subclass; a plain
                            // ImageView with this ID throws ClassCastException instead.
                            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362988);
                            if (iconImage != null) {
                                id = 2131362989;
                                TextView valueText = (TextView) ViewBindings.findChildViewById(view, 2131362989);
                                if (valueText != null) {
                                    id = 2131362990;
                                    ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362990);
                                    if (footerLayout != null) {
                                        id = 2131362991;
                                        TextView captionText = (TextView) ViewBindings.findChildViewById(view, 2131362991);
                                        if (captionText != null) {
                                            id = 2131362992;
                                            TextView hintText = (TextView) ViewBindings.findChildViewById(view, 2131362992);
                                            if (hintText != null) {
                                                return new DetailInfoBinding((ConstraintLayout) view, titleText, contentLayout, topDivider, bottomDivider, actionButton, subtitleText, iconImage, valueText, footerLayout, captionText, hintText);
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
        // The last successful branch returns before this point, so only a failed lookup gets here.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Narrows the ViewBinding return type so callers get the ConstraintLayout without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
