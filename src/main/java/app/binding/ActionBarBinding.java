/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes its child views as final
 * fields, so callers get typed references without repeated id lookups. The static bind method
 * looks up each required child by id in a fixed order and stops at the first one that is absent.
 * It then throws an error naming that id's resource name. When every child is found, bind passes
 * them all to the private constructor. The root is kept privately and handed out through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are created by bind, since the constructor is private and bind is its only caller.
 */
public final class ActionBarBinding implements ViewBinding {
    public final Group firstGroup;
    public final RecyclerView firstList;
    public final TextView firstListTitle;
    public final TextView footerText;
    public final TextView headerText;
    /**
     * rootView and rootLayout refer to the same object, because bind passes the cast root view for
     * both parameters.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout emptyStateLayout;
    public final TextView emptyStateText;
    public final Group secondGroup;
    public final RecyclerView secondList;
    public final TextView secondListTitle;

    private ActionBarBinding(ConstraintLayout rootView, Group firstGroup, Group secondGroup, ConstraintLayout rootLayout, ConstraintLayout emptyStateLayout, TextView emptyStateText, RecyclerView firstList, TextView firstListTitle, RecyclerView secondList, TextView secondListTitle, TextView headerText, TextView footerText) {
        this.rootView = rootView;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.rootLayout = rootLayout;
        this.emptyStateLayout = emptyStateLayout;
        this.emptyStateText = emptyStateText;
        this.firstList = firstList;
        this.firstListTitle = firstListTitle;
        this.secondList = secondList;
        this.secondListTitle = secondListTitle;
        this.headerText = headerText;
        this.footerText = footerText;
    }

    /**
     * Each lookup is nested inside the previous null check, so a later id is searched only if
     * every earlier one was found. If the groups are found but the layout under id 2131362313 is
     * not, control leaves the nest with i still holding 2131362313, and the error names that id.
     */
    public static ActionBarBinding bind(View view) {
        // i is reassigned before every lookup and holds the id currently being searched, so the
        // error message can name the view that failed.
        int i = 2131362107;
        Group group = (Group) ViewBindings.findChildViewById(view, 2131362107);
        if (group != null) {
            i = 2131362108;
            Group group2 = (Group) ViewBindings.findChildViewById(view, 2131362108);
            if (group2 != null) {
                // The root is cast only after both groups are found; a root of another type throws
                // ClassCastException here, not the missing-view error.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = 2131362313;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362313);
                if (constraintLayout2 != null) {
                    i = 2131362945;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362945);
                    if (textView != null) {
                        i = 2131363029;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363029);
                        if (recyclerView != null) {
                            i = 2131363030;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363030);
                            if (textView2 != null) {
                                i = 2131363031;
                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, 2131363031);
                                if (recyclerView2 != null) {
                                    i = 2131363032;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363032);
                                    if (textView3 != null) {
                                        i = 2131363151;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131363151);
                                        if (textView4 != null) {
                                            i = 2131363152;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131363152);
                                            if (textView5 != null) {
                                                // Arguments follow the constructor's parameter
                                                // order, which differs from the field declaration
                                                // order; constraintLayout appears twice, as rootView
                                                // and as rootLayout.
                                                return new ActionBarBinding(constraintLayout, group, group2, constraintLayout, constraintLayout2, textView, recyclerView, textView2, recyclerView2, textView3, textView4, textView5);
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
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and it throws Resources.NotFoundException if the id cannot be resolved.
        String strResourceNameForId = view.getResources().getResourceName(i);
        // A missing view is reported as a NullPointerException rather than a checked exception, so
        // callers need no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceNameForId));
    }

    @Override
    public ConstraintLayout getRoot() {
        // This is the same view stored in rootLayout.
        return rootView;
    }
}
