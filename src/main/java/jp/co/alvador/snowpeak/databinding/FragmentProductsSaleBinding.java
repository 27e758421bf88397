/*
 * Binds a ConstraintLayout list screen. bind looks up six children by fixed integer IDs and, as it
 * goes, turns the header and empty-panel views into nested PlaceHolderBinding3 and
 * ContentRootBinding objects, then calls the private constructor. The fields are final and set
 * once, so a binding never points at a different view later. The first absent ID stops bind with a
 * NullPointerException that carries its resource name, and later IDs are not looked up.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.ContentRootBinding;
import app.binding.PlaceHolderBinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to a list screen with a toolbar, title, background image and two nested
 * bindings.
 */
public final class FragmentProductsSaleBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView backgroundImage;

    /**
     * A nested binding built over the header view, not the view itself.
     */
    public final PlaceHolderBinding3 headerLayout;

    /**
     * Nested binding for the empty-state panel. The panel's own views are reached through this
     * object.
     */
    public final ContentRootBinding emptyPanel;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final Toolbar toolbar;

    private FragmentProductsSaleBinding(ConstraintLayout rootView, ImageView backgroundImage,
                                   PlaceHolderBinding3 headerLayout, ContentRootBinding emptyPanel,
                                   RecyclerView recyclerView, TextView titleText, Toolbar toolbar) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.headerLayout = headerLayout;
        this.emptyPanel = emptyPanel;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentProductsSaleBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup. The first null breaks out, and the message below
        // names that ID.
        missingId: {
            id = 2131362006;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = 2131362558;
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // PlaceHolderBinding3.bind casts the view to PlaceHolderView, so the view at this ID
            // must be one. Otherwise ClassCastException propagates before later IDs are checked.
            PlaceHolderBinding3 binding_headerLayout = PlaceHolderBinding3.bind(headerLayout);

            id = 2131362754;
            View emptyPanel = ViewBindings.findChildViewById(rootView, id);
            if (emptyPanel == null) {
                break missingId;
            }
            // ContentRootBinding.bind casts the view to ConstraintLayout. Its own null check
            // cannot fire here, since a null result has already broken out above.
            ContentRootBinding binding_emptyPanel = ContentRootBinding.bind(emptyPanel);

            id = 2131362820;
            // The assignment narrows to RecyclerView, so another class under this ID throws
            // ClassCastException rather than reaching the null check.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131363157;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The same literal ID as the toolbar lookups on the products and search screens.
            id = 2131363162;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Arguments follow the constructor order, which here matches the lookup order.
            return new FragmentProductsSaleBinding((ConstraintLayout) rootView, backgroundImage,
                    binding_headerLayout, binding_emptyPanel, recyclerView, titleText, toolbar);
        }
        // id holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: a layout missing both the RecyclerView and the title stops at the RecyclerView
        // check, so only that ID is named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
