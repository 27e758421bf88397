/*
 * Gathers the two Buttons, two TextViews and the Material ShapeableImageView of a purchase item
 * layout whose root is a ConstraintLayout. bind is the only factory: it looks up the five children
 * in a fixed order, stops at the first absent one and throws with its resource name, and otherwise
 * passes all of them to the private constructor. Fields are final and set once.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding holding the views of its layout.
 */
public final class PurchaseItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button firstButton;
    /**
     * Filled from the view with id nameText, not from an id named titleText.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ShapeableImageView shapeImage;
    @NonNull
    public final Button secondButton;
    /**
     * Filled from the view with id footerText.
     */
    @NonNull
    public final TextView subtitleText;

    private PurchaseItemBinding(@NonNull ConstraintLayout root,
            @NonNull Button firstButton,
            @NonNull TextView titleText,
            @NonNull ShapeableImageView shapeImage,
            @NonNull Button secondButton,
            @NonNull TextView subtitleText) {
        this.rootView = root;
        this.firstButton = firstButton;
        this.titleText = titleText;
        this.shapeImage = shapeImage;
        this.secondButton = secondButton;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds views from the provided root view.
     */
    @NonNull
    public static PurchaseItemBinding bind(@NonNull View view) {
        // Records the id of the current lookup so the exception below names the first missing view
        // in the order firstButton, nameText, shapeImage, secondButton, footerText.
        int id;
        missingId: {
            id = R.id.firstButton;
            Button firstButton = ViewBindings.findChildViewById(view, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.shapeImage;
            ShapeableImageView shapeImage = ViewBindings.findChildViewById(view, id);
            if (shapeImage == null) {
                break missingId;
            }

            id = R.id.secondButton;
            Button secondButton = ViewBindings.findChildViewById(view, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root cast runs only after all five lookups succeed; a root that is not a
            // ConstraintLayout then throws ClassCastException instead of the missing-view error.
            return new PurchaseItemBinding((ConstraintLayout) view, firstButton, titleText, shapeImage,
                    secondButton, subtitleText);
        }

        // Converts the failed id to its resource name so the message identifies the view by name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
