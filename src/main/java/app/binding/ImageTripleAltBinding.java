/*
 * Wraps the three ImageViews of the image_triple_alt layout, whose root is a ConstraintLayout, in
 * one object so callers reach them through fields instead of repeated lookups. The two inflate
 * overloads build the view tree and pass it to bind. bind can also be called directly on a tree
 * inflated elsewhere: it finds each child by id and creates the instance. Every field is set once
 * in the private constructor, and the instance holds no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Binding class for image_triple_alt.xml layout.
 */
public final class ImageTripleAltBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;

    private ImageTripleAltBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo,
            @NonNull ImageView imageThree) {
        this.rootView = root;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds views from the provided root view.
     */
    @NonNull
    public static ImageTripleAltBinding bind(@NonNull View view) {
        // Holds the id currently being looked up, so that when the labeled block is left early,
        // this variable names the view that was missing; the first absent child in the order
        // imageOne, imageTwo, imageThree is the one reported.
        int id;
        missingId: {
            id = R.id.imageOne;
            ImageView imageOne = ViewBindings.findChildViewById(view, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.imageTwo;
            ImageView imageTwo = ViewBindings.findChildViewById(view, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.imageThree;
            ImageView imageThree = ViewBindings.findChildViewById(view, id);
            if (imageThree == null) {
                break missingId;
            }

            // Reached only when all three children were found; the root is cast only here, so a
            // root that is not a ConstraintLayout fails with ClassCastException rather than with
            // the missing-view error.
            return new ImageTripleAltBinding((ConstraintLayout) view, imageOne, imageTwo, imageThree);
        }

        // getResourceName turns the numeric id into its readable package:type/name form, so the
        // exception names the view instead of showing a raw integer.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates a new instance of this binding.
     */
    @NonNull
    public static ImageTripleAltBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of this binding with optional parent and attachment.
     */
    @NonNull
    public static ImageTripleAltBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent, if given, only supplies layout params;
        // attaching is done by hand below. A caller passing attachToParent as true must supply a
        // non-null parent.
        View root = inflater.inflate(R.layout.image_triple_alt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
