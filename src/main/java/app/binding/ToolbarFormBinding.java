/*
 * Binds a form screen rooted in a ConstraintLayout to a button, three text views, an ImageView, a
 * Toolbar and an included header section. bind finds each child in a fixed order, nesting each
 * lookup in the success of the last. It hands the include's root view to
 * HeaderSectionBinding.bind, so the field holds that nested binding instead of a view. If any
 * child is absent, bind throws a NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarFormBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button button;

    public final TextView titleText;

    /**
     * Holds a binding rather than a View; the header's children are reached through it.
     */
    public final HeaderSectionBinding headerInclude;

    public final ImageView imageView;

    public final TextView detailText;

    public final TextView footerText;

    public final Toolbar toolbar;

    private ToolbarFormBinding(ConstraintLayout rootView, Button button, TextView titleText,
                               HeaderSectionBinding headerInclude, ImageView imageView, TextView detailText, TextView footerText,
                               Toolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.titleText = titleText;
        this.headerInclude = headerInclude;
        this.imageView = imageView;
        this.detailText = detailText;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

    public static ToolbarFormBinding bind(View view) {
        View headerInclude;
        int id;
        id = 2131361997;
        Button button = (Button) ViewBindings.findChildViewById(view, 2131361997);
        if (button != null) {
            id = 2131362452;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362452);
            if (titleText != null) {
                id = 2131362558;
                // Only the include root's presence is checked here; its contents are left to
                // HeaderSectionBinding.bind, which runs before id moves on to the image view's ID.
                headerInclude = ViewBindings.findChildViewById(view, 2131362558);
                if (headerInclude != null) {
                    HeaderSectionBinding headerBinding = HeaderSectionBinding.bind(headerInclude);
                    id = 2131362965;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362965);
                    if (imageView != null) {
                        id = 2131362974;
                        TextView detailText = (TextView) ViewBindings.findChildViewById(view, 2131362974);
                        if (detailText != null) {
                            id = 2131363150;
                            TextView footerText = (TextView) ViewBindings.findChildViewById(view, 2131363150);
                            if (footerText != null) {
                                id = 2131363162;
                                // The Toolbar is the last lookup, so a layout lacking only the
                                // toolbar passes every other check and reports the toolbar's ID.
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131363162);
                                if (toolbar != null) {
                                    return new ToolbarFormBinding((ConstraintLayout) view, button, titleText, headerBinding, imageView, detailText, footerText, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the tracked id into a resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
