/*
 * Builds the binding for a layout with a ConstraintLayout root whose children include a pager, a
 * nested scroll area, a refresh layout, a search field and five included layouts. bind finds each
 * view through R.id constants. For every include, it immediately calls that include's own bind on
 * the found view and keeps only the resulting binding. The root is cast once early for content and
 * again for rootView at the end. A missing ID ends bind with a NullPointerException carrying that
 * ID's resource name.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.ContentRootBinding;
import app.binding.LinearTextBinding;
import app.binding.ListBinding;
import app.binding.PlaceHolderBinding3;
import app.binding.SevenSectionBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import jp.co.alvador.snowpeak.R;

/**
 * Binding for the pager screen. Four of its fields are bindings of included layouts rather than
 * plain views, and their children are reached through them.
 */
public final class FragmentProductCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearTextBinding topPanel;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final PlaceHolderBinding3 midPanel;

  @NonNull
  public final SevenSectionBinding sidePanel;

  @NonNull
  public final ContentRootBinding emptyState;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ListBinding footer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SearchView searchView;

  private FragmentProductCategoriesBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager pager,
      @NonNull LinearTextBinding topPanel, @NonNull ConstraintLayout content,
      @NonNull PlaceHolderBinding3 midPanel, @NonNull SevenSectionBinding sidePanel,
      @NonNull ContentRootBinding emptyState, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout linearLayout, @NonNull ListBinding footer,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.pager = pager;
    this.topPanel = topPanel;
    this.content = content;
    this.midPanel = midPanel;
    this.sidePanel = sidePanel;
    this.emptyState = emptyState;
    this.scrollView = scrollView;
    this.linearLayout = linearLayout;
    this.footer = footer;
    this.refreshLayout = refreshLayout;
    this.searchView = searchView;
  }

  /**
   * rootView is the only private field. Callers reach the root publicly through this method or
   * through content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each include is found by its ID and then bound on its own before the next lookup. An exception
   * from an inner bind ends this method at that point, so no later ID gets checked.
   */
  @NonNull
  public static FragmentProductCategoriesBinding bind(@NonNull View view) {
    // Holds the R.id value of the lookup in progress, so the code after the block can name the one
    // that failed.
    int id;
    missingId: {
      // findChildViewById is generic, so no explicit cast is written. Assigning its result to
      // ViewPager still inserts a checked cast, and a view of another class throws
      // ClassCastException rather than the missing-view error.
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(view, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.top_panel;
      View topPanel = ViewBindings.findChildViewById(view, id);
      if (topPanel == null) {
        break missingId;
      }
      // The include's root is passed in, not the screen root, so the inner binding searches only
      // inside the include.
      LinearTextBinding binding_topPanel = LinearTextBinding.bind(topPanel);

      // content is the root view itself rather than a looked-up child, and it is the same object
      // getRoot returns. findChildViewById searches only below view, so the root could not be
      // found that way.
      ConstraintLayout content = (ConstraintLayout) view;

      // The root has already been cast to ConstraintLayout just above. A root of another class
      // therefore fails after top_panel is bound but before mid_panel is looked up, whereas the
      // other bindings here cast only at the final return.
      id = R.id.mid_panel;
      View midPanel = ViewBindings.findChildViewById(view, id);
      if (midPanel == null) {
        break missingId;
      }
      PlaceHolderBinding3 binding_midPanel = PlaceHolderBinding3.bind(midPanel);

      id = R.id.side_panel;
      View sidePanel = ViewBindings.findChildViewById(view, id);
      if (sidePanel == null) {
        break missingId;
      }
      // The side_panel view is passed to SevenSectionBinding.bind at once. Only the returned
      // binding reaches the constructor.
      SevenSectionBinding binding_sidePanel = SevenSectionBinding.bind(sidePanel);

      // emptyState is bound from R.id.toolbar_include as a ContentRootBinding. The field name and
      // the ID differ, so search by ID when editing the layout.
      id = R.id.toolbar_include;
      View emptyState = ViewBindings.findChildViewById(view, id);
      if (emptyState == null) {
        break missingId;
      }
      ContentRootBinding binding_emptyState = ContentRootBinding.bind(emptyState);

      // androidx NestedScrollView is required. A plain android.widget.ScrollView with this ID
      // fails the implicit cast.
      id = R.id.content_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
      if (linearLayout == null) {
        break missingId;
      }

      // list_footer is the last include bound, and its binding is stored as footer.
      id = R.id.list_footer;
      View footer = ViewBindings.findChildViewById(view, id);
      if (footer == null) {
        break missingId;
      }
      ListBinding binding_footer = ListBinding.bind(footer);

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The assignment expects androidx.appcompat.widget.SearchView, not
      // android.widget.SearchView, so the layout must use the AppCompat class.
      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(view, id);
      if (searchView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Each include goes in as its binding,
      // not its view, and the root appears twice: first as rootView and again as content.
      return new FragmentProductCategoriesBinding((ConstraintLayout) view, pager, binding_topPanel, content,
          binding_midPanel, binding_sidePanel, binding_emptyState, scrollView, linearLayout,
          binding_footer, refreshLayout, searchView);
    }
    // Reached only by a break. For example, if every earlier lookup passed and search_view is
    // absent, id is R.id.search_view and its name is looked up here.
    String missingId = view.getResources().getResourceName(id);
    // The NullPointerException is created explicitly with the resource name appended. No binding,
    // outer or nested, is returned after a miss.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
