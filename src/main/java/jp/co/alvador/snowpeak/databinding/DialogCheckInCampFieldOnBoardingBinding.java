/*
 * Collects nine required descendants of a ConstraintLayout root into final fields: a button, two
 * ShapeableImageViews, four TextViews and two nested ConstraintLayouts. bind finds them by R.id in
 * a labelled block and stops at the first null, throwing with that id's resource name. Otherwise
 * it passes them all to the private constructor. Several fields are named differently from their
 * ids: actionButton becomes bottomButton and detailText becomes facilitiesTextButton, so searching
 * the layout by field name will not find those views.
 */
package jp.co.alvador.snowpeak.databinding;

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
public final class DialogCheckInCampFieldOnBoardingBinding implements ViewBinding {
    /**
     * Private. It is returned by getRoot and never reassigned.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Set from the view with id actionButton.
     */
    @NonNull
    public final Button bottomButton;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final TextView nameText;
    /**
     * A nested ConstraintLayout found by its own id. It is separate from rootView and from
     * bottomPanel.
     */
    @NonNull
    public final ConstraintLayout infoPanel;
    /**
     * Set from the view with id detailText. Despite its name it is typed TextView.
     */
    @NonNull
    public final TextView facilitiesTextButton;
    @NonNull
    public final ShapeableImageView thumbnailImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final ConstraintLayout bottomPanel;

    /**
     * Private, and only bind calls it. Parameter names follow the ids, not the fields:
     * actionButton fills bottomButton and detailText fills facilitiesTextButton.
     */
    private DialogCheckInCampFieldOnBoardingBinding(@NonNull ConstraintLayout root,
            @NonNull Button actionButton,
            @NonNull ShapeableImageView avatarImage,
            @NonNull TextView nameText,
            @NonNull ConstraintLayout infoPanel,
            @NonNull TextView detailText,
            @NonNull ShapeableImageView thumbnailImage,
            @NonNull TextView priceText,
            @NonNull TextView ratingText,
            @NonNull ConstraintLayout bottomPanel) {
        this.rootView = root;
        this.bottomButton = actionButton;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.infoPanel = infoPanel;
        this.facilitiesTextButton = detailText;
        this.thumbnailImage = thumbnailImage;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.bottomPanel = bottomPanel;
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
    public static DialogCheckInCampFieldOnBoardingBinding bind(@NonNull View view) {
        // Lookups run in field order, and a failed one breaks to the throw with id naming that
        // view.
        int id;
        missingId: {
            id = R.id.actionButton;
            // The search covers only the views below view, so an actionButton id set on the root
            // itself is not found and bind fails here.
            Button actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            // A view with this ID but a type other than ShapeableImageView throws
            // ClassCastException on assignment, not the missing-view exception below.
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(view, id);
            if (avatarImage == null) {
                break missingId;
            }

            // R.id.nameText is the same ID that PurchaseItemBinding binds as titleText, so layouts
            // for both classes rely on it.
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(view, id);
            if (nameText == null) {
                break missingId;
            }

            // Must be a ConstraintLayout. The generic lookup casts implicitly, so any other class
            // under this id throws ClassCastException.
            id = R.id.infoPanel;
            ConstraintLayout infoPanel = ViewBindings.findChildViewById(view, id);
            if (infoPanel == null) {
                break missingId;
            }

            // The detailText id supplies the facilitiesTextButton field.
            id = R.id.detailText;
            TextView detailText = ViewBindings.findChildViewById(view, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.thumbnailImage;
            // The second ShapeableImageView. A plain ImageView with this id fails the implicit
            // cast.
            ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(view, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(view, id);
            if (priceText == null) {
                break missingId;
            }

            // The ratingText field is bound from R.id.footerText, not from an ID named after the
            // field.
            id = R.id.footerText;
            TextView ratingText = ViewBindings.findChildViewById(view, id);
            if (ratingText == null) {
                break missingId;
            }

            // Last lookup. Reaching it means the eight views above were all present.
            id = R.id.bottomPanel;
            ConstraintLayout bottomPanel = ViewBindings.findChildViewById(view, id);
            if (bottomPanel == null) {
                break missingId;
            }

            // Arguments must follow the constructor's order. Four TextViews and two
            // ConstraintLayouts share types, so a swap still compiles but misassigns fields. The
            // root must be a ConstraintLayout or the cast throws.
            return new DialogCheckInCampFieldOnBoardingBinding((ConstraintLayout) view, actionButton, avatarImage, nameText,
                    infoPanel, detailText, thumbnailImage, priceText, ratingText, bottomPanel);
        }

        // The resource name is of the form "package:id/entry" for the first missing view.
        String resourceName = view.getResources().getResourceName(id);
        // Example: with avatarImage missing, id was set to R.id.avatarImage before the null check,
        // so the message names avatarImage and nothing after it is looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
