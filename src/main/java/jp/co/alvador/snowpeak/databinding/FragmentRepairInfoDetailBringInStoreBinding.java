/*
 * Gathers the views of another screen layout into public final fields so callers reach them
 * without their own ID lookups. bind searches the root's descendants for twenty IDs in field order
 * and stops at the first absent one, throwing with its resource name. Otherwise it passes all
 * found views to the private constructor in one call. Several fields take names other than their
 * IDs, so the field, the constructor parameter and the ID can each be spelled differently.
 * Instances hold references, so the views stay part of the live hierarchy.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding holding the views of its layout.
 */
public final class FragmentRepairInfoDetailBringInStoreBinding implements ViewBinding {
    /**
     * The ConstraintLayout bind was called with, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    /**
     * Typed as the AndroidX CardView, so a layout that uses a different card class under
     * R.id.headerCard fails the typed assignment in bind.
     */
    @NonNull
    public final CardView headerCard;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ConstraintLayout actionPanel;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final TextView labelOne;
    /**
     * Holds the Button found under R.id.submitButton; because it is typed as Button, any Button
     * subclass placed in the layout also fits.
     */
    @NonNull
    public final Button nextButton;
    @NonNull
    public final TextView labelTwo;
    /**
     * A container looked up separately from its four footer labels; holding it does not by itself
     * give access to them through this binding.
     */
    @NonNull
    public final ConstraintLayout footerPanel;
    @NonNull
    public final TextView footerLabelOne;
    @NonNull
    public final TextView footerLabelTwo;
    @NonNull
    public final TextView footerLabelThree;
    @NonNull
    public final TextView footerLabelFour;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Distinct from footerPanel and the four footerLabel fields, and looked up last of all.
     */
    @NonNull
    public final TextView bottomText;

    /**
     * Twenty-one parameters, the root first and then the views in field order; being private, it
     * is called only from bind, which supplies each argument after its null check passed.
     */
    private FragmentRepairInfoDetailBringInStoreBinding(@NonNull ConstraintLayout root,
            @NonNull AppBarLayout appBar,
            @NonNull CardView headerCard,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView dateText,
            @NonNull ImageView coverImage,
            @NonNull View dividerView,
            @NonNull ConstraintLayout actionPanel,
            @NonNull ImageView iconOne,
            @NonNull ImageView iconTwo,
            @NonNull TextView labelOne,
            @NonNull Button submitButton,
            @NonNull TextView labelTwo,
            @NonNull ConstraintLayout footerPanel,
            @NonNull TextView footerLabelOne,
            @NonNull TextView footerLabelTwo,
            @NonNull TextView footerLabelThree,
            @NonNull TextView footerLabelFour,
            @NonNull NestedScrollView scrollView,
            @NonNull TextView bottomText) {
        this.rootView = root;
        this.appBar = appBar;
        this.headerCard = headerCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.coverImage = coverImage;
        this.dividerView = dividerView;
        this.actionPanel = actionPanel;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.labelOne = labelOne;
        this.nextButton = submitButton;
        this.labelTwo = labelTwo;
        this.footerPanel = footerPanel;
        this.footerLabelOne = footerLabelOne;
        this.footerLabelTwo = footerLabelTwo;
        this.footerLabelThree = footerLabelThree;
        this.footerLabelFour = footerLabelFour;
        this.scrollView = scrollView;
        this.bottomText = bottomText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root view unchanged, the same object bind received.
        return rootView;
    }

    /**
     * Binds views from the provided root view.
     */
    @NonNull
    public static FragmentRepairInfoDetailBringInStoreBinding bind(@NonNull View view) {
        // Twenty lookups run in field order, and the first missing one breaks to the throw. id
        // then holds that view's ID, so only one missing view is reported per call.
        int id;
        // Control leaves the labelled block either by the return at its end or by a break, so the
        // code after it runs only when a lookup came back null.
        missingId: {
            id = R.id.appBar;
            // A null result, not an exception, marks a missing view, and each check breaks out
            // before the next ID is assigned.
            AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.headerCard;
            // A view with this ID but a type other than CardView throws ClassCastException on
            // assignment, not the missing-view exception below. The same applies to every typed
            // lookup here.
            CardView headerCard = ViewBindings.findChildViewById(view, id);
            if (headerCard == null) {
                break missingId;
            }

            // The titleText field is bound from R.id.cardTitleText, not R.id.titleText.
            id = R.id.cardTitleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            // dateText is a plain TextView; nothing here sets or reads its text.
            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(view, id);
            if (dateText == null) {
                break missingId;
            }

            // The coverImage field is bound from R.id.iconImage, the same ID AppBarListBinding
            // binds as iconImage.
            id = R.id.iconImage;
            ImageView coverImage = ViewBindings.findChildViewById(view, id);
            if (coverImage == null) {
                break missingId;
            }

            // dividerView keeps a plain View type, so any view class under R.id.dividerView passes
            // the lookup.
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(view, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.actionPanel;
            // actionPanel is a ConstraintLayout, so a layout that changes this container to
            // another ViewGroup fails the typed assignment even though the ID is still found.
            ConstraintLayout actionPanel = ViewBindings.findChildViewById(view, id);
            if (actionPanel == null) {
                break missingId;
            }

            id = R.id.iconOne;
            ImageView iconOne = ViewBindings.findChildViewById(view, id);
            if (iconOne == null) {
                break missingId;
            }

            // iconOne and iconTwo share ImageView with coverImage, so their positions in the
            // constructor call are the only thing keeping the three apart.
            id = R.id.iconTwo;
            ImageView iconTwo = ViewBindings.findChildViewById(view, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.labelOne;
            TextView labelOne = ViewBindings.findChildViewById(view, id);
            if (labelOne == null) {
                break missingId;
            }

            // The local keeps the ID's name, submitButton, and only the constructor moves it into
            // nextButton.
            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.labelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(view, id);
            if (labelTwo == null) {
                break missingId;
            }

            // footerPanel and the four footer labels are each looked up from the root by their own
            // ID. The search reaches nested descendants, so the labels can sit inside footerPanel.
            id = R.id.footerPanel;
            ConstraintLayout footerPanel = ViewBindings.findChildViewById(view, id);
            if (footerPanel == null) {
                break missingId;
            }

            // Footer labels are checked One through Four, so if the second and third are both
            // absent the message names footerLabelTwo.
            id = R.id.footerLabelOne;
            TextView footerLabelOne = ViewBindings.findChildViewById(view, id);
            if (footerLabelOne == null) {
                break missingId;
            }

            id = R.id.footerLabelTwo;
            TextView footerLabelTwo = ViewBindings.findChildViewById(view, id);
            if (footerLabelTwo == null) {
                break missingId;
            }

            id = R.id.footerLabelThree;
            TextView footerLabelThree = ViewBindings.findChildViewById(view, id);
            if (footerLabelThree == null) {
                break missingId;
            }

            id = R.id.footerLabelFour;
            TextView footerLabelFour = ViewBindings.findChildViewById(view, id);
            if (footerLabelFour == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // The NestedScrollView is checked near the end, so a layout lacking it and also an
            // earlier view reports the earlier one.
            NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }

            // The bottomText field is bound from R.id.footerText.
            id = R.id.footerText;
            TextView bottomText = ViewBindings.findChildViewById(view, id);
            if (bottomText == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Nine TextViews, two
            // ImageViews and two ConstraintLayouts share types, so a swap still compiles but puts
            // views in the wrong fields. The root must be a ConstraintLayout or the cast throws.
            return new FragmentRepairInfoDetailBringInStoreBinding((ConstraintLayout) view, appBar, headerCard, titleText,
                    subtitleText, dateText, coverImage, dividerView, actionPanel, iconOne, iconTwo,
                    labelOne, submitButton, labelTwo, footerPanel, footerLabelOne, footerLabelTwo,
                    footerLabelThree, footerLabelFour, scrollView, bottomText);
        }

        // The resource name is of the form "package:id/entry" for the first missing view.
        String resourceName = view.getResources().getResourceName(id);
        // Code that handles a mismatched layout has to catch NullPointerException, since bind has
        // no other failure signal for an absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
