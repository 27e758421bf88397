/*
 * Collects the views of one screen layout into typed, final fields so callers skip repeated ID
 * lookups. The static bind method takes an already-inflated root view and finds each required
 * descendant by ID in a fixed order. It also builds the nested PlaceHolderTitleTextBinding for the
 * included header, then hands everything to the private constructor. Either every field is set to
 * a non-null view or bind throws, so an instance never holds a partial set of views. The root
 * itself is kept privately and returned by getRoot.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding holding the views of its layout.
 */
public final class FragmentRepairInfoDetailAddressBinding implements ViewBinding {
    /**
     * The same view passed to bind, cast to ConstraintLayout; it is reachable only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RadioButton selectRadio;
    /**
     * A nested binding over the included header layout, so that layout's own views are reached
     * through this object rather than as fields here.
     */
    @NonNull
    public final PlaceHolderTitleTextBinding includedHeader;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;
    @NonNull
    public final TextView label4;
    /**
     * Holds the view found under R.id.panelLeft; the field name and the ID differ, and there is no
     * panelLeft field.
     */
    @NonNull
    public final ConstraintLayout repairInfoDetailLocalAddress;
    @NonNull
    public final ConstraintLayout panelRight;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View footerDivider;
    /**
     * Holds the view found under R.id.footerText, under a field name that does not match the ID.
     */
    @NonNull
    public final TextView repairInfoDetailFooter;

    /**
     * Private, so bind is the only way to get an instance; it stores the references as given and
     * makes no checks of its own, relying on bind to have rejected nulls.
     */
    private FragmentRepairInfoDetailAddressBinding(@NonNull ConstraintLayout root,
            @NonNull AppBarLayout appBar,
            @NonNull ImageView iconImage,
            @NonNull RadioButton selectRadio,
            @NonNull PlaceHolderTitleTextBinding includedHeader,
            @NonNull FrameLayout contentFrame,
            @NonNull TextView titleText,
            @NonNull View dividerView,
            @NonNull TextView captionText,
            @NonNull RecyclerView listView,
            @NonNull TextView label1,
            @NonNull TextView label2,
            @NonNull TextView label3,
            @NonNull TextView label4,
            @NonNull ConstraintLayout panelLeft,
            @NonNull ConstraintLayout panelRight,
            @NonNull NestedScrollView scrollView,
            @NonNull View footerDivider,
            @NonNull TextView footerText) {
        this.rootView = root;
        this.appBar = appBar;
        this.iconImage = iconImage;
        this.selectRadio = selectRadio;
        this.includedHeader = includedHeader;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.captionText = captionText;
        this.listView = listView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        // The panelLeft parameter lands in repairInfoDetailLocalAddress, so the parameter list and
        // the field list do not match one to one by name.
        this.repairInfoDetailLocalAddress = panelLeft;
        this.panelRight = panelRight;
        this.scrollView = scrollView;
        this.footerDivider = footerDivider;
        // Likewise the footerText parameter is stored as repairInfoDetailFooter.
        this.repairInfoDetailFooter = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the exact object bind received, so anything set on it affects the live view
        // hierarchy.
        return rootView;
    }

    /**
     * Binds views from the provided root view.
     */
    @NonNull
    public static FragmentRepairInfoDetailAddressBinding bind(@NonNull View view) {
        // Lookups run in field order and stop at the first missing view, so one call reports only
        // one missing ID.
        int id;
        // Every path that finds all views returns from inside this labelled block, so control
        // reaches the code after it only through a break, and id then holds the ID of the lookup
        // that failed.
        missingId: {
            id = R.id.appBar;
            // Each lookup reports absence as null rather than throwing, which is what lets the
            // explicit null checks choose the failing ID.
            AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.selectRadio;
            // A view with this ID but a type other than RadioButton throws ClassCastException on
            // assignment, not the missing-view exception below. The same holds for every typed
            // lookup here.
            RadioButton selectRadio = ViewBindings.findChildViewById(view, id);
            if (selectRadio == null) {
                break missingId;
            }

            // This only checks that the include's root is present. Whatever
            // PlaceHolderTitleTextBinding.bind requires of that layout's content is left to that
            // method.
            id = R.id.includedHeader;
            View includedHeaderView = ViewBindings.findChildViewById(view, id);
            if (includedHeaderView == null) {
                break missingId;
            }
            // The nested binding is built as soon as its root is found, so any exception it raises
            // escapes before the lookups below run.
            PlaceHolderTitleTextBinding includedHeader = PlaceHolderTitleTextBinding.bind(includedHeaderView);

            // The contentFrame field is bound from R.id.listFrame. Renaming only the field or only
            // the layout ID breaks this link.
            id = R.id.listFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            // The dividerView field is bound from R.id.titleDivider.
            id = R.id.titleDivider;
            View dividerView = ViewBindings.findChildViewById(view, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.captionText;
            TextView captionText = ViewBindings.findChildViewById(view, id);
            if (captionText == null) {
                break missingId;
            }

            // listView is typed as RecyclerView; nothing here attaches an adapter or layout
            // manager, so whoever uses the binding sets those up.
            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(view, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.label1;
            TextView label1 = ViewBindings.findChildViewById(view, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.label2;
            TextView label2 = ViewBindings.findChildViewById(view, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.label3;
            TextView label3 = ViewBindings.findChildViewById(view, id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.label4;
            TextView label4 = ViewBindings.findChildViewById(view, id);
            if (label4 == null) {
                break missingId;
            }

            // This ConstraintLayout becomes the repairInfoDetailLocalAddress field through the
            // constructor.
            id = R.id.panelLeft;
            ConstraintLayout panelLeft = ViewBindings.findChildViewById(view, id);
            if (panelLeft == null) {
                break missingId;
            }

            id = R.id.panelRight;
            ConstraintLayout panelRight = ViewBindings.findChildViewById(view, id);
            if (panelRight == null) {
                break missingId;
            }

            // Lookup order only decides which ID a failure reports, not how the views relate in
            // the layout.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.footerDivider;
            View footerDivider = ViewBindings.findChildViewById(view, id);
            if (footerDivider == null) {
                break missingId;
            }

            // This TextView becomes the repairInfoDetailFooter field.
            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(view, id);
            if (footerText == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Several share a type
            // (TextView, ConstraintLayout, View), so swapping them still compiles but puts views
            // in the wrong fields. The root must be a ConstraintLayout or the cast throws.
            return new FragmentRepairInfoDetailAddressBinding((ConstraintLayout) view, appBar, iconImage, selectRadio,
                    includedHeader, contentFrame, titleText, dividerView, captionText, listView, label1,
                    label2, label3, label4, panelLeft, panelRight, scrollView, footerDivider, footerText);
        }

        // The resource name is of the form "package:id/entry", e.g. ending in "id/label3" when
        // only label3 is absent.
        String resourceName = view.getResources().getResourceName(id);
        // Callers see a NullPointerException, not a null return; the message is the fixed prefix
        // followed by the resource name, so a missing footerText reads as the prefix plus a name
        // ending in "id/footerText".
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
