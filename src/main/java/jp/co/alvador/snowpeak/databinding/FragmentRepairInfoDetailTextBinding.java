/*
 * Exposes an app bar, an image, an editable text field, a linear layout, a check box, a button and
 * three text views of a ConstraintLayout root as typed final fields. bind finds each view by id in
 * a fixed order and stops at the first miss. It then calls the private constructor, which stores
 * the views under field names that differ from several of the ids. getRoot returns the root given
 * to bind.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.alvador.snowpeak.R;

/**
 * Typed references to the login form's views. Only bind builds it, so every field is non-null.
 */
public final class FragmentRepairInfoDetailTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView logoView;

  /**
   * Read from R.id.inputField. The constructor parameter keeps the id's name, while the field uses
   * a different one.
   */
  @NonNull
  public final EditText editTextView;

  @NonNull
  public final TextView titleView;

  /**
   * requestContactEmail reads R.id.optionsLayout and requestContactEmailCheckBox reads
   * R.id.rememberCheckBox, so searching the layout by field name finds neither.
   */
  @NonNull
  public final LinearLayout requestContactEmail;

  @NonNull
  public final AppCompatCheckBox requestContactEmailCheckBox;

  @NonNull
  public final TextView hintView;

  /**
   * saveButton reads R.id.submitButton.
   */
  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView footerText;

  /**
   * Parameters are named after the ids and assigned to differently named fields. titleView,
   * hintView and footerText are all TextView parameters, so passing them in the wrong order still
   * compiles and only shows up as text in the wrong view.
   */
  private FragmentRepairInfoDetailTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView logoView, @NonNull EditText inputField, @NonNull TextView titleView,
      @NonNull LinearLayout optionsLayout, @NonNull AppCompatCheckBox rememberCheckBox,
      @NonNull TextView hintView, @NonNull Button submitButton, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.logoView = logoView;
    this.editTextView = inputField;
    this.titleView = titleView;
    this.requestContactEmail = optionsLayout;
    this.requestContactEmailCheckBox = rememberCheckBox;
    this.hintView = hintView;
    this.saveButton = submitButton;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up ids in order and stops at the first one missing, which is the only one named in the
   * exception.
   */
  @NonNull
  public static FragmentRepairInfoDetailTextBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // appBar reads R.id.appBarLayout, so the field name and the id differ.
      id = R.id.appBarLayout;
      // A root that is not a ViewGroup makes this first lookup return null, so the error then
      // names appBarLayout even if that view exists.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.logoView;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.inputField;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // titleView reads R.id.formTitleView.
      id = R.id.formTitleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      // findChildViewById returns an unchecked generic type, and the real type check happens at
      // this assignment. A view of another class under this id fails with ClassCastException
      // instead of the missing-view message.
      id = R.id.rememberCheckBox;
      AppCompatCheckBox rememberCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rememberCheckBox == null) {
        break missingId;
      }

      id = R.id.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // footerText is checked last, so it is reported only when every other view was found.
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child is found. Any other root
      // type throws ClassCastException rather than the missing-view exception.
      return new FragmentRepairInfoDetailTextBinding((ConstraintLayout) rootView, appBar, logoView, inputField,
          titleView, optionsLayout, rememberCheckBox, hintView, submitButton, footerText);
    }
    // id holds the constant whose lookup returned null, and the message gives its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
