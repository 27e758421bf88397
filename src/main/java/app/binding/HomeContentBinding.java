/*
 * Wraps an already inflated home content view and resolves its required children once, so callers
 * read typed fields instead of repeating lookups. bind looks up each child by resource ID in a
 * fixed order, and three of those children are wrapped by calling ItemCardBinding.bind or
 * ItemBadgeBinding.bind, which resolve their own nested children in turn. The private constructor
 * only stores what bind found, so every public field is non-null once an instance exists. getRoot
 * hands back the view that was passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeContentBinding implements ViewBinding {
    public final ConstraintLayout rankLayout;

    public final ConstraintLayout noRankLayout;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final ItemCardBinding firstItem;

    public final ItemCardBinding lifeValuePointWrapper;

    public final ItemBadgeBinding rankName;

    public final ItemCardBinding secondItem;

    public final ItemBadgeBinding fifthItem;

    /**
     * Arguments are stored by position, in the order bind looks the views up, not in field
     * declaration order. Reordering these parameters without matching the call in bind would put
     * same-typed views into the wrong fields with no compiler error.
     */
    private HomeContentBinding(ConstraintLayout constraintLayout,
                               ItemCardBinding itemCardBinding, ItemCardBinding itemCardBinding2,
                               ItemBadgeBinding itemBadgeBinding, ItemCardBinding itemCardBinding3,
                               ItemBadgeBinding itemBadgeBinding2, ImageView imageView,
                               ImageView imageView2, ConstraintLayout constraintLayout2,
                               ConstraintLayout constraintLayout3) {
        super();
        this.rootView=constraintLayout;
        this.firstItem=itemCardBinding;
        this.secondItem=itemCardBinding2;
        this.rankName=itemBadgeBinding;
        this.lifeValuePointWrapper=itemCardBinding3;
        this.fifthItem=itemBadgeBinding2;
        this.leftIcon=imageView;
        this.rightIcon=imageView2;
        this.rankLayout=constraintLayout2;
        this.noRankLayout=constraintLayout3;
    }

    /**
     * Each lookup is checked before the next one starts, and i is set to the ID about to be
     * searched. When the chain stops, i still holds the ID of the first missing view, and the
     * exception names it. The passed view is cast to ConstraintLayout, which throws
     * ClassCastException if the root is any other type.
     */
    public static HomeContentBinding bind(View
                                                  view) {
        int i = 2131361912;
        View view2 = ViewBindings.findChildViewById(view, 2131361912);
        if (view2 != null) {
            // The nested bind runs right away. If a child is missing inside this card,
            // ItemCardBinding throws and names that inner ID before the remaining outer views are
            // checked.
            ItemCardBinding bind = ItemCardBinding.bind(view2);
            i = 2131361913;
            View view3 = ViewBindings.findChildViewById(view, 2131361913);
            if (view3 != null) {
                ItemCardBinding bind2 = ItemCardBinding.bind(view3);
                i = 2131361920;
                View view4 = ViewBindings.findChildViewById(view, 2131361920);
                if (view4 != null) {
                    ItemBadgeBinding bind3 = ItemBadgeBinding.bind(view4);
                    i = 2131362375;
                    View view5 = ViewBindings.findChildViewById(view, 2131362375);
                    if (view5 != null) {
                        ItemCardBinding bind4 = ItemCardBinding.bind(view5);
                        i = 2131362376;
                        View view6 = ViewBindings.findChildViewById(view, 2131362376);
                        if (view6 != null) {
                            ItemBadgeBinding bind5 = ItemBadgeBinding.bind(view6);
                            i = 2131362799;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362799);
                            if (imageView != null) {
                                i = 2131362800;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362800);
                                if (imageView2 != null) {
                                    i = 2131363237;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363237);
                                    if (constraintLayout != null) {
                                        i = 2131363238;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363238);
                                        if (constraintLayout2 != null) {
                                            return new HomeContentBinding((ConstraintLayout) view, bind, bind2, bind3, bind4, bind5, imageView, imageView2, constraintLayout, constraintLayout2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message is built from the resource name
        // of i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private final ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
