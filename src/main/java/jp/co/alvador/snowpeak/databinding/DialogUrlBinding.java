/*
 * Binds a dialog with an action button and two text views under a ConstraintLayout root. bind
 * walks a nested if chain and updates i before each lookup, so the closing throw names the first
 * missing id. Only when all three views are found does it build the instance. getRoot returns the
 * stored root.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogUrlBinding implements ViewBinding {
    public final Button actionButton;
    public final TextView firstText;
    public final TextView secondText;
    private final ConstraintLayout rootView;

    private DialogUrlBinding(ConstraintLayout rootView, Button actionButton, TextView firstText, TextView secondText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * These are three of the IDs PriceSummaryBinding also reads. Here 2131362960 becomes firstText
     * and 2131362963 becomes secondText. IDs 2131362959, 2131362961 and 2131362962 are not
     * required.
     */
    public static DialogUrlBinding bind(View view) {
        // i starts at the button id because that lookup runs first, so if it fails the message
        // names the button.
        int i = 2131362168;
        Button button = (Button) ViewBindings.findChildViewById(view, 2131362168);
        if (button != null) {
            i = 2131362960;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362960);
            if (textView != null) {
                i = 2131362963;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362963);
                if (textView2 != null) {
                    // Reaching this line requires all three views. The ConstraintLayout cast of
                    // view is the last step and throws ClassCastException for any other root type.
                    return new DialogUrlBinding((ConstraintLayout) view, button, textView, textView2);
                }
            }
        }
        String strResourceNameForId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceNameForId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
