/*
 * Binds an already inflated layout whose ConstraintLayout root holds an included header layout, a
 * RecyclerView and a SwipeRefreshLayout. bind finds the three children in order, wraps the
 * included layout in a HeaderBinding and returns an instance, or throws, naming the first child it
 * could not find.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.HeaderBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFeedBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * A nested HeaderBinding built from the view found under the header id and passed in as the
     * constructor's header argument.
     */
    public final HeaderBinding errorLayout;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    private FragmentFeedBinding(ConstraintLayout rootView, HeaderBinding header,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.errorLayout = header;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentFeedBinding bind(View rootView) {
        int id = 2131362558;
        View header = ViewBindings.findChildViewById(rootView, 2131362558);
        if (header != null) {
            // The included view is bound right away, before recyclerView and swipeRefresh are
            // checked.
            HeaderBinding binding_header = HeaderBinding.bind(header);
            id = 2131362816;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131362816);
            if (recyclerView != null) {
                id = 2131363087;
                SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, 2131363087);
                if (swipeRefreshLayout != null) {
                    return new FragmentFeedBinding((ConstraintLayout) rootView, binding_header, recyclerView, swipeRefreshLayout);
                }
            }
        }
        // id holds the id of the lookup that returned null, which names the missing view in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
