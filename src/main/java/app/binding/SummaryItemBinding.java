/*
 * Wraps a layout holding five required TextViews. inflate expands the layout resource, attaches it
 * only when asked, and passes the root to bind. bind resolves the views first to fifth, each
 * lookup nested so it runs only after the previous one succeeded, and throws naming the first view
 * it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryItemBinding implements ViewBinding
{
    private final ConstraintLayout rootView;
    public final TextView fifthValue;
    public final TextView firstValue;
    public final TextView fourthValue;
    public final TextView secondValue;
    public final TextView thirdValue;

    private SummaryItemBinding(
            ConstraintLayout rootView,
            TextView fifthValue, TextView firstValue, TextView fourthValue,
            TextView secondValue, TextView thirdValue
    )
    {
        this.rootView = rootView;
        this.fifthValue = fifthValue;
        this.firstValue = firstValue;
        this.fourthValue = fourthValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }


    public ConstraintLayout getRoot() { return rootView; }

    public static SummaryItemBinding bind(View root)
    {
        // Holds the ID of the latest lookup, so on failure it is the first missing view's ID. If
        // firstValue is found but secondValue is not, the third to fifth lookups never run and the
        // message names the second ID.
        int id;

        TextView firstValue;
        if((firstValue = (TextView)ViewBindings.findChildViewById(root, (id = 2131362138))) != null)
        {
            TextView secondValue;
            if((secondValue = (TextView)ViewBindings.findChildViewById(root, (id = 2131362693))) != null)
            {
                TextView thirdValue;
                if((thirdValue = (TextView)ViewBindings.findChildViewById(root, (id = 2131362952))) != null)
                {
                    TextView fourthValue;
                    if((fourthValue = (TextView)ViewBindings.findChildViewById(root, (id = 2131363067))) != null)
                    {
                        TextView fifthValue;
                        if((fifthValue = (TextView)ViewBindings.findChildViewById(root, (id = 2131363069))) != null)
                            return new SummaryItemBinding((ConstraintLayout)root, fifthValue, firstValue, fourthValue, secondValue, thirdValue);
                    }
                }
            }
        }

        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }


    public static SummaryItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    )
    {
        // Inflating with attach false returns the new view itself rather than the parent, so bind
        // receives the row's root; the parent is still passed so it can supply layout params.
        View root = inflater.inflate(2131558625, parent, false);
        if(attachToParent)
            parent.addView(root);

        return bind(root);
    }
}
