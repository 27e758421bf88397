/*
 * Resolves the two required children of a badge view, a text view and an image view, and keeps
 * them with the root for typed access. HomeContentBinding builds two of these from its own
 * children.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBadgeBinding implements ViewBinding {
    public final ImageView badgeIcon;

    public final TextView fullNameText;

    private ItemBadgeBinding(ConstraintLayout constraintLayout,
                             TextView textView, ImageView imageView) {
        super();
        this.rootView=constraintLayout;
        this.fullNameText=textView;
        this.badgeIcon=imageView;
    }

    /**
     * The text view is looked up first, so if both children are missing the exception names its
     * ID; i is updated before each lookup for that reason. A root that is not a ConstraintLayout
     * fails the cast with ClassCastException.
     */
    public static ItemBadgeBinding bind(View
                                                view) {
        int i = 2131362669;
        TextView textView = (TextView) ViewBindings.findChildViewById(view,
                2131362669);
        if (textView != null) {
            i = 2131362801;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view,
                    2131362801);
            if (imageView != null) {
                return new ItemBadgeBinding((ConstraintLayout) view, textView, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public ConstraintLayout getRoot(){
        return rootView;
    }

    private final ConstraintLayout rootView;

}
