/*
 * Binds an already inflated layout whose ConstraintLayout root holds a frame, an image, an
 * included header layout, a RecyclerView, a Toolbar and a TextView. bind checks the six children
 * in a fixed order, wraps the included layout in a HeaderBinding and returns an instance holding
 * all of them, or throws, naming the first missing child.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.HeaderBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFeedListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout frameLayout;

    public final ImageView imageView;

    /**
     * A HeaderBinding over the included view rather than the raw View, set from the constructor's
     * header argument.
     */
    public final HeaderBinding layoutError;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public final TextView textView;

    private FragmentFeedListBinding(ConstraintLayout rootView, FrameLayout frameLayout,
            ImageView imageView, HeaderBinding header, RecyclerView recyclerView,
            Toolbar toolbar, TextView textView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.layoutError = header;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * id is updated before each of the six lookups. Example: if frameLayout, imageView and the
     * header are found but the RecyclerView is not, the header has already been bound, the toolbar
     * and text view are never looked up, and the exception names the RecyclerView's id.
     */
    public static FragmentFeedListBinding bind(View rootView) {
        int id = 2131361914;
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, 2131361914);
        if (frameLayout != null) {
            id = 2131362006;
            ImageView imageView = ViewBindings.findChildViewById(rootView, 2131362006);
            if (imageView != null) {
                id = 2131362558;
                View header = ViewBindings.findChildViewById(rootView, 2131362558);
                if (header != null) {
                    HeaderBinding binding_header = HeaderBinding.bind(header);
                    id = 2131362820;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131362820);
                    if (recyclerView != null) {
                        id = 2131363162;
                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, 2131363162);
                        if (toolbar != null) {
                            id = 2131363165;
                            TextView textView = ViewBindings.findChildViewById(rootView, 2131363165);
                            if (textView != null) {
                                // The cast requires rootView to be a ConstraintLayout; otherwise a
                                // ClassCastException is thrown.
                                return new FragmentFeedListBinding((ConstraintLayout) rootView, frameLayout,
                                        imageView, binding_header, recyclerView, toolbar, textView);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
