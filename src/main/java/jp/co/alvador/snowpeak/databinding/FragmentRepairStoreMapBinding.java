/*
 * Binds a root ConstraintLayout to nine children found by numeric id, one of them an included
 * block wrapped in EmptyStateBinding. bind nests one null check per lookup and updates i before
 * each search. Falling out of any level therefore reaches a single throw that names the last id
 * tried, and only the innermost level constructs the object. The nine ids are searched in
 * ascending numeric order, and the constructor's parameters follow that same order.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.EmptyStateBinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.alvador.snowpeak.ui.view.PlaceHolderView;

/**
 * Binding for a list layout with an included empty-state block. That block is exposed as its own
 * binding rather than as a view.
 */
public final class FragmentRepairStoreMapBinding implements ViewBinding {
    /**
     * Filled from id 2131361993, the third lookup.
     */
    public final FloatingActionButton buttonCurrentLocation;

    /**
     * Filled from id 2131361994.
     */
    public final Button refreshButton;

    /**
     * Filled from id 2131361991.
     */
    public final ImageView headerImage;

    /**
     * Filled from id 2131362935, the last lookup, so it is reported only when every other child
     * was found.
     */
    public final TextView titleText;

    /**
     * Filled from id 2131362816.
     */
    public final RecyclerView recyclerView;

    /**
     * Filled from id 2131362207.
     */
    public final PlaceHolderView placeholder;

    /**
     * Filled from id 2131362297.
     */
    public final FragmentContainerView fragmentContainer;

    /**
     * Built by EmptyStateBinding.bind from the view under id 2131362754.
     */
    public final EmptyStateBinding emptyState;

    /**
     * The empty-state block arrives already bound, and its root view is not stored here.
     */
    private FragmentRepairStoreMapBinding(ConstraintLayout constraintLayout,
                                FrameLayout frameLayout, ImageView imageView, FloatingActionButton
                                        floatingActionButton, Button button, PlaceHolderView placeHolderView,
                                FragmentContainerView fragmentContainerView, EmptyStateBinding emptyStateBinding,
                                RecyclerView recyclerView, TextView textView) {
        // Explicit call to Object's constructor; it behaves the same as leaving it out.
        super();
        // Assignments follow parameter order, not field declaration order; rootView and
        // containerLayout are declared after bind, which Java allows.
        this.rootView=constraintLayout;
        this.containerLayout=frameLayout;
        this.headerImage=imageView;
        this.buttonCurrentLocation=floatingActionButton;
        this.refreshButton=button;
        this.placeholder=placeHolderView;
        this.fragmentContainer=fragmentContainerView;
        this.emptyState=emptyStateBinding;
        this.recyclerView=recyclerView;
        this.titleText=textView;
    }

    /**
     * Required children are checked in a fixed order, and the first missing one ends the chain.
     * The root must be a ConstraintLayout, or the final cast throws ClassCastException.
     */
    public static FragmentRepairStoreMapBinding bind(View
                                                   view) {
        // i must be set before each lookup so the exception names the right view.
        int i = 2131361966;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view,
                2131361966);
        if (frameLayout != null) {
            i = 2131361991;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view,
                    2131361991);
            if (imageView != null) {
                i = 2131361993;
                FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131361993);
                if (floatingActionButton != null) {
                    i = 2131361994;
                    // If both this button and the placeholder are missing, only 2131361994 is
                    // named, since the nested ifs stop here.
                    Button button = (Button) ViewBindings.findChildViewById(view, 2131361994);
                    if (button != null) {
                        i = 2131362207;
                        PlaceHolderView placeHolderView = (PlaceHolderView) ViewBindings.findChildViewById(view, 2131362207);
                        if (placeHolderView != null) {
                            i = 2131362297;
                            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, 2131362297);
                            if (fragmentContainerView != null) {
                                i = 2131362754;
                                // Taken as a plain View and handed to the nested binding below.
                                View view2 = ViewBindings.findChildViewById(view, 2131362754);
                                if (view2 != null) {
                                    // Bound as soon as the view is found, before the remaining
                                    // lookups. If this call throws, bind fails with that error
                                    // even when later views are also missing.
                                    EmptyStateBinding bind = EmptyStateBinding.bind(view2);
                                    // Moved to the RecyclerView id only after the empty-state
                                    // block is bound, so a missing list then reports 2131362816.
                                    i = 2131362816;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362816);
                                    if (recyclerView != null) {
                                        i = 2131362935;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362935);
                                        if (textView != null) {
                                            // Reached only at the innermost level, so every
                                            // argument here is non-null.
                                            return new FragmentRepairStoreMapBinding((ConstraintLayout) view, frameLayout, imageView, floatingActionButton, button, placeHolderView, fragmentContainerView, bind, recyclerView, textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The root bind received; getRoot returns it typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Filled from id 2131361966, the first lookup; when this view is missing it is the one
     * reported, whatever else is absent.
     */
    public final FrameLayout containerLayout;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
