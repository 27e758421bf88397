/*
 * Binds a ConstraintLayout-rooted layout holding an ImageView and a ViewPager2; it looks up both
 * in order and fails on the first one that is missing.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of a pager screen. All fields are non-null because only bind constructs it.
 */
public final class FragmentStyleImageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imageView;

    public final ViewPager2 imagePager;

    /**
     * The parameter pager is stored in the field imagePager.
     */
    private FragmentStyleImageBinding(ConstraintLayout rootView, ImageView imageView, ViewPager2 pager) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.imagePager = pager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Needs both views under rootView, which must be a ConstraintLayout. Otherwise it throws, and
     * the message names the first missing ID.
     */
    public static FragmentStyleImageBinding bind(View rootView) {
        int id = 2131361991;
        // Uses 2131361991, the same ID that FragmentStoreFilterBinding binds as imageView.
        ImageView imageView = ViewBindings.findChildViewById(rootView, 2131361991);
        if (imageView != null) {
            id = 2131362358;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, 2131362358);
            if (pager != null) {
                return new FragmentStyleImageBinding((ConstraintLayout) rootView, imageView, pager);
            }
        }
        // If the ImageView is missing, id is still 2131361991 and the pager is never looked up. If
        // only the pager is missing, id is 2131362358.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
