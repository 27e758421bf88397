/*
 * Builds typed view references for a CoordinatorLayout-rooted screen. bind finds eleven children
 * by ID in a fixed order, turns the header and toolbar includes into nested bindings, and hands
 * all of them to the private constructor. The fields are final, so they never change after
 * construction, and getRoot returns the root that was given to bind. The first missing view stops
 * binding with a NullPointerException that carries that view's resource name, and no view after it
 * is looked up.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.DetailPanelBinding3;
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

import jp.co.alvador.snowpeak.R;

/**
 * Uses most of the same IDs as MainActivityBinding but adds header_include and has no tabs or page
 * switcher. The root must be a CoordinatorLayout.
 */
public final class FragmentProductCategoryOutdoorGearBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout there. A root of any other class throws
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backdrop;

  /**
   * Holds the ImageView found under R.id.avatar.
   */
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView title;

  /**
   * Nested binding for header_include. The views inside the include are read through this object's
   * fields.
   */
  @NonNull
  public final DetailPanelBinding3 headerInclude;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LayoutRootBinding toolbarInclude;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView subtitle;

  /**
   * Holds the ImageView found under R.id.icon.
   */
  @NonNull
  public final ImageView buttonSearch;

  /**
   * backdrop keeps its name, avatar goes to buttonBack and icon goes to buttonSearch. Every other
   * argument lands in the field of the same name.
   */
  private FragmentProductCategoryOutdoorGearBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backdrop, @NonNull ImageView avatar, @NonNull TextView title,
      @NonNull DetailPanelBinding3 headerInclude, @NonNull NestedScrollView scrollView,
      @NonNull LayoutRootBinding toolbarInclude, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView subtitle,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backdrop = backdrop;
    this.buttonBack = avatar;
    this.title = title;
    this.headerInclude = headerInclude;
    this.scrollView = scrollView;
    this.toolbarInclude = toolbarInclude;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.subtitle = subtitle;
    this.buttonSearch = icon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Returns only when all eleven lookups succeed. Otherwise id holds the first missing ID, and its
   * resource name goes into the NullPointerException message. Two includes are bound along the
   * way.
   */
  @NonNull
  public static FragmentProductCategoryOutdoorGearBinding bind(@NonNull View view) {
    // Holds the ID of the current lookup. It is read after the block only when a break has left it
    // there.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backdrop;
      ImageView backdrop = ViewBindings.findChildViewById(view, id);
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

      // header_include is bound as DetailPanelBinding3 from the include's own root, and this
      // happens before scroll_view is checked.
      id = R.id.header_include;
      View headerInclude = ViewBindings.findChildViewById(view, id);
      if (headerInclude == null) {
        break missingId;
      }
      // An exception from DetailPanelBinding3.bind propagates unchanged. A broken header include
      // therefore hides any later missing ID, up to icon.
      DetailPanelBinding3 binding_headerInclude = DetailPanelBinding3.bind(headerInclude);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
      if (scrollView == null) {
        break missingId;
      }

      // The include root is handed to LayoutRootBinding, so any lookup failure inside it surfaces
      // before toolbar and the later IDs are tried.
      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(view, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      LayoutRootBinding binding_toolbarInclude = LayoutRootBinding.bind(toolbarInclude);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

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

      // Example: if every view except icon is present, all earlier lookups succeed, the break here
      // leaves id at R.id.icon, and bind throws instead of returning.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }

      // Argument order must match the constructor. backdrop, avatar and icon are all ImageViews
      // and title and subtitle are TextViews, so a swap would compile unnoticed.
      return new FragmentProductCategoryOutdoorGearBinding((CoordinatorLayout) view, appBar, backdrop, avatar, title,
          binding_headerInclude, scrollView, binding_toolbarInclude, toolbar, collapsingToolbar,
          subtitle, icon);
    }
    // Runs only after a break. The name comes from the Resources of the view tree being bound.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
