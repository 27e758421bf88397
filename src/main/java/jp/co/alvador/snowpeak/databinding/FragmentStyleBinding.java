/*
 * Binds a CoordinatorLayout-rooted layout into five typed child views. bind looks up each ID in a
 * nested chain, the constructor stores the results, and getRoot hands back the root. The int i
 * tracks the current lookup, so the shared throw at the end can name whichever view was missing.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a CoordinatorLayout screen with an app bar, back image, list, empty text and
 * toolbar. Every child is required.
 */
public final class FragmentStyleBinding implements ViewBinding {
    public final AppBarLayout appBar;

    public final ImageView backImage;

    public final TextView emptyText;

    public final RecyclerView listView;

    public final Toolbar toolbar;

    /**
     * The parameter order differs from the field order, with recyclerView coming before textView.
     * Arguments must be matched to this parameter list, not to the order the fields are declared
     * in.
     */
    private FragmentStyleBinding(CoordinatorLayout coordinatorLayout,
                          AppBarLayout appBarLayout, ImageView imageView, RecyclerView recyclerView,
                          TextView textView, Toolbar toolbar) {
        super();
        this.rootView=coordinatorLayout;
        this.appBar=appBarLayout;
        this.backImage=imageView;
        this.listView=recyclerView;
        this.emptyText=textView;
        this.toolbar=toolbar;
    }

    /**
     * Five lookups run in order, and the first null ends the chain. The root cast throws
     * ClassCastException if the root is not a CoordinatorLayout.
     */
    public static FragmentStyleBinding bind(View
                                                  view) {
        // i must track the current lookup so the message names the missing view.
        int i = 2131361897;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view,
                2131361897);
        if (appBarLayout != null) {
            i = 2131361988;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view,
                    2131361988);
            if (imageView != null) {
                i = 2131362030;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362030);
                if (recyclerView != null) {
                    i = 2131363157;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363157);
                    if (textView != null) {
                        i = 2131363162;
                        // This is the same toolbar ID used in the detail and refresh bindings.
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131363162);
                        if (toolbar != null) {
                            return new FragmentStyleBinding((CoordinatorLayout) view, appBarLayout, imageView, recyclerView, textView, toolbar);
                        }
                    }
                }
            }
        }
        // Reached on any null. For example, if the view under 2131362030 is absent, i holds
        // 2131362030 and that resource name ends the message. If i is unknown to the view's
        // resources, getResourceName throws Resources.NotFoundException, which replaces this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Declared after bind but set in the constructor like the other finals. getRoot returns it as
     * a CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
