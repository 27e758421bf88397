/*
 * Binds a dialog made of an action button and five text views under a ConstraintLayout root. bind
 * tests each child in a nested if chain and keeps the id under test in a local, so the final throw
 * can name the first missing view. Only a full chain reaches the constructor. Every id that
 * DialogUrlBinding requires is also required here, so a root that passes this bind also has all of
 * DialogUrlBinding's children.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every view field is required, so an instance exists only after all six child lookups returned
 * non-null.
 */
public final class DialogServiceCenterBinding implements ViewBinding {
    /**
     * Fields are declared in a different order from the constructor parameters. The constructor,
     * not the declaration order, decides which lookup ends up in which field.
     */
    public final Button actionButton;
    public final TextView primaryText;
    public final TextView quaternaryText;
    public final TextView quinaryText;
    public final TextView secondaryText;
    private final ConstraintLayout rootView;
    public final TextView tertiaryText;

    private DialogServiceCenterBinding(ConstraintLayout rootView, Button actionButton, TextView primaryText, TextView secondaryText, TextView tertiaryText, TextView quaternaryText, TextView quinaryText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.quinaryText = quinaryText;
    }

    public static DialogServiceCenterBinding bind(View view) {
        // i is reassigned before each lookup, so after the first null result it still holds the ID
        // that failed and the exception names that view.
        int i = 2131362168;
        // Each literal appears twice, once in the assignment to i and once in the call. If one is
        // changed without the other, the error message names the wrong view.
        Button button = (Button) ViewBindings.findChildViewById(view, 2131362168);
        if (button != null) {
            i = 2131362959;
            // Lookups run in ascending id order and feed primaryText through quinaryText in that
            // same order. For example, 2131362959 becomes primaryText and 2131362963 becomes
            // quinaryText.
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362959);
            if (textView != null) {
                i = 2131362960;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362960);
                if (textView2 != null) {
                    i = 2131362961;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362961);
                    if (textView3 != null) {
                        i = 2131362962;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131362962);
                        if (textView4 != null) {
                            i = 2131362963;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131362963);
                            if (textView5 != null) {
                                // The root is cast only after every child was found, so a root
                                // that is not a ConstraintLayout throws ClassCastException here
                                // rather than the missing-view error.
                                return new DialogServiceCenterBinding((ConstraintLayout) view, button, textView, textView2, textView3, textView4, textView5);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        String strResourceNameForId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceNameForId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
