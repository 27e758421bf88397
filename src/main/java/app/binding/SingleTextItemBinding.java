/*
 * Wraps one inflated layout and its single required TextView. inflate expands a layout resource,
 * attaches it to the parent only when asked, and always hands the root to bind. bind looks the
 * TextView up by resource ID and throws if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleTextItemBinding implements ViewBinding
{
    private final ConstraintLayout rootView;
    public final TextView text;

    private SingleTextItemBinding(ConstraintLayout rootView, TextView text) { this.rootView = rootView; this.text = text; }


    public ConstraintLayout getRoot() { return rootView; }


    public static SingleTextItemBinding bind(View root)
    {
        TextView text;
        // A binding is only built when the lookup is non-null, and root must be a ConstraintLayout
        // or the cast throws.
        if((text = (TextView)ViewBindings.findChildViewById(root, 2131362255)) != null)
            return new SingleTextItemBinding((ConstraintLayout)root, text);

        // The message shows the resource's name rather than the raw integer ID.
        String name = root.getResources().getResourceName(2131362255);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }


    public static SingleTextItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    )
    {
        View root = inflater.inflate(2131558626, parent, false);
        if(attachToParent)
            parent.addView(root);

        return bind(root);
    }
}
