/*
 * Binds a ConstraintLayout root to its button and two text views, looking each child up by
 * resource ID in a fixed order and throwing a NullPointerException that names the first ID not
 * found.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button button;

    public final TextView titleText;

    public final TextView subtitleText;

    private ButtonTextBinding(ConstraintLayout rootView, Button button, TextView titleText,
                              TextView subtitleText) {
        this.rootView = rootView;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The id local is reassigned just before each lookup, so when a lookup returns null and
     * control falls out of the nested ifs, id still holds that child's ID; for example, a found
     * button with no titleText leaves titleText's ID in id for the message.
     */
    public static ButtonTextBinding bind(View view) {
        int id;
        id = 2131362010;
        Button button = (Button) ViewBindings.findChildViewById(view, 2131362010);
        if (button != null) {
            id = 2131362164;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362164);
            if (titleText != null) {
                id = 2131363156;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131363156);
                if (subtitleText != null) {
                    return new ButtonTextBinding((ConstraintLayout) view, button, titleText, subtitleText);
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name so the message is readable.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
