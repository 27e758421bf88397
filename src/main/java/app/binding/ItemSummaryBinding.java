/*
 * Resolves the nine required children of a summary row, seven text views and two plain views, and
 * exposes them with the root as final fields. bind looks them up in sequence and stops at the
 * first missing one; only a full set reaches the private constructor. rowLayout is not looked up:
 * it receives the same view object as the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSummaryBinding implements ViewBinding {
    public final TextView fifthText;

    public final TextView fourthText;

    public final TextView firstText;

    public final View firstDivider;

    public final TextView secondText;

    public final View secondDivider;

    public final TextView seventhText;

    public final ConstraintLayout rowLayout;

    public final TextView sixthText;

    public final TextView thirdText;

    /**
     * Assignment is positional. The two View parameters between textView3 and textView4 become
     * firstDivider and secondDivider, and constraintLayout2 becomes rowLayout. Reordering
     * parameters without matching the call in bind shifts views into the wrong fields, with no
     * compiler error where the types agree.
     */
    private ItemSummaryBinding(ConstraintLayout constraintLayout,
                               TextView textView, TextView textView2, TextView textView3, View view,
                               View view2, TextView textView4,
                               ConstraintLayout constraintLayout2, TextView textView5, TextView textView6,
                               TextView textView7) {
        super();
        this.rootView=constraintLayout;
        this.firstText=textView;
        this.secondText=textView2;
        this.thirdText=textView3;
        this.firstDivider=view;
        this.secondDivider=view2;
        this.fourthText=textView4;
        this.rowLayout=constraintLayout2;
        this.fifthText=textView5;
        this.sixthText=textView6;
        this.seventhText=textView7;
    }

    /**
     * As in the other bindings, i is set just before each lookup so the exception can name the
     * first ID whose lookup returned null. Nothing after the first miss is searched.
     */
    public static ItemSummaryBinding bind(View
                                                  view) {
        int i = 2131361889;
        TextView textView = (TextView) ViewBindings.findChildViewById(view,
                2131361889);
        if (textView != null) {
            i = 2131361890;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view,
                    2131361890);
            if (textView2 != null) {
                i = 2131361891;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view,
                        2131361891);
                if (textView3 != null) {
                    i = 2131362764;
                    View view2 = ViewBindings.findChildViewById(view, 2131362764);
                    if (view2 != null) {
                        i = 2131362765;
                        View view3 = ViewBindings.findChildViewById(view, 2131362765);
                        if (view3 != null) {
                            i = 2131362768;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131362768);
                            if (textView4 != null) {
                                i = 2131363179;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131363179);
                                if (textView5 != null) {
                                    i = 2131363180;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131363180);
                                    if (textView6 != null) {
                                        i = 2131363181;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131363181);
                                        if (textView7 != null) {
                                            // The root view is passed twice, as the root and as
                                            // rowLayout, so getRoot() and rowLayout refer to the
                                            // same object. Both casts throw ClassCastException if
                                            // the root is not a ConstraintLayout.
                                            return new ItemSummaryBinding((ConstraintLayout) view, textView, textView2, textView3, view2, view3, textView4, (ConstraintLayout) view, textView5, textView6, textView7);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check; i holds the ID that was being searched when the
        // chain stopped.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private final ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
