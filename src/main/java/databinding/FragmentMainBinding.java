/*
 * Collects a bottom navigation bar and an UnswipeableViewPager from a layout whose root is a
 * ConstraintLayout. The static bind looks up both children by id. Only when both are found does it
 * call the private constructor, so every instance holds three non-null views. getRoot hands back
 * the root that was passed to bind.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.alvador.snowpeak.ui.view.UnswipeableViewPager;

/**
 * Binding for a screen holding a bottom navigation bar and a pager. Both are required.
 */
public final class FragmentMainBinding implements ViewBinding {
    public final BottomNavigationView bottomNav;

    public final UnswipeableViewPager viewPager;

    private FragmentMainBinding(ConstraintLayout constraintLayout,
                           BottomNavigationView bottomNavigationView, UnswipeableViewPager
                                   unswipeableViewPager) {
        super();
        this.rootView=constraintLayout;
        this.bottomNav=bottomNavigationView;
        this.viewPager=unswipeableViewPager;
    }

    /**
     * Checks the navigation bar, then the pager, and reports the first missing one. The root must
     * be a ConstraintLayout, or the cast throws.
     */
    public static FragmentMainBinding bind(View
                                              view) {
        // i names the lookup in progress for the error message.
        int i = 2131362548;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view,
                2131362548);
        if (bottomNavigationView != null) {
            // Set before the second lookup so that a missing pager is reported under its own id
            // rather than the navigation bar's.
            i = 2131363221;
            UnswipeableViewPager unswipeableViewPager = (UnswipeableViewPager) ViewBindings.findChildViewById(view,
                    2131363221);
            if (unswipeableViewPager != null) {
                return new FragmentMainBinding((ConstraintLayout) view, bottomNavigationView, unswipeableViewPager);
            }
        }
        // Reached when either lookup returned null, with i holding the id of that lookup.
        // getResourceName throws Resources.NotFoundException for an id with no entry, and that
        // exception would then surface instead of this one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private final ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
