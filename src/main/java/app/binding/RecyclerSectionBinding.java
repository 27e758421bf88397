/*
 * Binds a section layout to typed fields: two Group views, two RecyclerViews and four text views.
 * bind is the only way to build the holder. It looks up eight children by id one after another and
 * stops at the first missing one, throwing with that id's resource name. The root ConstraintLayout
 * is stored twice, as the private root returned by getRoot and as the public contentLayout field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupOne;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  /**
   * contentLayout refers to the same object as rootView. Changes made through either field
   * therefore act on one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private RecyclerSectionBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupOne,
      @NonNull RecyclerView recyclerOne, @NonNull TextView titleOne, @NonNull Group groupTwo,
      @NonNull RecyclerView recyclerTwo, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.groupOne = groupOne;
    this.recyclerOne = recyclerOne;
    this.titleOne = titleOne;
    this.groupTwo = groupTwo;
    this.recyclerTwo = recyclerTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static RecyclerSectionBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each null check leaves the block with id still set to the failed lookup. For example, if the
    // groupTwo lookup returns null, the later RecyclerView and text lookups never run, and
    // groupTwo's id is resolved after the block.
    missingId: {
      id = 2131361899;
      // Each lookup result is cast without a type check. A child with a matching id but a
      // different class throws ClassCastException rather than the missing-view exception.
      Group groupOne = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = 2131361902;
      RecyclerView recyclerOne = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerOne == null) {
        break missingId;
      }

      id = 2131361903;
      TextView titleOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = 2131362628;
      Group groupTwo = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      id = 2131362631;
      RecyclerView recyclerTwo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerTwo == null) {
        break missingId;
      }

      id = 2131362632;
      TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131362803;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131362804;
      TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // The root layout itself serves as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new RecyclerSectionBinding(contentLayout, groupOne, recyclerOne,
          titleOne, groupTwo, recyclerTwo, textOne, textTwo, textThree, contentLayout);
    }
    // This point is reached only through a break. getResourceName converts the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
