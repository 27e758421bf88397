/*
 * Binds a paged layout with an app bar, a tab row, a toolbar, an image and a ViewPager inside a
 * FrameLayout root. bind checks the five children in nested order, reuses the root itself as
 * contentFrame, and passes everything to the private constructor; getRoot then returns that same
 * root. Any null lookup skips to a single throw that names the failing ID.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of one inflated layout. Every field is non-null once bind returns, and
 * contentFrame is the same object as the root.
 */
public final class FragmentMyPageBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final AppBarLayout appBar;

    public final FrameLayout contentFrame;

    public final ImageView imageView;

    public final TabLayout tabLayout;

    public final Toolbar toolbar;

    public final ViewPager viewPager;

    private FragmentMyPageBinding(FrameLayout rootView, AppBarLayout appBar, FrameLayout contentFrame,
                              ImageView imageView, TabLayout tabs, Toolbar toolbar, ViewPager viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        // contentFrame and rootView receive the same object, because bind passes the root for both
        // after casting it twice.
        this.contentFrame = contentFrame;
        this.imageView = imageView;
        this.tabLayout = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Looks up each child in a fixed order and stops at the first lookup that returns null. A root
     * that is not a FrameLayout throws ClassCastException instead.
     */
    public static FragmentMyPageBinding bind(View view) {
        int id;
        // id is set before each lookup so that the failure path names the missing view. For
        // example, with appBar found and imageView null, id is still 2131362965 at the throw.
        id = 2131361897;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, 2131361897);
        if (appBar != null) {
            // No lookup happens here: the root itself is used as contentFrame. The cast runs only
            // after appBar was found, so a missing appBar still produces the missing-view message
            // even when the root is not a FrameLayout.
            FrameLayout contentFrame = (FrameLayout) view;
            id = 2131362965;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362965);
            if (imageView != null) {
                id = 2131363089;
                TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, 2131363089);
                if (tabs != null) {
                    id = 2131363162;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131363162);
                    if (toolbar != null) {
                        id = 2131363221;
                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, 2131363221);
                        if (viewPager != null) {
                            // The second cast of view yields the same reference that already
                            // passed the cast for contentFrame, so it cannot fail at this point.
                            return new FragmentMyPageBinding((FrameLayout) view, appBar, contentFrame, imageView, tabs, toolbar, viewPager);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
