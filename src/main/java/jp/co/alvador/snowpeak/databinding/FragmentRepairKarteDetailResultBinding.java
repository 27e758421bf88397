/*
 * Binds a root ConstraintLayout to a TextView and a RecyclerView found by numeric id, using nested
 * null checks instead of a labeled block. The local i tracks the id being tried, so the error
 * names it.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRepairKarteDetailResultBinding implements ViewBinding {
    /**
     * Filled from id 2131362816, the same id FragmentRepairStoreMapBinding uses for its
     * RecyclerView; the constructor calls it itemList.
     */
    public final RecyclerView recyclerViewBase;
    private final ConstraintLayout rootView;
    public final TextView titleText;

    /**
     * Has no null annotations, but its only caller passes references that have already passed
     * their null checks.
     */
    private FragmentRepairKarteDetailResultBinding(ConstraintLayout rootView, TextView titleText, RecyclerView itemList) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.recyclerViewBase = itemList;
    }

    /**
     * titleText is checked before itemList. If both are missing, the message names ID 2131362254.
     */
    public static FragmentRepairKarteDetailResultBinding bind(View view) {
        int i = 2131362254;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362254);
        if (textView != null) {
            // Updated before the second lookup, so a missing list alone is reported as 2131362816
            // by its resource name.
            i = 2131362816;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362816);
            if (recyclerView != null) {
                // The root cast comes after both children were found.
                return new FragmentRepairKarteDetailResultBinding((ConstraintLayout) view, textView, recyclerView);
            }
        }
        String strResourceNameForId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceNameForId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
