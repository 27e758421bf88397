/*
 * Binds a ConstraintLayout row holding a text view and a RadioButton; inflate builds the row from
 * a layout resource and passes it to bind, which looks up both children and throws a
 * NullPointerException naming whichever ID is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioOptionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView textView;

    public final RadioButton radioButton;

    private RadioOptionBinding(ConstraintLayout rootView, TextView textView, RadioButton radioButton) {
        this.rootView = rootView;
        this.textView = textView;
        this.radioButton = radioButton;
    }

    public static RadioOptionBinding bind(View rootView) {
        int id;
        id = 2131362686;
        // textView is looked up before radioButton, so when both are absent the message names
        // textView's ID.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131362686);
        if (textView != null) {
            id = 2131362796;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, 2131362796);
            if (radioButton != null) {
                return new RadioOptionBinding((ConstraintLayout) rootView, textView, radioButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RadioOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater use parent-based layout parameters
        // while still returning the row itself; addView then attaches it on request, and
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(2131558563, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
