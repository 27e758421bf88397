/*
 * Binds a list item holding a radio button and a divider, and offers inflate to create the layout
 * before binding. Both children are required, and bind reports the first missing one by its
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioItemBinding implements ViewBinding {
    /**
     * divider is typed as a plain View because bind stores the lookup result without a cast.
     */
    public final View divider;
    public final RadioButton radioButton;
    private final ConstraintLayout rootView;

    private RadioItemBinding(ConstraintLayout rootView, RadioButton radioButton, View divider) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.divider = divider;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The radio button is looked up before the divider, so if both are missing the error names the
     * radio button's id.
     */
    public static RadioItemBinding bind(View view) {
        int i = 2131362435;
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, 2131362435);
        if (radioButton != null) {
            i = 2131362838;
            View dividerView = ViewBindings.findChildViewById(view, 2131362838);
            if (dividerView != null) {
                return new RadioItemBinding((ConstraintLayout) view, radioButton, dividerView);
            }
        }
        String strResourceNameForId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceNameForId));
    }

    public static RadioItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but the view is not attached here; addView attaches it
        // only when requested, and it needs a non-null parent then.
        View viewInflate = inflater.inflate(2131558606, parent, false);
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
