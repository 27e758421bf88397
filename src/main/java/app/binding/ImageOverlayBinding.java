/*
 * Binds a layout whose root is a FrameLayout containing one required ImageView, and exposes both
 * as final fields. A caller either calls inflate, which creates the view and passes it to bind, or
 * gives an existing view to bind directly. If the image child is absent, bind throws a
 * NullPointerException naming its resource.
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

public final class ImageOverlayBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView overlayImage;

    private ImageOverlayBinding(@NonNull FrameLayout rootView, @NonNull ImageView overlayImage) {
        this.rootView = rootView;
        this.overlayImage = overlayImage;
    }

    @NonNull
    @Override

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast to FrameLayout only after the child lookup succeeds, so a root of another
     * type fails with ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public static ImageOverlayBinding bind(@NonNull View root) {
        final int id_overlay = 2131362359;
        ImageView overlay = (ImageView) ViewBindings.findChildViewById(root, id_overlay);
        if (overlay == null) {
            String resourceName = root.getResources().getResourceName(id_overlay);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        return new ImageOverlayBinding((FrameLayout) root, overlay);
    }

    @NonNull
    public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated view itself, which bind needs,
        // while parent still supplies layout parameters; when attachToParent is true, parent must
        // be non-null.
        View root = inflater.inflate(2131558586, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
