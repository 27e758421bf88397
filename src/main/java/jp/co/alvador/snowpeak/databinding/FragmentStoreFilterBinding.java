/*
 * Turns an inflated view tree into a holder of twelve typed child views plus the root, through the
 * static bind method. bind looks up each ID under the given root in a nested chain and keeps every
 * view it finds in a local. It calls the private constructor only once all twelve are present, and
 * casts the root last. Callers then read the public final fields directly. Nothing is looked up
 * again, so the fields keep pointing at the views found at bind time even if the tree later
 * changes. A missing view ends bind with a NullPointerException that names that ID's resource
 * name.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Views of the main screen. The private constructor is reached only from bind, so all twelve
 * fields are non-null.
 */
public final class FragmentStoreFilterBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout
     * rather than plain View.
     */
    private final ConstraintLayout rootView;

    public final AppBarLayout appBarLayout;

    public final ImageView imageView;

    /**
     * Filled from the lookup of ID 2131361992, the third in bind, where the constructor parameter
     * is named button1.
     */
    public final Button buttonConfirm;

    /**
     * Filled from ID 2131362003, the fourth lookup in bind, passed in as button2.
     */
    public final Button resetButton;

    public final FrameLayout frameLayout;

    public final TextView textView1;

    /**
     * container1 and container2 are ConstraintLayouts nested inside the root, separate from the
     * one getRoot returns.
     */
    public final ConstraintLayout container1;

    /**
     * Receives the constructor's textView2, found under ID 2131362136, so the field name and the
     * local name in bind differ.
     */
    public final TextView dealingItemTextView;

    public final TextView textView3;

    public final ConstraintLayout container2;

    /**
     * Receives textView4 from bind, found under ID 2131363065.
     */
    public final TextView storeTypeTextView;

    /**
     * Found under ID 2131363150, the same ID that FragmentWebViewBinding binds as its textView.
     * Each binding searches only its own root, so both layouts can hold a view with that ID.
     */
    public final TextView textView5;

    /**
     * Stores its arguments by position with no checks. The parameter order matches the lookup
     * order in bind. Swapping two arguments of the same type, such as the two Buttons or any two
     * TextViews, would still compile but would wire the wrong views to the fields.
     */
    private FragmentStoreFilterBinding(ConstraintLayout rootView, AppBarLayout appBarLayout,
            ImageView imageView, Button button1, Button button2, FrameLayout frameLayout,
            TextView textView1, ConstraintLayout container1, TextView textView2, TextView textView3,
            ConstraintLayout container2, TextView textView4, TextView textView5) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.imageView = imageView;
        this.buttonConfirm = button1;
        this.resetButton = button2;
        this.frameLayout = frameLayout;
        this.textView1 = textView1;
        this.container1 = container1;
        this.dealingItemTextView = textView2;
        this.textView3 = textView3;
        this.container2 = container2;
        this.storeTypeTextView = textView4;
        this.textView5 = textView5;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root object that was passed to bind, not a fresh lookup.
        return rootView;
    }

    /**
     * Twelve lookups in a fixed order. A missing appBarLayout stops everything at once, while a
     * missing textView5 is found only after eleven successful lookups. Either way, the message
     * names just that one view.
     */
    public static FragmentStoreFilterBinding bind(View rootView) {
        // Each assignment is paired with a lookup: assign first, then search, so a null result
        // leaves id on the ID that failed.
        int id = 2131361897;
        // findChildViewById returns null rather than throwing when no view under rootView has this
        // ID. Its generic result is cast to the local's type, so a view of another class under
        // this ID throws ClassCastException at this assignment.
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, 2131361897);
        if (appBarLayout != null) {
            id = 2131361991;
            ImageView imageView = ViewBindings.findChildViewById(rootView, 2131361991);
            if (imageView != null) {
                id = 2131361992;
                Button button1 = ViewBindings.findChildViewById(rootView, 2131361992);
                if (button1 != null) {
                    id = 2131362003;
                    Button button2 = ViewBindings.findChildViewById(rootView, 2131362003);
                    if (button2 != null) {
                        id = 2131362083;
                        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, 2131362083);
                        if (frameLayout != null) {
                            id = 2131362134;
                            TextView textView1 = ViewBindings.findChildViewById(rootView, 2131362134);
                            if (textView1 != null) {
                                id = 2131362135;
                                ConstraintLayout container1 = ViewBindings.findChildViewById(rootView, 2131362135);
                                if (container1 != null) {
                                    id = 2131362136;
                                    TextView textView2 = ViewBindings.findChildViewById(rootView, 2131362136);
                                    if (textView2 != null) {
                                        id = 2131363063;
                                        TextView textView3 = ViewBindings.findChildViewById(rootView, 2131363063);
                                        if (textView3 != null) {
                                            id = 2131363064;
                                            ConstraintLayout container2 = ViewBindings.findChildViewById(rootView, 2131363064);
                                            if (container2 != null) {
                                                // The store detail binding uses this same ID for
                                                // textView7. Lookups search only under rootView, so
                                                // the shared ID does not clash across layouts.
                                                id = 2131363065;
                                                TextView textView4 = ViewBindings.findChildViewById(rootView, 2131363065);
                                                if (textView4 != null) {
                                                    // Last of the twelve lookups; control reaches the
                                                    // constructor only when this one also succeeds.
                                                    id = 2131363150;
                                                    TextView textView5 = ViewBindings.findChildViewById(rootView, 2131363150);
                                                    if (textView5 != null) {
                                                        // rootView is cast only here, after all lookups. A
                                                        // root that is not a ConstraintLayout throws
                                                        // ClassCastException instead of the missing-view
                                                        // error.
                                                        return new FragmentStoreFilterBinding(
                                                                (ConstraintLayout) rootView, appBarLayout, imageView,
                                                                button1, button2, frameLayout, textView1, container1,
                                                                textView2, textView3, container2, textView4,
                                                                textView5);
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
        // getResourceName needs the ID to exist in rootView's resources. Otherwise it throws
        // Resources.NotFoundException, and the NullPointerException is never built.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached for any of the twelve misses. For example, if the sixth lookup returns null, id
        // still holds 2131362134, and the message ends with that ID's resource name in the
        // package:type/entry form that getResourceName returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
