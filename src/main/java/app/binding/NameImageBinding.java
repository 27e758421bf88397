/*
 * Gives typed access to a layout whose ConstraintLayout root holds a required TextView and a
 * required ImageView. inflate builds the tree and hands it to bind, which checks both children in
 * turn before it builds the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NameImageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView nameView;

    public final ImageView imageView;

    private NameImageBinding(ConstraintLayout rootView, TextView nameView, ImageView imageView) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.imageView = imageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static NameImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached and added by hand; passing true with a null parent
        // fails at addView.
        View root = inflater.inflate(2131558632, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NameImageBinding bind(View rootView) {
        // id is reassigned before each lookup so that, on failure, it names the first missing
        // child: if nameView is found but imageView is not, the message names the image view's id.
        int id = 2131362545;
        TextView nameView = ViewBindings.findChildViewById(rootView, 2131362545);
        if (nameView != null) {
            id = 2131363141;
            ImageView imageView = ViewBindings.findChildViewById(rootView, 2131363141);
            if (imageView != null) {
                return new NameImageBinding((ConstraintLayout) rootView, nameView, imageView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
