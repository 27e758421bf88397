/*
 * Gives typed access to one ranked product row (image, rank badge, price and name) and can inflate
 * that row itself. inflate always inflates ranking_item detached, adds it to the parent only when
 * asked, and then hands the row to bind. bind checks image, rank, price and name in that order,
 * and the first one missing is named in a NullPointerException. The row's root must be a
 * ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * Binding for ranking_item: one ranked product with its image, rank badge, price and name.
 */
public final class RankingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView name;

  private RankingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image,
      @NonNull TextView rank,
      @NonNull TextView price,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.image = image;
    this.rank = rank;
    this.price = price;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the row view itself rather than the parent; the
    // layout params are still taken from parent when parent is non-null.
    View root = inflater.inflate(R.layout.ranking_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The row is bound whether or not it was attached, so the caller gets the same binding either
    // way.
    return bind(root);
  }

  @NonNull
  public static RankingItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id holding the absent view's ID, which the
    // lines after the block turn into a name.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a wrong root type surfaces as
      // ClassCastException only once every child is present.
      return new RankingItemBinding((ConstraintLayout) rootView,
          image,
          rank,
          price,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
