/*
 * Collects eight views of a detail layout into one object. bind looks each child up by numeric
 * resource ID, nesting one null test per lookup, and passes the full set to the private
 * constructor. A missing child instead becomes a NullPointerException that names its resource.
 * getRoot returns the same root view that bind received.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of a detail screen. Only bind builds it, so all eight fields are non-null once an instance
 * exists.
 */
public final class FragmentStaffDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imageView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final ImageView iconView;

    /**
     * A ConstraintLayout child, kept apart from the private rootView that getRoot returns.
     */
    public final ConstraintLayout container;

    public final TextView descriptionView;

    public final ScrollView scrollView;

    public final Toolbar toolbar;

    /**
     * Stores its arguments without checks, and the parameter order matches bind's lookup order.
     * The two ImageViews and three TextViews would still compile if swapped in the call.
     */
    private FragmentStaffDetailBinding(ConstraintLayout rootView, ImageView imageView,
            TextView titleView, TextView subtitleView, ImageView iconView,
            ConstraintLayout container, TextView descriptionView, ScrollView scrollView,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.container = container;
        this.descriptionView = descriptionView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    /**
     * The narrowed return type lets callers use the root as a ConstraintLayout without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks the views up in a fixed order and stops at the first one missing. rootView must be a
     * ConstraintLayout; otherwise the cast in the return throws ClassCastException after all
     * lookups have passed.
     */
    public static FragmentStaffDetailBinding bind(View rootView) {
        // Updated before each lookup so that, on failure, it holds the ID that returned null.
        int id = 2131361988;
        // findChildViewById is generic in its return type, so no explicit cast appears. The
        // assignment still casts, and a view of another type with this ID throws
        // ClassCastException here.
        ImageView imageView = ViewBindings.findChildViewById(rootView, 2131361988);
        if (imageView != null) {
            // Each ID literal appears twice, once in id and once in the lookup. Changing one
            // without the other makes a failure report the wrong resource.
            id = 2131362077;
            TextView titleView = ViewBindings.findChildViewById(rootView, 2131362077);
            if (titleView != null) {
                id = 2131362158;
                TextView subtitleView = ViewBindings.findChildViewById(rootView, 2131362158);
                if (subtitleView != null) {
                    id = 2131362346;
                    ImageView iconView = ViewBindings.findChildViewById(rootView, 2131362346);
                    if (iconView != null) {
                        id = 2131362459;
                        ConstraintLayout container = ViewBindings.findChildViewById(rootView, 2131362459);
                        if (container != null) {
                            id = 2131362545;
                            TextView descriptionView = ViewBindings.findChildViewById(rootView, 2131362545);
                            if (descriptionView != null) {
                                id = 2131362914;
                                ScrollView scrollView = ViewBindings.findChildViewById(rootView, 2131362914);
                                if (scrollView != null) {
                                    id = 2131363162;
                                    // Example: all seven earlier lookups succeed and this one
                                    // returns null. Then id is 2131363162 and the exception names
                                    // that resource.
                                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, 2131363162);
                                    if (toolbar != null) {
                                        return new FragmentStaffDetailBinding((ConstraintLayout) rootView, imageView,
                                                titleView, subtitleView, iconView, container,
                                                descriptionView, scrollView, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the ID into a resource name for the message. An ID unknown to these resources
        // makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
