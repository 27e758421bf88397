/*
 * Binds a list screen. bind first finds one child and builds a nested PlaceHolderBinding3 from it,
 * then finds a FrameLayout container and a RecyclerView. The private constructor stores all of
 * these, with the root cast to ConstraintLayout. A missing child ends bind with a
 * NullPointerException naming its resource.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.PlaceHolderBinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding with a list, a container and a nested PlaceHolderBinding3 built from one child view.
 */
public final class FragmentRepairedListBinding implements ViewBinding
{
    private final ConstraintLayout rootView;
    public final FrameLayout container;
    public final RecyclerView list;
    /**
     * Holds what PlaceHolderBinding3.bind returned for the first child found. It is the only field
     * that is a binding rather than a view.
     */
    public final PlaceHolderBinding3 controls;

    /**
     * controls comes second here but is declared last among the fields. Each assignment below maps
     * its argument by name, not by position.
     */
    private FragmentRepairedListBinding(
            ConstraintLayout rootView, PlaceHolderBinding3 controls,
            FrameLayout container,
            RecyclerView list
    )
    {
        this.rootView = rootView;
        this.container = container;
        this.list = list;
        this.controls = controls;
    }


    public static FragmentRepairedListBinding bind(View root)
    {
        int id;

        View rootViewHolder;
        if((rootViewHolder = ViewBindings.findChildViewById(root, (id = 2131362224))) != null)
        {
            // Built as soon as its child is found, before container and list are looked up.
            // Whatever it throws propagates unchanged instead of the message below.
            PlaceHolderBinding3 controls = PlaceHolderBinding3.bind(rootViewHolder);

            FrameLayout container;
            if((container = (FrameLayout)ViewBindings.findChildViewById(root, (id = 2131362439))) != null)
            {
                RecyclerView list;
                // If list is missing, controls has already been built and is simply dropped when
                // the exception is thrown.
                if((list = (RecyclerView)ViewBindings.findChildViewById(root, (id = 2131362820))) != null)
                   return new FragmentRepairedListBinding((ConstraintLayout)root, controls, container, list);
            }
        }

        // id names the first lookup here that returned null.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
