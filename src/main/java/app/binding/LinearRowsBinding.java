/*
 * Binds a ConstraintLayout-rooted layout to eight required child views: two LinearLayouts, four
 * TextViews and two ImageViews, each exposed as a public final field. inflate creates the layout
 * and delegates to bind. bind resolves every ID in a fixed order and either returns a complete
 * binding or throws naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearRowsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout bottomRow;

    public final TextView labelText;

    public final TextView detailText;

    public final ImageView arrowIcon;

    public final LinearLayout topRow;

    public final TextView titleText;

    public final ImageView icon;

    public final TextView valueText;

    /**
     * Private, so instances come only from bind, after every view lookup has succeeded.
     */
    private LinearRowsBinding(ConstraintLayout rootView, LinearLayout bottomRow,
                              TextView labelText, TextView detailText, ImageView arrowIcon,
                              LinearLayout topRow, TextView titleText, ImageView icon,
                              TextView valueText) {
        this.rootView = rootView;
        this.bottomRow = bottomRow;
        this.labelText = labelText;
        this.detailText = detailText;
        this.arrowIcon = arrowIcon;
        this.topRow = topRow;
        this.titleText = titleText;
        this.icon = icon;
        this.valueText = valueText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearRowsBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching still returns the inflated root, which
        // bind needs, and not the parent. The manual addView then attaches it, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(2131558590, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearRowsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup returned null.
        int id;
        missingId: {
            // Lookups run in this order and the first null breaks out. If both labelText and icon
            // are missing, the exception names only labelText's ID, because icon is never reached.
            id = 2131362411;
            // findChildViewById searches the views beneath rootView, so the root itself is never
            // matched here.
            LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
            if (bottomRow == null) {
                break missingId;
            }

            id = 2131362545;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = 2131362562;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = 2131362723;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = 2131362745;
            LinearLayout topRow = ViewBindings.findChildViewById(rootView, id);
            if (topRow == null) {
                break missingId;
            }

            id = 2131362903;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363053;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131363141;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here instead of the missing-view error.
            return new LinearRowsBinding((ConstraintLayout) rootView, bottomRow, labelText,
                    detailText, arrowIcon, topRow, titleText, icon, valueText);
        }
        // Reached only through a break. getResourceName converts the remembered ID into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
