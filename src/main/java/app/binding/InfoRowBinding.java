/*
 * Binds a row layout rooted in a ConstraintLayout to eight required children: five TextViews, a
 * LinearLayout, a FrameLayout and an ImageView, each held in a public final field. bind looks up
 * each child by its resource ID in a fixed order. At the first missing child it stops and throws
 * through missingId with that ID's resource name. The private constructor is reached only after
 * every lookup succeeds. inflate creates the layout under an optional parent and then runs the
 * same bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoRowBinding implements ViewBinding {

    /**
     * The view given to bind, cast to ConstraintLayout; it is private, so getRoot is the only way
     * to reach it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout infoRow;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final FrameLayout badgeFrame;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final ImageView photoImage;

    private InfoRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView labelText,
            @NonNull LinearLayout infoRow,
            @NonNull TextView valueText,
            @NonNull TextView noteText,
            @NonNull TextView unitText,
            @NonNull FrameLayout badgeFrame,
            @NonNull TextView captionText,
            @NonNull ImageView photoImage) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.infoRow = infoRow;
        this.valueText = valueText;
        this.noteText = noteText;
        this.unitText = unitText;
        this.badgeFrame = badgeFrame;
        this.captionText = captionText;
        this.photoImage = photoImage;
    }

    @NonNull
    @Override

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run from labelText to photoImage in the order written, so only the earliest missing
     * view is reported: if both noteText and photoImage are absent, the message names noteText's
     * resource and the later lookup never runs. A root that is not a ConstraintLayout passes every
     * lookup and then fails at the final cast with ClassCastException.
     */
    @NonNull
    public static InfoRowBinding bind(@NonNull View rootView) {
        final int id_labelText = 2131362133;
        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id_labelText);
        // missingId is declared to return InfoRowBinding even though it never returns normally,
        // which lets each check end bind in a single return statement that the compiler accepts.
        if (labelText == null) return missingId(rootView, id_labelText);

        final int id_infoRow = 2131362405;
        LinearLayout infoRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id_infoRow);
        if (infoRow == null) return missingId(rootView, id_infoRow);

        final int id_valueText = 2131362406;
        TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id_valueText);
        if (valueText == null) return missingId(rootView, id_valueText);

        final int id_noteText = 2131362769;
        TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id_noteText);
        if (noteText == null) return missingId(rootView, id_noteText);

        final int id_unitText = 2131362771;
        TextView unitText = (TextView) ViewBindings.findChildViewById(rootView, id_unitText);
        if (unitText == null) return missingId(rootView, id_unitText);

        final int id_badgeFrame = 2131362773;
        FrameLayout badgeFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id_badgeFrame);
        if (badgeFrame == null) return missingId(rootView, id_badgeFrame);

        final int id_captionText = 2131363067;
        // The local is named caption but fills captionText; the argument order in the constructor
        // call decides which field each view goes into.
        TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id_captionText);
        if (caption == null) return missingId(rootView, id_captionText);

        final int id_photoImage = 2131363141;
        ImageView photoImage = (ImageView) ViewBindings.findChildViewById(rootView, id_photoImage);
        if (photoImage == null) return missingId(rootView, id_photoImage);

        return new InfoRowBinding((ConstraintLayout) rootView, labelText, infoRow, valueText, noteText, unitText, badgeFrame, caption, photoImage);
    }

    @NonNull
    public static InfoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the call returns the new row rather than parent; it
        // is added to parent afterwards only when requested, and parent must then be non-null.
        View root = inflater.inflate(2131558585, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    // 필수 뷰가 없으면 해당 리소스 이름과 함께 예외를 던집니다.
    @NonNull
    private static InfoRowBinding missingId(@NonNull View rootView, int id) {
        // If the ID is unknown to the root's resources, getResourceName throws
        // Resources.NotFoundException, and that exception escapes instead of the
        // NullPointerException.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
