/*
 * Gives one screen typed access to eight descendant views plus its ConstraintLayout root, all
 * found once by bind and kept in final public fields. bind walks a fixed list of resource ids
 * under the root inside a labelled block. Each view it finds becomes a local, and the first null
 * jumps past the constructor call to code that turns the failing id into a resource name and
 * throws NullPointerException. Only a fully found set reaches the private constructor, so every
 * field of a returned instance is non-null.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.alvador.snowpeak.ui.view.ScrollListenerWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the app bar, card, web view and text of one screen. It is built only
 * through bind.
 */
public final class ActivityRepairTermsBinding implements ViewBinding {
    /**
     * Private so the root is reached only through getRoot, whose ConstraintLayout type relies on
     * the cast in bind.
     */
    private final ConstraintLayout rootView;

    public final TextView bodyText;

    public final Button actionButton;

    public final AppBarLayout appBar;

    public final CardView card;

    /**
     * bind needs the view under this id to be a ScrollListenerWebView. A view of another class
     * makes the implicit cast there throw ClassCastException.
     */
    public final ScrollListenerWebView webView;

    /**
     * A second ConstraintLayout inside the root. It is separate from rootView and looked up by its
     * own id.
     */
    public final ConstraintLayout detailsLayout;

    public final ImageView thumbnail;

    public final TextView titleText;

    /**
     * Private, and bind is the only caller. Two TextViews and two ConstraintLayouts share types,
     * so swapped arguments would compile and bind the wrong views.
     */
    private ActivityRepairTermsBinding(ConstraintLayout rootView, TextView bodyText,
                              Button actionButton, AppBarLayout appBar, CardView card,
                              ScrollListenerWebView webView, ConstraintLayout detailsLayout,
                              ImageView thumbnail, TextView titleText) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.actionButton = actionButton;
        this.appBar = appBar;
        this.card = card;
        this.webView = webView;
        this.detailsLayout = detailsLayout;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
    }

    @NonNull
    public static ActivityRepairTermsBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value survives the break and can be read
        // by the throwing code.
        int id;
        // Lookups run in the order below, and each one sets id first. The first null breaks out,
        // and the message names that ID, so with several views absent only the earliest is
        // reported.
        missingId: {
            id = 2131361897;
            // findChildViewById is generic, so assigning to AppBarLayout is an implicit cast. A
            // view of another class under this id throws ClassCastException rather than the
            // missing-view exception.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = 2131361947;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = 2131361948;
            // bodyText is looked up third though it is the constructor's first child argument.
            // Lookup order only decides which missing view gets reported.
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = 2131361991;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = 2131362839;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131363041;
            ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = 2131363150;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363233;
            ScrollListenerWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException. The
            // arguments are passed by position in the constructor's order, not the lookup order.
            return new ActivityRepairTermsBinding((ConstraintLayout) rootView, bodyText, actionButton,
                    appBar, card, webView, detailsLayout, thumbnail, titleText);
        }
        // id still holds the ID whose lookup gave null. Its resource name is used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names only the first missing view. Adding it and binding again may then
        // report the next one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same root that was passed to bind, narrowed to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
