/*
 * Binds a ConstraintLayout with a close button, a content frame, a logo and four texts. bind finds
 * each child under the root. It uses the generic findChildViewById to infer each variable's type
 * instead of writing a cast. It ends either with a binding that holds all seven views or with an
 * exception for the first view it cannot find.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * View binding holding the views of its layout.
 */
public final class DialogCheckInSuccessBinding implements ViewBinding {
    /**
     * Private and handed out only by getRoot, which returns the View given to bind narrowed to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageButton closeButton;
    /**
     * Found by id like the rest; bind does not look inside it.
     */
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView headingText;
    /**
     * Typed ImageView, so a view of a subclass such as ImageButton under this id also binds.
     */
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    /**
     * Private; bind is its only caller and passes only views it has null-checked.
     */
    private DialogCheckInSuccessBinding(@NonNull ConstraintLayout root,
            @NonNull ImageButton closeButton,
            @NonNull FrameLayout contentFrame,
            @NonNull TextView headingText,
            @NonNull ImageView logoImage,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText) {
        this.rootView = root;
        this.closeButton = closeButton;
        this.contentFrame = contentFrame;
        this.headingText = headingText;
        this.logoImage = logoImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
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
    public static DialogCheckInSuccessBinding bind(@NonNull View view) {
        // Lookups run in field order, and the first missing view breaks to the throw with id
        // naming it.
        int id;
        missingId: {
            // A view with this ID but a type other than ImageButton throws ClassCastException on
            // assignment, not the missing-view exception below.
            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(view, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.contentFrame;
            // No cast is written; Java infers FrameLayout for the generic result from the
            // variable's type.
            FrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.headingText;
            TextView headingText = ViewBindings.findChildViewById(view, id);
            if (headingText == null) {
                break missingId;
            }

            id = R.id.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(view, id);
            if (logoImage == null) {
                break missingId;
            }

            // Example: with headingText and logoImage present but firstText absent, id equals
            // R.id.firstText at the break, and secondText and thirdText are never looked up.
            id = R.id.firstText;
            TextView firstText = ViewBindings.findChildViewById(view, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondText;
            TextView secondText = ViewBindings.findChildViewById(view, id);
            if (secondText == null) {
                break missingId;
            }

            // thirdText is the last lookup, so reaching the return means all seven views were
            // found.
            id = R.id.thirdText;
            TextView thirdText = ViewBindings.findChildViewById(view, id);
            if (thirdText == null) {
                break missingId;
            }

            // Arguments must follow the constructor's order. headingText, firstText, secondText
            // and thirdText are all TextViews, so a swap still compiles but misassigns them. The
            // root must be a ConstraintLayout or the cast throws.
            return new DialogCheckInSuccessBinding((ConstraintLayout) view, closeButton, contentFrame,
                    headingText, logoImage, firstText, secondText, thirdText);
        }

        // The resource name is of the form "package:id/entry" for the first missing view.
        String resourceName = view.getResources().getResourceName(id);
        // The exception type is NullPointerException although nothing was dereferenced; only its
        // message names the view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
