/*
 * Gives typed access to a layout whose root is a FrameLayout holding one required TextView,
 * exposed under two field names. Either inflate overload builds the tree and passes it to bind,
 * which finds the TextView and throws if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFooterBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView textView;

    /** The same view as textView, under the name of its id (R.id.countText). */
    public final TextView countText;

    private ItemFooterBinding(FrameLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
        this.countText = textView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemFooterBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no parent is available to resolve
        // the root's layout params.
        return inflate(inflater, null, false);
    }

    public static ItemFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131558638, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFooterBinding bind(View rootView) {
        int id = 2131363127;
        TextView textView = ViewBindings.findChildViewById(rootView, 2131363127);
        if (textView != null) {
            return new ItemFooterBinding((FrameLayout) rootView, textView);
        }
        // id still holds the TextView's id here, so the message names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
