/*
 * Gathers fifteen views from a list screen under a ConstraintLayout root, one of them an included
 * layout bound through IncludedViewBinding. bind uses nested if statements instead of a labeled
 * block. Each level assigns id, looks up the view, casts it and tests it for null in one
 * condition. Any null result skips every inner level and falls through to the throw, so the
 * constructor is reached only when every lookup has succeeded. The fields carry no @NonNull
 * annotations, but bind never passes them a null value.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.IncludedViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.ui.view.PlaceHolderView;

/**
 * Binding for a list screen. Besides its direct children it holds an IncludedViewBinding built
 * from one nested child.
 */
public final class FragmentFavoriteBinding implements ViewBinding
{
    /**
     * Set only from the root passed to bind, cast once all lookups have succeeded.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;
    public final PlaceHolderView placeHolder;
    public final TextView headerText;
    public final RecyclerView list;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final ImageView image;
    public final TextView imageText;
    public final FrameLayout frame;
    /**
     * Holds the binding built from the included view under id 2131362558, not a view. Its own
     * fields give access to the included layout's children.
     */
    public final IncludedViewBinding header;
    /**
     * Found as a child by id 2131363085, not taken from the root.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final TextView statusText;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Arguments are positional and several share a type (six TextViews, three ConstraintLayouts
     * counting the root). The call in bind must follow this parameter order exactly, or views land
     * in the wrong fields without a compile error.
     */
    private FragmentFavoriteBinding(
            ConstraintLayout rootView, ConstraintLayout contentLayout,
            PlaceHolderView placeHolder, TextView headerText, RecyclerView list,
            ConstraintLayout firstLayout, ConstraintLayout secondLayout,
            ImageView image, TextView imageText, FrameLayout frame,
            IncludedViewBinding included, SwipeRefreshLayout swipeRefresh,
            TextView statusText, Toolbar toolbar,
            TextView titleText, TextView subtitleText
    )
    {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.placeHolder = placeHolder;
        this.headerText = headerText;
        this.list = list;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.image = image;
        this.imageText = imageText;
        this.frame = frame;
        // The parameter names differ from the field names: included is stored as header, and
        // swipeRefresh as refreshLayout.
        this.header = included;
        this.refreshLayout = swipeRefresh;
        this.statusText = statusText;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }


    /**
     * Fifteen lookups run in a fixed order, and the first null result stops the chain with a
     * NullPointerException naming that ID. A binding is returned only when all of them, and the
     * nested binding, succeed.
     */
    public static FragmentFavoriteBinding bind(View root)
    {
        // Assigned inside each condition before its lookup runs, so at the throw it holds the id
        // of the lookup that returned null.
        int id;

        ConstraintLayout contentLayout;
        // The ids rise from 2131361964 to 2131363174, and the nesting follows that ascending
        // order. Because the cast comes before the null test, a view of the wrong type fails with
        // ClassCastException.
        if((contentLayout = (ConstraintLayout)ViewBindings.findChildViewById(root, (id = 2131361964))) != null)
        {
            PlaceHolderView placeHolder;
            if((placeHolder = (PlaceHolderView)ViewBindings.findChildViewById(root, (id = 2131362207))) != null)
            {
                TextView headerText;
                if((headerText = (TextView)ViewBindings.findChildViewById(root, (id = 2131362238))) != null)
                {
                    RecyclerView list;
                    if((list = (RecyclerView)ViewBindings.findChildViewById(root, (id = 2131362239))) != null)
                    {
                        // Declared together but assigned at separate levels, so secondLayout is
                        // tested only after firstLayout was found.
                        ConstraintLayout firstLayout, secondLayout;
                        if((firstLayout = (ConstraintLayout)ViewBindings.findChildViewById(root, (id = 2131362240))) != null)
                        {
                            if((secondLayout = (ConstraintLayout)ViewBindings.findChildViewById(root, (id = 2131362241))) != null)
                            {
                                ImageView image;
                                if((image = (ImageView)ViewBindings.findChildViewById(root, (id = 2131362242))) != null)
                                {
                                    TextView imageText;
                                    if((imageText = (TextView)ViewBindings.findChildViewById(root, (id = 2131362243))) != null)
                                    {
                                        FrameLayout frame;
                                        if((frame = (FrameLayout)ViewBindings.findChildViewById(root, (id = 2131362438))) != null)
                                        {
                                            // The included child is fetched as a plain View,
                                            // because its contents are bound separately rather
                                            // than kept as a typed field here.
                                            View includedView;
                                            if((includedView = ViewBindings.findChildViewById(root, (id = 2131362558))) != null)
                                            {
                                                // Runs before the remaining lookups of this screen.
                                                // Anything it throws leaves this method at once, so
                                                // a problem inside the included layout surfaces
                                                // before a missing swipeRefresh, toolbar or title
                                                // here.
                                                IncludedViewBinding included = IncludedViewBinding.bind(includedView);

                                                SwipeRefreshLayout swipeRefresh;
                                                if((swipeRefresh = (SwipeRefreshLayout)ViewBindings.findChildViewById(root, (id = 2131363085))) != null)
                                                {
                                                    TextView statusText;
                                                    if((statusText = (TextView)ViewBindings.findChildViewById(root, (id = 2131363108))) != null)
                                                    {
                                                        Toolbar toolbar;
                                                        if((toolbar = (Toolbar)ViewBindings.findChildViewById(root, (id = 2131363162))) != null)
                                                        {
                                                            // Both are declared here, but subtitleText is looked
                                                            // up only when titleText was found.
                                                            TextView titleText, subtitleText;
                                                            if((titleText = (TextView)ViewBindings.findChildViewById(root, (id = 2131363173))) != null)
                                                            {
                                                                if((subtitleText = (TextView)ViewBindings.findChildViewById(root, (id = 2131363174))) != null)
                                                                {
                                                                    // The root is cast only after every lookup
                                                                    // succeeded. A non-ConstraintLayout root fails here
                                                                    // with ClassCastException.
                                                                    return new FragmentFavoriteBinding((ConstraintLayout)root, contentLayout, placeHolder, headerText, list, firstLayout, secondLayout, image, imageText, frame, included, swipeRefresh, statusText, toolbar, titleText, subtitleText);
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
        }

        // Reached only when a lookup here returned null. id holds the ID of that lookup, not of
        // any later one.
        String name = root.getResources().getResourceName(id);
        // Example: if toolbar alone is missing, id is 2131363162 here; titleText and subtitleText
        // are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Returns the root passed to bind, stored unchanged after its cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
