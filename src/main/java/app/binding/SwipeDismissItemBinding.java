/*
 * Binds a row whose root is a SwipeDismissConstraintLayout holding a button, a text view, a
 * guideline and an image. inflate expands the layout resource, adds it to the parent only if
 * requested, and then calls bind. bind finds each child by resource ID and throws naming the first
 * one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.ui.view.SwipeDismissConstraintLayout;

public final class SwipeDismissItemBinding implements ViewBinding
{
    private final SwipeDismissConstraintLayout rootView;
    public final Button button;
    public final Guideline guideline;
    public final ImageView image;
    public final TextView text;

    private SwipeDismissItemBinding(
            SwipeDismissConstraintLayout rootView, Button button,
            Guideline guideline,
            ImageView image,
            TextView text
    )
    {
        this.rootView = rootView;
        this.button = button;
        this.guideline = guideline;
        this.image = image;
        this.text = text;
    }


    public SwipeDismissConstraintLayout getRoot() { return rootView; }


    public static SwipeDismissItemBinding bind(View root)
    {
        // Lookups run button, text, guideline, image, each only after the previous one succeeded,
        // so id ends as the first missing view's ID. With the button and text present but no
        // guideline, the image lookup is skipped and the guideline's ID is reported.
        int id;

        Button button;
        if((button = (Button)ViewBindings.findChildViewById(root, (id = 2131362000))) != null)
        {
            TextView text;
            if((text = (TextView)ViewBindings.findChildViewById(root, (id = 2131362221))) != null)
            {
                Guideline guideline;
                if((guideline = (Guideline)ViewBindings.findChildViewById(root, (id = 2131362305))) != null)
                {
                    ImageView image;
                    if((image = (ImageView)ViewBindings.findChildViewById(root, (id = 2131362351))) != null)
                        return new SwipeDismissItemBinding((SwipeDismissConstraintLayout)root, button, guideline, image, text);
                }
            }
        }

        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }


    public static SwipeDismissItemBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent
    )
    {
        View root = inflater.inflate(2131558624, parent, false);
        if(attachToParent)
            parent.addView(root);

        return bind(root);
    }
}
