/*
 * Binds a layout holding an ImageView and a ViewPager2. bind looks up both by numeric resource ID
 * and stores them with the root cast to ConstraintLayout, or throws a NullPointerException naming
 * the first ID not found.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentStaffReccomendationProductBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imageView;

    /**
     * Named imagePager, but filled from the constructor's viewPager parameter.
     */
    public final ViewPager2 imagePager;

    private FragmentStaffReccomendationProductBinding(ConstraintLayout rootView, ImageView imageView, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.imagePager = viewPager;
    }

    /**
     * Both children are required, and the first null lookup ends the chain with its ID in the
     * message. The root is cast only after both children are found.
     */
    public static FragmentStaffReccomendationProductBinding bind(View view) {
        int id;
        id = 2131361991;
        // This ID literal must stay equal to the one assigned to id just above, or a failure names
        // the wrong resource.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131361991);
        if (imageView != null) {
            id = 2131362358;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, 2131362358);
            if (viewPager != null) {
                return new FragmentStaffReccomendationProductBinding((ConstraintLayout) view, imageView, viewPager);
            }
        }
        // Reached if either child is null. For example, if imageView is found but viewPager is
        // not, id is 2131362358 and that resource is named.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
