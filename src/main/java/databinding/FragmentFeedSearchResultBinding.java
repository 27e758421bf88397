/*
 * Binds an already inflated layout whose root is a ConstraintLayout, giving typed fields for its
 * toolbar, search view, two lists, placeholder views and containers. Only bind is offered, so the
 * caller creates the view tree and passes in its root. bind looks the children up one at a time
 * and wraps the included header layout in its own PhotoPlaceHolderBinding. It then either returns
 * a fully populated instance or throws, naming the first child that is missing.
 */
package databinding;

import app.binding.PhotoPlaceHolderBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.ui.view.PlaceHolderView;

public final class FragmentFeedSearchResultBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout frameLayout;

    /**
     * This is a nested binding for the included layout found under the header id, not a raw View,
     * and that layout's children are reached through it.
     */
    public final PhotoPlaceHolderBinding emptyState;

    public final ConstraintLayout container1;

    public final ConstraintLayout container2;

    public final ImageView imageView;

    public final PlaceHolderView placeHolderView;

    public final RecyclerView recyclerView1;

    public final RecyclerView searchResultRecyclerView;

    public final SearchView textSearch;

    public final Toolbar toolbar;

    /**
     * Parameter names differ from field names: header goes to emptyState, recyclerView2 to
     * searchResultRecyclerView and searchView to textSearch. All fields are final and are set only
     * here.
     */
    private FragmentFeedSearchResultBinding(ConstraintLayout rootView, FrameLayout frameLayout,
            PhotoPlaceHolderBinding header, ConstraintLayout container1, ConstraintLayout container2,
            ImageView imageView, PlaceHolderView placeHolderView, RecyclerView recyclerView1,
            RecyclerView recyclerView2, SearchView searchView, Toolbar toolbar) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.emptyState = header;
        this.container1 = container1;
        this.container2 = container2;
        this.imageView = imageView;
        this.placeHolderView = placeHolderView;
        this.recyclerView1 = recyclerView1;
        this.searchResultRecyclerView = recyclerView2;
        this.textSearch = searchView;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Ten lookups run in a fixed order, each nested inside the previous one's success, and id is
     * updated just before each one. Example: if frameLayout, header, both containers and imageView
     * are found but placeHolderView is not, control drops out of the nesting with id holding the
     * placeholder's id, and that name goes into the exception.
     */
    public static FragmentFeedSearchResultBinding bind(View rootView) {
        int id = 2131361914;
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, 2131361914);
        if (frameLayout != null) {
            id = 2131361915;
            View header = ViewBindings.findChildViewById(rootView, 2131361915);
            if (header != null) {
                // The header is bound as soon as it is found, before the remaining lookups, so
                // this nested bind runs even if a later child turns out to be missing.
                PhotoPlaceHolderBinding binding_header = PhotoPlaceHolderBinding.bind(header);
                id = 2131361921;
                ConstraintLayout container1 = ViewBindings.findChildViewById(rootView, 2131361921);
                if (container1 != null) {
                    id = 2131361922;
                    ConstraintLayout container2 = ViewBindings.findChildViewById(rootView, 2131361922);
                    if (container2 != null) {
                        id = 2131362006;
                        ImageView imageView = ViewBindings.findChildViewById(rootView, 2131362006);
                        if (imageView != null) {
                            id = 2131362210;
                            PlaceHolderView placeHolderView = ViewBindings.findChildViewById(rootView, 2131362210);
                            if (placeHolderView != null) {
                                id = 2131362926;
                                RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, 2131362926);
                                if (recyclerView1 != null) {
                                    id = 2131362929;
                                    RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, 2131362929);
                                    if (recyclerView2 != null) {
                                        id = 2131363128;
                                        SearchView searchView = ViewBindings.findChildViewById(rootView, 2131363128);
                                        if (searchView != null) {
                                            id = 2131363162;
                                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, 2131363162);
                                            if (toolbar != null) {
                                                // This is reached only when all ten lookups succeed;
                                                // the cast requires the root passed in to be a
                                                // ConstraintLayout, or a ClassCastException is
                                                // thrown.
                                                return new FragmentFeedSearchResultBinding(
                                                        (ConstraintLayout) rootView, frameLayout,
                                                        binding_header, container1, container2, imageView,
                                                        placeHolderView, recyclerView1, recyclerView2,
                                                        searchView, toolbar);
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
        // Resolving the id to its resource name makes the message readable; getResourceName throws
        // Resources.NotFoundException for an id the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
