/*
 * Binds an already inflated layout whose root is a ScrollView and exposes fifteen child views: a
 * frame, a title, a divider, an image, an image pager, two buttons, a tab layout and seven text
 * views. The caller inflates the layout itself and passes its root to bind. bind resolves every
 * child in a fixed order and either returns an instance holding them all or throws with the name
 * of the first one that could not be found. No lookup is optional, so the layout must contain all
 * fifteen ids.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class FragmentStoreDetailBinding implements ViewBinding {
    /**
     * This is returned by getRoot and kept private, so callers reach the root only as a ScrollView
     * through that method.
     */
    private final ScrollView rootView;

    public final FrameLayout frameLayout;

    public final TextView titleView;

    /**
     * Typed only as View, so any view class placed under this id is accepted.
     */
    public final View divider;

    /**
     * Typed as AppCompatImageView rather than ImageView, so the view under this id must be an
     * AppCompatImageView or a subclass of it.
     */
    public final AppCompatImageView imageView;

    /**
     * Set from the constructor's viewPager argument, although the field name differs from that
     * parameter.
     */
    public final ViewPager imagePager;

    public final Button firstButton;

    public final Button secondButton;

    public final TabLayout tabLayout;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView textView7;

    /**
     * Arguments are stored in the order given, and all fields are final, so an instance never
     * changes after bind builds it.
     */
    private FragmentStoreDetailBinding(ScrollView rootView, FrameLayout frameLayout,
            TextView titleView, View divider, AppCompatImageView imageView, ViewPager viewPager,
            Button firstButton, Button secondButton, TabLayout tabLayout, TextView textView1,
            TextView textView2, TextView textView3, TextView textView4, TextView textView5,
            TextView textView6, TextView textView7) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.titleView = titleView;
        this.divider = divider;
        this.imageView = imageView;
        this.imagePager = viewPager;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.tabLayout = tabLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Each lookup is nested inside the previous one's success, and id is set just before it, so id
     * names the lookup that was last attempted. Example: if the first eight children are found but
     * textView1 is absent, the chain stops there, the remaining six text views are never searched,
     * and the exception names textView1's id.
     */
    public static FragmentStoreDetailBinding bind(View rootView) {
        int id = 2131362099;
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, 2131362099);
        if (frameLayout != null) {
            id = 2131362137;
            TextView titleView = ViewBindings.findChildViewById(rootView, 2131362137);
            if (titleView != null) {
                id = 2131362182;
                View divider = ViewBindings.findChildViewById(rootView, 2131362182);
                if (divider != null) {
                    id = 2131362206;
                    // findChildViewById is generic, so its result is cast to the variable's type;
                    // a view of another class under this id throws ClassCastException here instead
                    // of returning null.
                    AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, 2131362206);
                    if (imageView != null) {
                        id = 2131362360;
                        ViewPager viewPager = ViewBindings.findChildViewById(rootView, 2131362360);
                        if (viewPager != null) {
                            id = 2131362609;
                            Button firstButton = ViewBindings.findChildViewById(rootView, 2131362609);
                            if (firstButton != null) {
                                id = 2131362610;
                                Button secondButton = ViewBindings.findChildViewById(rootView, 2131362610);
                                if (secondButton != null) {
                                    id = 2131362647;
                                    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, 2131362647);
                                    if (tabLayout != null) {
                                        id = 2131362688;
                                        TextView textView1 = ViewBindings.findChildViewById(rootView, 2131362688);
                                        if (textView1 != null) {
                                            id = 2131363055;
                                            TextView textView2 = ViewBindings.findChildViewById(rootView, 2131363055);
                                            if (textView2 != null) {
                                                id = 2131363056;
                                                TextView textView3 = ViewBindings.findChildViewById(rootView, 2131363056);
                                                if (textView3 != null) {
                                                    id = 2131363058;
                                                    TextView textView4 = ViewBindings.findChildViewById(rootView, 2131363058);
                                                    if (textView4 != null) {
                                                        id = 2131363059;
                                                        TextView textView5 = ViewBindings.findChildViewById(rootView, 2131363059);
                                                        if (textView5 != null) {
                                                            id = 2131363061;
                                                            TextView textView6 = ViewBindings.findChildViewById(rootView, 2131363061);
                                                            if (textView6 != null) {
                                                                id = 2131363065;
                                                                TextView textView7 = ViewBindings.findChildViewById(rootView, 2131363065);
                                                                if (textView7 != null) {
                                                                    // This is reached only after all fifteen lookups
                                                                    // return non-null; the cast requires rootView to be
                                                                    // a ScrollView.
                                                                    return new FragmentStoreDetailBinding(
                                                                            (ScrollView) rootView, frameLayout,
                                                                            titleView, divider, imageView,
                                                                            viewPager, firstButton, secondButton,
                                                                            tabLayout, textView1, textView2,
                                                                            textView3, textView4, textView5,
                                                                            textView6, textView7);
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
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returns null; the resource name of the saved id
        // replaces the raw number in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
