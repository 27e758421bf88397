/*
 * Binds a ConstraintLayout-rooted layout into five typed views plus two nested bindings for
 * included sub-layouts. bind looks up each ID in a nested chain and hands each included view
 * straight to HeaderSectionBinding.bind or EmptyStateBinding.bind before going on. The object is
 * built through the private constructor only when every step succeeds. The int i holds the ID of
 * the current lookup, so the throw at the end names the first lookup that returned null.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.EmptyStateBinding;
import app.binding.HeaderSectionBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a refreshable list screen with nested header and empty-state bindings. Every child
 * is required.
 */
public final class FragmentStyleCategoryBinding implements ViewBinding {
    public final ImageView iconImage;

    /**
     * A nested binding rather than a View. It comes from the view under 2131362558, the same ID
     * that FragmentSurveyBinding binds as progressInclude.
     */
    public final HeaderSectionBinding headerSection;

    public final RecyclerView listView;

    /**
     * Nested binding built from the view found under 2131362754.
     */
    public final EmptyStateBinding emptyState;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView titleText;

    public final Toolbar toolbar;

    /**
     * The nested bindings arrive already bound, and their root views are not kept here.
     */
    private FragmentStyleCategoryBinding(ConstraintLayout constraintLayout,
                                   ImageView imageView, TextView textView, HeaderSectionBinding
                                           headerSectionBinding,
                                   EmptyStateBinding emptyStateBinding, RecyclerView recyclerView,
                                   SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
        super();
        this.rootView=constraintLayout;
        this.iconImage=imageView;
        this.titleText=textView;
        this.headerSection=headerSectionBinding;
        this.emptyState=emptyStateBinding;
        this.listView=recyclerView;
        this.refreshLayout=swipeRefreshLayout;
        this.toolbar=toolbar;
    }

    /**
     * Lookups run in a fixed order and stop at the first missing view. Each nested bind runs right
     * after its view is found, so a failure there ends this call.
     */
    public static FragmentStyleCategoryBinding bind(View
                                                      view) {
        // i must be set before each lookup so the message names the right view.
        int i = 2131361988;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view,
                2131361988);
        if (imageView != null) {
            i = 2131362033;
            TextView textView = (TextView) ViewBindings.findChildViewById(view,
                    2131362033);
            if (textView != null) {
                i = 2131362558;
                View view2 = ViewBindings.findChildViewById(view, 2131362558);
                if (view2 != null) {
                    // Runs before the remaining lookups. If a later view is missing, this binding
                    // is discarded and the throw names that later ID instead.
                    HeaderSectionBinding bind = HeaderSectionBinding.bind(view2);
                    // Updated only after the nested bind returns. Any exception from that bind
                    // escapes this method directly.
                    i = 2131362754;
                    // This is the same empty-state ID used in the list binding.
                    View view3 = ViewBindings.findChildViewById(view, 2131362754);
                    if (view3 != null) {
                        EmptyStateBinding bind2 = EmptyStateBinding.bind(view3);
                        i = 2131363072;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363072);
                        if (recyclerView != null) {
                            i = 2131363085;
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view,
                                    2131363085);
                            if (swipeRefreshLayout != null) {
                                i = 2131363162;
                                // Uses 2131363162, the same ID that FragmentStyleBinding uses for
                                // its toolbar.
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131363162);
                                if (toolbar != null) {
                                    // The root is cast to ConstraintLayout only here, so a root of
                                    // another type throws ClassCastException after all seven
                                    // checks have passed.
                                    return new FragmentStyleCategoryBinding((ConstraintLayout) view, imageView, textView, bind, bind2, recyclerView, swipeRefreshLayout, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the ID in i. getResourceName throws Resources.NotFoundException for an unknown ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Set from the view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
