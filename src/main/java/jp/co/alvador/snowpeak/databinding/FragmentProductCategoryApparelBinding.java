/*
 * Wraps an inflated view tree in typed references. bind looks up each required child by ID, wraps
 * the toolbar include in its own LayoutRootBinding, and passes everything to the private
 * constructor, which stores it in final fields. Instances come only from bind, so an existing
 * binding has every field set. Callers pass in the inflated root, then read the public fields
 * directly or call getRoot for that same root. A missing view ends bind with a
 * NullPointerException that names the first absent ID.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.LayoutRootBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.co.alvador.snowpeak.R;
import jp.co.alvador.ui.view.ViewPageSwitcher;

/**
 * Binding for a layout whose root is a CoordinatorLayout. getRoot returns it with that type, so
 * callers need no cast.
 */
public final class FragmentProductCategoryApparelBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, after a cast to CoordinatorLayout that throws
   * ClassCastException for any other root class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds the ImageView found under R.id.backdrop, which reaches this field through the
   * constructor's backdrop parameter.
   */
  @NonNull
  public final ImageView buttonBack;

  /**
   * Holds the ImageView found under R.id.avatar.
   */
  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final TextView title;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LayoutRootBinding toolbarInclude;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView icon;

  /**
   * Holds the view found under R.id.page_switcher.
   */
  @NonNull
  public final ViewPageSwitcher viewPageSwitcher;

  /**
   * Parameters are positional and stored one to one. backdrop and avatar land in buttonBack and
   * buttonSearch, and pageSwitcher lands in viewPageSwitcher.
   */
  private FragmentProductCategoryApparelBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backdrop, @NonNull ImageView avatar, @NonNull TextView title,
      @NonNull NestedScrollView scrollView, @NonNull LayoutRootBinding toolbarInclude,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView subtitle,
      @NonNull ImageView icon, @NonNull ViewPageSwitcher pageSwitcher) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonBack = backdrop;
    this.buttonSearch = avatar;
    this.title = title;
    this.scrollView = scrollView;
    this.toolbarInclude = toolbarInclude;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.subtitle = subtitle;
    this.icon = icon;
    this.viewPageSwitcher = pageSwitcher;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Walks twelve IDs in order and stops at the first one that is absent. The error names that ID
   * through getResourceName, which throws Resources.NotFoundException if the ID has no resource
   * entry.
   */
  @NonNull
  public static FragmentProductCategoryApparelBinding bind(@NonNull View view) {
    // Assigned before every lookup, so after a break it still holds the ID that failed.
    int id;
    // The block can end other than by the return only through a break, and every break follows a
    // null lookup, so the code after it always throws.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backdrop;
      ImageView backdrop = ViewBindings.findChildViewById(view, id);
      // Example: if appBar is present but backdrop is absent, this break leaves id at
      // R.id.backdrop and the remaining ten lookups never run.
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(view, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
      if (scrollView == null) {
        break missingId;
      }

      // The include is fetched as a plain View and wrapped by LayoutRootBinding, so its children
      // are reached through toolbarInclude, not as fields here.
      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(view, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // If LayoutRootBinding.bind throws, its exception leaves bind unchanged, without the
      // missing-ID message built below.
      LayoutRootBinding binding_toolbarInclude = LayoutRootBinding.bind(toolbarInclude);

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(view, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      // ID names mix camelCase (appBar, collapsingToolbar) and snake_case (scroll_view,
      // page_switcher). Each line must match the layout's spelling exactly.
      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(view, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(view, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.page_switcher;
      // The assignment narrows to ViewPageSwitcher. A view of another type under this ID throws
      // ClassCastException instead of the missing-view error.
      ViewPageSwitcher pageSwitcher = ViewBindings.findChildViewById(view, id);
      if (pageSwitcher == null) {
        break missingId;
      }

      // Arguments follow constructor order. Several share the ImageView or TextView type, so
      // swapping two would still compile and assign the wrong fields.
      return new FragmentProductCategoryApparelBinding((CoordinatorLayout) view, appBar, backdrop, avatar, title,
          scrollView, binding_toolbarInclude, tabs, toolbar, collapsingToolbar, subtitle, icon,
          pageSwitcher);
    }
    // Example: a layout that lacks only the tabs view reaches here with id set to R.id.tabs, and
    // the message ends with that ID's full resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
