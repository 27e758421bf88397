/*
 * Resolves the fourteen required children of one card view and exposes them as final fields beside
 * the root: four constraint layouts, two plain views, one image and seven text views.
 * HomeContentBinding calls bind three times, once per card in its own layout. bind does all
 * lookups in a single pass and only then calls the private constructor, so a partly filled
 * instance never exists. Some public fields are declared after getRoot rather than with the
 * others, but the constructor assigns every one of them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding implements ViewBinding {
    public final ConstraintLayout actionLayout;

    public final TextView captionText;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout detailLayout;

    public final AppCompatImageView iconImage;

    public final TextView labelText;

    public final TextView nameText;

    public final ConstraintLayout titleLayout;

    public final View topDivider;

    /**
     * Parameter order follows the lookup order in bind, and the mapping to fields is not by type
     * alone. Of the seven TextView parameters, textView goes to captionText, while textView2 to
     * textView7 go to labelText, valueText, nameText, priceText, countText and totalText.
     * constraintLayout2 through constraintLayout5 go to titleLayout, contentLayout, actionLayout
     * and detailLayout. Changing the order here or in the call breaks that pairing silently, since
     * the compiler cannot tell same-typed arguments apart.
     */
    private ItemCardBinding(ConstraintLayout constraintLayout,
                            ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, View view, View view2,
                            ConstraintLayout constraintLayout4,
                            AppCompatImageView appCompatImageView, TextView textView, ConstraintLayout constraintLayout5,
                            TextView textView2, TextView textView3, TextView textView4, TextView textView5,
                            TextView textView6, TextView textView7) {
        super();
        this.rootView=constraintLayout;
        this.titleLayout=constraintLayout2;
        this.contentLayout=constraintLayout3;
        this.topDivider=view;
        this.bottomDivider=view2;
        this.actionLayout=constraintLayout4;
        this.iconImage=appCompatImageView;
        this.captionText=textView;
        this.detailLayout=constraintLayout5;
        this.labelText=textView2;
        this.valueText=textView3;
        this.nameText=textView4;
        this.priceText=textView5;
        this.countText=textView6;
        this.totalText=textView7;
    }

    /**
     * i is set before each lookup, so when a null stops the chain it names the first missing child
     * in this order; later children are not searched at all. Local names are shifted by one
     * against the constructor's, because the root takes the constructor's first slot. For example,
     * this method's constraintLayout becomes titleLayout, and its constraintLayout3 becomes
     * actionLayout.
     */
    public static ItemCardBinding bind(View
                                               view) {
        int i = 2131361916;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                2131361916);
        if (constraintLayout != null) {
            i = 2131361926;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view,
                    2131361926);
            if (constraintLayout2 != null) {
                i = 2131362421;
                View view2 = ViewBindings.findChildViewById(view, 2131362421);
                if (view2 != null) {
                    i = 2131362422;
                    View view3 = ViewBindings.findChildViewById(view, 2131362422);
                    if (view3 != null) {
                        i = 2131362423;
                        ConstraintLayout constraintLayout3 =
                                (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362423);
                        if (constraintLayout3 != null) {
                            i = 2131362424;
                            // The cast requires this child to be an AppCompatImageView. A plain
                            // ImageView under this ID would throw ClassCastException rather than
                            // return null.
                            AppCompatImageView appCompatImageView =
                                    (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362424);
                            if (appCompatImageView != null) {
                                i = 2131362425;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362425);
                                if (textView != null) {
                                    i = 2131362426;
                                    ConstraintLayout constraintLayout4 =
                                            (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362426);
                                    if (constraintLayout4 != null) {
                                        i = 2131362573;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362573);
                                        if (textView2 != null) {
                                            i = 2131362574;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362574);
                                            if (textView3 != null) {
                                                i = 2131362575;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131362575);
                                                if (textView4 != null) {
                                                    i = 2131363175;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131363175);
                                                    if (textView5 != null) {
                                                        i = 2131363176;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131363176);
                                                        if (textView6 != null) {
                                                            i = 2131363177;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131363177);
                                                            if (textView7 != null) {
                                                                // The passed view itself becomes the root, cast to
                                                                // ConstraintLayout. A root of another type fails
                                                                // here, only after all fourteen lookups have
                                                                // succeeded.
                                                                return new ItemCardBinding((ConstraintLayout) view, constraintLayout,
                                                                        constraintLayout2, view2, view3, constraintLayout3, appCompatImageView,
                                                                        textView, constraintLayout4, textView2, textView3, textView4,
                                                                        textView5, textView6, textView7);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to here, and the message carries the resource name
        // for i, the ID whose lookup came back null.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(i)));
    }

    public ConstraintLayout getRoot(){
        return rootView;
    }

    private final ConstraintLayout rootView;

    /**
     * Declared after getRoot but set in the constructor like the rest. It holds the second plain
     * view found, the one looked up right after topDivider.
     */
    public final View bottomDivider;

    public final TextView countText;

    public final TextView priceText;

    public final TextView totalText;

    public final TextView valueText;

}
