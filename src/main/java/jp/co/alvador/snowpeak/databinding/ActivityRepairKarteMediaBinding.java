/*
 * Wraps an inflated layout in typed references to a close button, a poster image, a player frame
 * and a video view, found once in bind and then kept as final fields. bind is the only way to
 * build an instance. It finds each view by resource id beneath the given root and stops through
 * missingId at the first one absent. It then casts the root to ConstraintLayout for getRoot.
 * missingId turns the failing id into its resource name and throws, so bind never returns a
 * binding with missing views.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a ConstraintLayout root with a close button, poster image, player frame and video
 * view, all required.
 */
public final class ActivityRepairKarteMediaBinding implements ViewBinding {

    /**
     * Private and reached only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final FrameLayout playerFrame;

    @NonNull
    public final VideoView videoView;

    /**
     * Private so instances come only from bind, which has already checked every argument for null.
     */
    private ActivityRepairKarteMediaBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageButton closeButton,
            @NonNull ImageView posterImage,
            @NonNull FrameLayout playerFrame,
            @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.posterImage = posterImage;
        this.playerFrame = playerFrame;
        this.videoView = videoView;
    }

    @NonNull
    @Override

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout, since the cast that builds the binding throws
     * ClassCastException otherwise, and that cast runs only after all four lookups succeed.
     */
    @NonNull
    public static ActivityRepairKarteMediaBinding bind(@NonNull View rootView) {
        // 주어진 리소스 ID만 사용하여 구성요소를 조회합니다.
        final int id_close_button = 2131362070;
        // Only descendants of the root are searched, in the order below. The first missing view
        // aborts the bind.
        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id_close_button);
        // missingId always throws, so this return never yields a value.
        if (closeButton == null) return missingId(rootView, id_close_button);

        // Reached only when closeButton was found, so a layout missing both the close button and
        // the poster reports the close button.
        final int id_poster = 2131362351;
        ImageView posterImage = (ImageView) ViewBindings.findChildViewById(rootView, id_poster);
        if (posterImage == null) return missingId(rootView, id_poster);

        final int id_player_frame = 2131362439;
        FrameLayout playerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id_player_frame);
        if (playerFrame == null) return missingId(rootView, id_player_frame);

        // Last lookup. Its failure is reported only when the three views above were all present.
        final int id_video_view = 2131363215;
        // The cast is unchecked, so a view of another class with this id throws
        // ClassCastException.
        VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id_video_view);
        if (videoView == null) return missingId(rootView, id_video_view);

        // ImageButton is a subclass of ImageView, so closeButton and posterImage could be swapped
        // here and still compile. Keep the constructor order.
        return new ActivityRepairKarteMediaBinding((ConstraintLayout) rootView, closeButton, posterImage, playerFrame, videoView);
    }

    // 필수 뷰가 없으면 해당 리소스 이름과 함께 예외를 던집니다.
    @NonNull
    private static ActivityRepairKarteMediaBinding missingId(@NonNull View rootView, int id) {
        // Throws Resources.NotFoundException instead if the id is unknown to these resources.
        String resourceName = rootView.getResources().getResourceName(id);
        // The declared return type lets bind write return missingId(...) in one statement. The
        // method itself only ever throws, and the message names the first absent view by its full
        // resource name.
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
