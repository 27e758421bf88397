/*
 * Binds a ConstraintLayout-rooted layout to nine required child views: six TextViews, a Space, a
 * FrameLayout and an ImageView. inflate creates the layout and passes its root to bind. bind looks
 * up each ID, aborting at the first missing one with an exception that names it, so any binding
 * returned has every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryItemBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * A Space only reserves room in the layout, yet bind still requires it, and a layout without
     * it fails to bind.
     */
    public final Space spacer;

    public final TextView valueText;

    public final TextView unitText;

    public final TextView timeText;

    public final TextView dateText;

    public final TextView statusText;

    public final TextView noteText;

    public final ImageView icon;

    public final FrameLayout frame;

    /**
     * Arguments are matched by position, so the call in bind must pass dateText before timeText
     * exactly as listed here; the assignments below go by name and their order does not matter.
     */
    private SummaryItemBinding2(ConstraintLayout rootView, Space spacer,
                                TextView valueText, TextView unitText, TextView dateText, TextView timeText,
                                TextView statusText, TextView noteText, ImageView icon,
                                FrameLayout frame) {
        this.rootView = rootView;
        this.spacer = spacer;
        this.valueText = valueText;
        this.unitText = unitText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.icon = icon;
        this.frame = frame;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SummaryItemBinding2 inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching yields the inflated root for bind rather
        // than the parent. The explicit addView needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(2131558588, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummaryItemBinding2 bind(@NonNull View rootView) {
        // Kept outside the labeled block so that after a break it still holds the ID of the view
        // that was not found.
        int id;
        missingId: {
            // Lookups follow ascending ID order, not field order. If statusText and frame are both
            // absent, only statusText's ID is reported, since the break happens before frame is
            // searched.
            id = 2131362133;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131362406;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = 2131362695;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = 2131362696;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131362769;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131362771;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = 2131362772;
            // The Space is looked up and checked for null like any other view.
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = 2131362773;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            // This ID value matches the icon ID in LinearRowsBinding, so both layouts give their
            // icon view the same ID.
            id = 2131363141;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException here rather than the missing-view error.
            return new SummaryItemBinding2((ConstraintLayout) rootView, spacer, valueText, unitText,
                    dateText, timeText, statusText, noteText, icon, frame);
        }
        // Runs only after a break. getResourceName turns the stored ID into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
