/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding one required ImageView.
 * inflate builds the view tree and passes it to bind, which finds the child, checks that it is
 * present and wraps both in an instance. bind also works on its own for a tree that was inflated
 * elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imageView;

    private BannerBinding(ConstraintLayout rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached and then added by hand, so root is always the layout
        // itself and not parent; passing true with a null parent fails at addView.
        View root = inflater.inflate(2131558631, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BannerBinding bind(View rootView) {
        int id = 2131362366;
        ImageView imageView = ViewBindings.findChildViewById(rootView, 2131362366);
        if (imageView != null) {
            return new BannerBinding((ConstraintLayout) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
