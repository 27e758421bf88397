/*
 * Binds a FrameLayout-rooted filter panel. bind finds nine child views by id in a fixed order,
 * wraps the first of them in a HeaderBinding, and passes them with the root to the private
 * constructor, which keeps them in final fields. A missing id stops binding at once with a
 * NullPointerException that names it, so no partly built binding is returned. Several fields take
 * views whose ids differ from the field names, as noted on each.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

public final class FilterPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the HeaderBinding built over the view with id cardSection.
   */
  @NonNull
  public final HeaderBinding errorLayout;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final RecyclerView optionList;

  /**
   * Holds the check box with id enableCheckBox.
   */
  @NonNull
  public final CheckBox switchInStock;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Spinner spinnerSort;

  /**
   * Holds the FrameLayout with id filterContainer.
   */
  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Holds the check box with id selectAllCheckBox.
   */
  @NonNull
  public final CheckBox switchNew;

  private FilterPanelBinding(@NonNull FrameLayout rootView, @NonNull HeaderBinding headerBinding,
      @NonNull LinearLayout buttonRow, @NonNull RecyclerView optionList,
      @NonNull CheckBox enableCheckBox, @NonNull NestedScrollView scrollView,
      @NonNull Spinner sortSpinner, @NonNull FrameLayout filterContainer,
      @NonNull ImageView closeIcon, @NonNull CheckBox selectAllCheckBox) {
    this.rootView = rootView;
    this.errorLayout = headerBinding;
    this.buttonRow = buttonRow;
    this.optionList = optionList;
    this.switchInStock = enableCheckBox;
    this.scrollView = scrollView;
    this.spinnerSort = sortSpinner;
    this.emptyView = filterContainer;
    this.closeIcon = closeIcon;
    this.switchNew = selectAllCheckBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterPanelBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out of the block with the id of the missing view.
    int id;
    // Success returns from inside the block, so the code after it runs only after a break. The
    // first absent id in lookup order is reported: with closeIcon and buttonRow both missing, the
    // message names buttonRow.
    missingId: {
      id = R.id.cardSection;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The nested binding is built as soon as cardSection is found, before the other lookups run.
      // Any exception from HeaderBinding.bind leaves this method unchanged and skips the remaining
      // checks.
      HeaderBinding binding_headerBinding = HeaderBinding.bind(headerBinding);

      id = R.id.buttonRow;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.optionList;
      RecyclerView optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.enableCheckBox;
      CheckBox enableCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (enableCheckBox == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sortSpinner;
      Spinner sortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinner == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      FrameLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.selectAllCheckBox;
      CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // FrameLayout therefore raises ClassCastException rather than the missing-view error.
      return new FilterPanelBinding((FrameLayout) rootView, binding_headerBinding, buttonRow,
          optionList, enableCheckBox, scrollView, sortSpinner, filterContainer, closeIcon,
          selectAllCheckBox);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName expands
    // it into the resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
