/*
 * Binds an item layout holding a check box and a label, and can inflate that layout first. inflate
 * builds the view tree, attaches it on request, and then calls bind, which finds both children by
 * id or throws with the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckBoxItemBinding implements ViewBinding {
    public final CheckBox checkBox;
    public final TextView labelText;
    private final ConstraintLayout rootView;

    private CheckBoxItemBinding(ConstraintLayout rootView, CheckBox checkBox, TextView labelText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.labelText = labelText;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The check box is looked up before the label, so if both are missing the error names the
     * check box id.
     */
    public static CheckBoxItemBinding bind(View view) {
        int i = 2131362433;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, 2131362433);
        if (checkBox != null) {
            i = 2131362436;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362436);
            if (textView != null) {
                return new CheckBoxItemBinding((ConstraintLayout) view, checkBox, textView);
            }
        }
        String strResourceNameForId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceNameForId));
    }

    public static CheckBoxItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view; when attachToParent is true, the addView below needs a
        // non-null parent.
        View viewInflate = inflater.inflate(2131558605, parent, false);
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
