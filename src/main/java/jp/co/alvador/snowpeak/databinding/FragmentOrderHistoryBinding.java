/*
 * Binds a layout with a placeholder view, a FrameLayout, an included header, a text view, a
 * button, a RecyclerView, a SwipeRefreshLayout and a NestedScrollView under a ConstraintLayout
 * root. bind looks up each one by ID in nested order, binds the include through HeaderBinding, and
 * passes the results to the private constructor, which stores them in final fields. getRoot
 * returns the root. A binding is returned only when every lookup succeeded; the first null lookup
 * falls through to a single throw.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.HeaderBinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.alvador.snowpeak.ui.view.PlaceHolderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Eight required views plus one include. The root is cast to ConstraintLayout only in the final
 * constructor call.
 */
public final class FragmentOrderHistoryBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final PlaceHolderView placeHolder;

    /**
     * Its ID 2131362439 is the same one the login binding uses for its nested include; each lookup
     * searches only under the root passed to its own bind.
     */
    public final FrameLayout frameLayout;

    /**
     * Typed HeaderBinding, unlike the HeaderSectionBinding that ToolbarFormBinding and
     * WebPageBinding bind from the same ID 2131362558.
     */
    public final HeaderBinding includedLayout;

    public final TextView textView;

    /**
     * Stored under this name from the Button found at 2131362694, which the constructor receives
     * simply as button.
     */
    public final Button pointGiftHistoryContent;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final NestedScrollView scrollView;

    /**
     * Stores its arguments without checks; the parameter order must match the argument order of
     * bind's return call, since nothing here validates it.
     */
    private FragmentOrderHistoryBinding(ConstraintLayout rootView, PlaceHolderView placeHolder,
                                   FrameLayout frameLayout, HeaderBinding includedLayout, TextView textView, Button button,
                                   RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, NestedScrollView scrollView) {
        this.rootView = rootView;
        this.placeHolder = placeHolder;
        this.frameLayout = frameLayout;
        this.includedLayout = includedLayout;
        this.textView = textView;
        this.pointGiftHistoryContent = button;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
    }

    public static FragmentOrderHistoryBinding bind(View view) {
        // Holds the raw include view only long enough to bind it; the field keeps the resulting
        // HeaderBinding instead.
        View includedLayout;
        int id;
        id = 2131362210;
        // A view of another type at this ID throws ClassCastException rather than the missing-view
        // exception.
        PlaceHolderView placeHolder = (PlaceHolderView) ViewBindings.findChildViewById(view, 2131362210);
        if (placeHolder != null) {
            id = 2131362439;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362439);
            if (frameLayout != null) {
                id = 2131362558;
                includedLayout = ViewBindings.findChildViewById(view, 2131362558);
                if (includedLayout != null) {
                    // The include is bound before the next five lookups. An exception from
                    // HeaderBinding.bind leaves this method directly, without the message below.
                    HeaderBinding headerBinding = HeaderBinding.bind(includedLayout);
                    id = 2131362626;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362626);
                    if (textView != null) {
                        id = 2131362694;
                        Button button = (Button) ViewBindings.findChildViewById(view, 2131362694);
                        if (button != null) {
                            // The RecyclerView is checked before the SwipeRefreshLayout, so a
                            // layout missing both reports only the RecyclerView's ID.
                            id = 2131362820;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362820);
                            if (recyclerView != null) {
                                id = 2131363086;
                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, 2131363086);
                                if (refreshLayout != null) {
                                    id = 2131363202;
                                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, 2131363202);
                                    if (scrollView != null) {
                                        // The root is cast only here, so when a child is missing
                                        // the NullPointerException path is taken before a wrong
                                        // root type could be noticed.
                                        return new FragmentOrderHistoryBinding((ConstraintLayout) view, placeHolder, frameLayout, headerBinding, textView, button, recyclerView,
                                                refreshLayout, scrollView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first missing view. For example, it is 2131363086 when all views through
        // recyclerView exist but refreshLayout does not.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the stored root, the same reference passed to bind, typed as ConstraintLayout.
        return rootView;
    }
}
