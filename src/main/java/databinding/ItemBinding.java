/*
 * Wraps the views of one questionnaire item: a title text, a CustomRadioGroup of answers and an
 * EditText comment. bind(View) looks them up under the given root in the order title, radioGroup,
 * comment, and throws a NullPointerException naming the first ID it cannot find. The root must be
 * a ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;
import jp.co.alvador.snowpeak.ui.view.CustomRadioGroup;

/**
 * Binding for one included questionnaire item: a title, a radio group of answers and a comment field.
 */
public final class ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final CustomRadioGroup radioGroup;

  @NonNull
  public final EditText comment;

  private ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title,
      @NonNull CustomRadioGroup radioGroup,
      @NonNull EditText comment) {
    this.rootView = rootView;
    this.title = title;
    this.radioGroup = radioGroup;
    this.comment = comment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Any missing view breaks out here with id left at that view's ID, and the lines after the
    // block turn that ID into a resource name.
    missingId: {
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // The view is cast to the app's CustomRadioGroup, so a view of another type under this ID
      // throws ClassCastException instead of the missing-view error.
      CustomRadioGroup radioGroup = (CustomRadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      // The root is cast last, so a root of another layout type fails only after all three
      // children have been found.
      return new ItemBinding((ConstraintLayout) rootView, title, radioGroup, comment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
