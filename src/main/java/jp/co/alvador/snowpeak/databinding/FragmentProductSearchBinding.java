/*
 * Collects the views of a search screen into final fields. bind looks up eleven children by fixed
 * integer IDs in a fixed order, wraps three included panels in nested bindings as soon as each one
 * is found, and passes everything to the private constructor. The root view itself fills both
 * rootView and container. If a lookup returns null, bind throws a NullPointerException that names
 * that ID, and nothing after it is looked up. getRoot returns the root that was passed in.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.ContainerBinding;
import app.binding.FilterPanelBinding;
import app.binding.FooterPanelBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of the search screen. The constructor is private, so
 * instances come only from bind.
 */
public final class FragmentProductSearchBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, taken from the root in bind rather than found by a child
     * lookup.
     */
    public final ConstraintLayout container;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Nested binding over the view found at the header panel lookup. Its inner views are read from
     * its own fields.
     */
    public final FilterPanelBinding headerPanel;

    public final FooterPanelBinding footerPanel;

    public final ImageView emptyImage;

    public final NestedScrollView scrollView;

    public final ProgressBar progress;

    /**
     * Holds the SearchView looked up in bind, which the constructor receives as searchView.
     */
    public final SearchView searchFormEditText;

    /**
     * Nested binding for the loading panel, built from that child view by ContainerBinding.bind.
     */
    public final ContainerBinding loadingPanel;

    public final Toolbar toolbar;

    public final ViewAnimator animator;

    /**
     * Arguments are positional. titleText and subtitleText share a type, as do rootView and
     * container, so a swapped pair still compiles and fills the wrong field.
     */
    private FragmentProductSearchBinding(ConstraintLayout rootView, ConstraintLayout container,
                                TextView titleText, TextView subtitleText, FilterPanelBinding headerPanel,
                                FooterPanelBinding footerPanel, ImageView emptyImage, NestedScrollView scrollView,
                                ProgressBar progress, SearchView searchView, ContainerBinding loadingPanel,
                                Toolbar toolbar, ViewAnimator animator) {
        this.rootView = rootView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerPanel = headerPanel;
        this.footerPanel = footerPanel;
        this.emptyImage = emptyImage;
        this.scrollView = scrollView;
        this.progress = progress;
        this.searchFormEditText = searchView;
        this.loadingPanel = loadingPanel;
        this.toolbar = toolbar;
        this.animator = animator;
    }

    @NonNull
    public static FragmentProductSearchBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup and breaks out of this block on a null
        // result. The code after the block can then name the first view that was absent. Later IDs
        // are never tried.
        missingId: {
            id = 2131361988;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            // The root itself serves as container, so container and the private root are the same
            // object. A root that is not a ConstraintLayout fails here with ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = 2131362222;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131362438;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = 2131362725;
            View loadingPanel = ViewBindings.findChildViewById(rootView, id);
            if (loadingPanel == null) {
                break missingId;
            }
            // A nested binding is built as soon as its view is found. Any exception it throws
            // propagates before the remaining IDs are checked.
            ContainerBinding binding_loadingPanel = ContainerBinding.bind(loadingPanel);

            id = 2131362748;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362749;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // This ID is smaller than the two text lookups before it, so the checks do not run in
            // numeric order. Which view gets reported as missing depends on this sequence.
            id = 2131362736;
            View headerPanel = ViewBindings.findChildViewById(rootView, id);
            if (headerPanel == null) {
                break missingId;
            }
            FilterPanelBinding binding_headerPanel = FilterPanelBinding.bind(headerPanel);

            // Example: if the search view and the toolbar are both absent, the break happens here
            // with id set to 2131362918, and the toolbar is never checked.
            id = 2131362918;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = 2131362919;
            View footerPanel = ViewBindings.findChildViewById(rootView, id);
            if (footerPanel == null) {
                break missingId;
            }
            FooterPanelBinding binding_footerPanel = FooterPanelBinding.bind(footerPanel);

            id = 2131363162;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131363220;
            // The assignment narrows to ViewAnimator. A different widget under this ID throws
            // ClassCastException instead of the missing-view error.
            ViewAnimator animator = ViewBindings.findChildViewById(rootView, id);
            if (animator == null) {
                break missingId;
            }

            // This cast repeats the one made for container on the same object. It cannot fail
            // here, because that earlier cast already succeeded.
            return new FragmentProductSearchBinding((ConstraintLayout) rootView, container,
                    titleText, subtitleText, binding_headerPanel, binding_footerPanel, emptyImage,
                    scrollView, progress, searchView, binding_loadingPanel, toolbar, animator);
        }
        // Reached only through a break, so id still holds the ID whose lookup gave null.
        // getResourceName turns it into its "package:type/entry" name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same object as container.
        return rootView;
    }
}
