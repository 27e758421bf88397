/*
 * Binds a layout with an app bar, a toolbar, four images, a button, an info container and a
 * fragment container. bind runs nine ID lookups, each one nested inside the success branch of the
 * previous one, then passes the results and the cast root to the private constructor, which stores
 * them in final public fields. getRoot returns the stored CoordinatorLayout. If any lookup returns
 * null, control falls out of the nesting to a single throw that reports the ID of the failed
 * lookup, so a half-filled binding is never returned.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a screen whose root is a CoordinatorLayout. bind casts the root to that type, so a
 * layout with another root type throws ClassCastException.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Every public field is final and assigned once in the constructor, so a binding never changes
     * which views it points to.
     */
    public final AppBarLayout appBar;

    public final Button surveyButton;

    public final FragmentContainerView fragmentContainer;

    public final ConstraintLayout infoLayout;

    public final ImageView logoImage;

    public final ImageView menuImage;

    public final ImageView shareImage;

    public final ImageView closeImage;

    public final Toolbar toolbar;

    /**
     * Four ImageView parameters are positional (logo, share, close, menu, in bind's lookup order).
     * Swapping two of them compiles and silently swaps the fields.
     */
    private FragmentHomeBinding(CoordinatorLayout coordinatorLayout,
                            AppBarLayout appBarLayout, ImageView imageView, ImageView imageView2,
                            ConstraintLayout constraintLayout, FragmentContainerView fragmentContainerView,
                            ImageView imageView3, Button button, Toolbar toolbar,
                            ImageView imageView4) {
        // The explicit super() only runs Object's constructor; the assignments after it do not
        // depend on each other's order.
        super();
        this.rootView=coordinatorLayout;
        this.appBar=appBarLayout;
        this.logoImage=imageView;
        this.shareImage=imageView2;
        this.infoLayout=constraintLayout;
        this.fragmentContainer=fragmentContainerView;
        this.closeImage=imageView3;
        this.surveyButton=button;
        this.toolbar=toolbar;
        this.menuImage=imageView4;
    }

    /**
     * Nine required children are checked in order. The first null ends the chain, and the
     * exception reports that view.
     */
    public static FragmentHomeBinding bind(View
                                                    view) {
        // i tracks the current lookup so the thrown message names the missing view. Set it before
        // each new lookup.
        int i = 2131361897;
        // Each result is cast to the expected widget class, so a view of a different class at this
        // ID throws ClassCastException here instead of reaching the missing-view message.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view,
                2131361897);
        if (appBarLayout != null) {
            // Worked case: appBar was found, so i moves to the first image ID; if that lookup
            // returns null, the throw reports 2131362013.
            i = 2131362013;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view,
                    2131362013);
            if (imageView != null) {
                i = 2131362014;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view,
                        2131362014);
                if (imageView2 != null) {
                    i = 2131362101;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362101);
                    if (constraintLayout != null) {
                        i = 2131362335;
                        // bind only finds this container and stores it; it adds no fragment to it.
                        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, 2131362335);
                        if (fragmentContainerView != null) {
                            i = 2131362596;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131362596);
                            if (imageView3 != null) {
                                i = 2131363084;
                                Button button = (Button) ViewBindings.findChildViewById(view, 2131363084);
                                if (button != null) {
                                    i = 2131363162;
                                    // This is the same toolbar ID used in the list and refresh
                                    // bindings.
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131363162);
                                    if (toolbar != null) {
                                        i = 2131363164;
                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, 2131363164);
                                        if (imageView4 != null) {
                                            // The cast of view to CoordinatorLayout runs only
                                            // after all nine children were found, so a wrong root
                                            // type shows up as ClassCastException only in a layout
                                            // that is otherwise complete.
                                            return new FragmentHomeBinding((CoordinatorLayout) view, appBarLayout, imageView, imageView2, constraintLayout, fragmentContainerView, imageView3, button, toolbar, imageView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException for an unknown ID, and that exception
        // replaces this one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Declared after bind but assigned in the constructor like the public fields; getRoot hands it
     * back unchanged.
     */
    private final CoordinatorLayout rootView;

    @Override
    public CoordinatorLayout getRoot() {
        // The return type is narrowed from the interface's View to CoordinatorLayout, so callers
        // get the concrete root without casting.
        return rootView;
    }
}
