/*
 * Binds a list layout: an app bar, an image, an included layout, a RecyclerView and a
 * SwipeRefreshLayout under a CoordinatorLayout root. bind runs the five lookups in nested order,
 * turns the include into an IncludedListBinding, and gives everything to the private constructor,
 * which stores it in final fields. getRoot returns that root, and a failed lookup skips to one
 * throw that names the last ID tried.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root is a CoordinatorLayout, unlike most sibling bindings. bind casts to it only after all
 * five lookups succeed.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBar;

    public final ImageView imageView;

    /**
     * Holds the nested binding, not the included view; the constructor receives it as listInclude
     * and stores it under this name.
     */
    public final IncludedListBinding emptyLayout;

    public final RecyclerView notifications;

    public final SwipeRefreshLayout refreshLayout;

    private FragmentNotificationsBinding(CoordinatorLayout rootView, AppBarLayout appBar, ImageView imageView,
                                   IncludedListBinding listInclude, RecyclerView recyclerView,
                                   SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.imageView = imageView;
        this.emptyLayout = listInclude;
        this.notifications = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static FragmentNotificationsBinding bind(View view) {
        // Declared outside the nesting but assigned and read only inside the imageView branch.
        View listInclude;
        int id;
        id = 2131361896;
        // This app bar ID is 2131361896, not the 2131361897 that the home and my-page bindings
        // use, so it refers to a different resource.
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, 2131361896);
        if (appBar != null) {
            id = 2131361988;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131361988);
            if (imageView != null) {
                id = 2131362205;
                // This include is bound with IncludedListBinding, using a different class and ID
                // from the includes in ToolbarFormBinding and WebPageBinding.
                listInclude = ViewBindings.findChildViewById(view, 2131362205);
                if (listInclude != null) {
                    // The nested bind runs here, before recyclerView and refreshLayout are
                    // checked. Exceptions it throws propagate unchanged instead of going through
                    // the message below.
                    IncludedListBinding listBinding = IncludedListBinding.bind(listInclude);
                    id = 2131362595;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362595);
                    if (recyclerView != null) {
                        id = 2131363085;
                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, 2131363085);
                        if (refreshLayout != null) {
                            return new FragmentNotificationsBinding((CoordinatorLayout) view, appBar,
                                    imageView, listBinding, recyclerView, refreshLayout);
                        }
                    }
                }
            }
        }
        // For example, with appBar, imageView and the include found but the RecyclerView missing,
        // id is 2131362595 here and the message names that resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
