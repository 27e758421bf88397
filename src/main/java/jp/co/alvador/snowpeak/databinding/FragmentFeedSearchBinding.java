/*
 * Wraps one inflated screen layout: bind takes the root view, finds nine required children by
 * resource ID and passes them to the private constructor, which stores them in final fields next
 * to the root. Callers reach the children through the public fields and the root through getRoot.
 * Construction goes only through bind, so an object exists only when every lookup succeeded;
 * otherwise bind throws and nothing is built. The class holds no other state and does no work
 * after construction.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of a search screen with two lists and three text views. It is built only through bind, so
 * every field is non-null.
 */
public final class FragmentFeedSearchBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind fills it by casting the same view that
     * all the lookups searched under.
     */
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so a view of any class with this ID satisfies the lookup.
     */
    public final View divider;

    public final ImageView imageView;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    /**
     * recyclerView1 and recyclerView2 come from different IDs, and the constructor's parameter
     * order must match the order in which bind passes them, since both have the same type.
     */
    public final RecyclerView recyclerView1;

    public final RecyclerView recyclerView2;

    public final SearchView searchView;

    /**
     * Filled from ID 2131363162, the same toolbar ID the home and my-page bindings look up.
     */
    public final Toolbar toolbar;

    /**
     * Assigns each argument to its field without any checks, so all validation lives in bind;
     * passing two same-typed views in the wrong position would compile and swap them.
     */
    private FragmentFeedSearchBinding(ConstraintLayout rootView, View divider, ImageView imageView,
            TextView textView1, TextView textView2, TextView textView3,
            RecyclerView recyclerView1, RecyclerView recyclerView2, SearchView searchView,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.divider = divider;
        this.imageView = imageView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the stored root, the same reference bind was given, not a fresh lookup.
        return rootView;
    }

    /**
     * Nine lookups nested in a fixed order. The first null ends the chain, and the later views are
     * not looked up at all. Each typed local assumes its ID belongs to a view of that class; a
     * mismatch throws ClassCastException rather than the missing-view error.
     */
    public static FragmentFeedSearchBinding bind(View rootView) {
        // The running ID is what the error message reports, so each assignment must stay just
        // before its lookup.
        int id = 2131361960;
        // No cast is written here because findChildViewById is generic in its return type; the
        // target type of each local decides what the result is treated as.
        View divider = ViewBindings.findChildViewById(rootView, 2131361960);
        if (divider != null) {
            id = 2131362006;
            ImageView imageView = ViewBindings.findChildViewById(rootView, 2131362006);
            if (imageView != null) {
                id = 2131362154;
                TextView textView1 = ViewBindings.findChildViewById(rootView, 2131362154);
                if (textView1 != null) {
                    id = 2131362155;
                    TextView textView2 = ViewBindings.findChildViewById(rootView, 2131362155);
                    if (textView2 != null) {
                        id = 2131362156;
                        TextView textView3 = ViewBindings.findChildViewById(rootView, 2131362156);
                        if (textView3 != null) {
                            id = 2131362220;
                            RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, 2131362220);
                            if (recyclerView1 != null) {
                                id = 2131362569;
                                RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, 2131362569);
                                if (recyclerView2 != null) {
                                    id = 2131363128;
                                    SearchView searchView = ViewBindings.findChildViewById(rootView, 2131363128);
                                    if (searchView != null) {
                                        id = 2131363162;
                                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, 2131363162);
                                        if (toolbar != null) {
                                            // Reached only after all nine lookups were non-null.
                                            // The root is cast to ConstraintLayout only here, so a
                                            // root of another type fails with ClassCastException
                                            // only once every child was found.
                                            return new FragmentFeedSearchBinding((ConstraintLayout) rootView, divider,
                                                    imageView, textView1, textView2, textView3, recyclerView1,
                                                    recyclerView2, searchView, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a missing view. The exception is a NullPointerException carrying the
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if divider and imageView are found but textView1 is null, id still holds
        // 2131362154 at this point, so the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
