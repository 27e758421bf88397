/*
 * Gives typed access to a FrameLayout-rooted layout holding one required ImageView. inflate builds
 * the layout and hands its root to bind, which either returns a binding whose fields are all
 * non-null or throws naming the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageFrameBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView imageView;

    private ImageFrameBinding(FrameLayout rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false returns the inflated root itself, which bind
        // needs, rather than the parent. Attaching is done by hand afterwards, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(2131558591, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageFrameBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labeled block skips the return and leaves id holding the ID that was
        // not found.
        missingId: {
            id = 2131362366;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            return new ImageFrameBinding((FrameLayout) rootView, imageView);
        }
        // getResourceName turns the numeric ID into its package:type/entry name so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
