/*
 * Binds a ConstraintLayout screen with a logo, message text, progress bar, toolbar and a nested
 * filter panel. bind checks five IDs in a fixed order, builds the FilterPanelBinding right after
 * its view is found, and passes the results to the private constructor. A missing view ends bind
 * with a NullPointerException that names the first absent ID.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.FilterPanelBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to a toolbar screen with a logo, message, progress bar and nested filter
 * panel.
 */
public final class FragmentProductsBinding implements ViewBinding {
    /**
     * The root passed to bind, stored after a cast to ConstraintLayout and returned by getRoot.
     */
    private final ConstraintLayout rootView;

    public final ImageView logo;

    public final TextView messageText;

    /**
     * Filled from the constructor's headerPanel parameter, which is the FilterPanelBinding built
     * from the view found at 2131362751.
     */
    public final FilterPanelBinding content;

    /**
     * Holds the ProgressBar passed in as progress.
     */
    public final ProgressBar progressBar;

    public final Toolbar toolbar;

    /**
     * The parameter order differs from the lookup order in bind. messageText is second here but is
     * looked up fourth.
     */
    private FragmentProductsBinding(ConstraintLayout rootView, ImageView logo,
                                   TextView messageText, FilterPanelBinding headerPanel,
                                   ProgressBar progress, Toolbar toolbar) {
        this.rootView = rootView;
        this.logo = logo;
        this.messageText = messageText;
        this.content = headerPanel;
        this.progressBar = progress;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentProductsBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a null result breaks out with id naming the
        // missing view. Steps after it are skipped.
        missingId: {
            id = 2131361988;
            // The same literal ID serves as emptyImage on the search screen. Here it is narrowed
            // to ImageView and stored as logo.
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = 2131362438;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = 2131362751;
            View headerPanel = ViewBindings.findChildViewById(rootView, id);
            if (headerPanel == null) {
                break missingId;
            }
            // The nested binding is built before messageText and toolbar are checked. Its
            // exceptions therefore surface ahead of any missing later view.
            FilterPanelBinding binding_headerPanel = FilterPanelBinding.bind(headerPanel);

            id = 2131363150;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = 2131363162;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentProductsBinding((ConstraintLayout) rootView, logo, messageText,
                    binding_headerPanel, progress, toolbar);
        }
        // Example: if only the toolbar is missing, the four earlier steps succeed and the message
        // names the resource for 2131363162.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
