/*
 * Binds a layout by finding its fragment container and toolbar under a given root, and fails fast
 * with the resource name of the first view it cannot find. The ids are written as integer literals
 * rather than R fields, so they must equal the ids in the inflated layout or bind throws.
 * missingId is declared to return the binding only so that bind can end with return
 * missingId(...); it always throws.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a ConstraintLayout root holding a fragment container and a toolbar, both required.
 */
public final class ActivityLoginBinding implements ViewBinding {

    /**
     * Held privately and handed out by getRoot; typed ConstraintLayout because bind casts the root
     * to it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, after every required view has been found.
     */
    private ActivityLoginBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override

    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // 프래그먼트 컨테이너 및 툴바 ID를 참조하여 필드를 채웁니다.
        final int id_fragmentContainer = 2131362097;
        // Only descendants of the root are searched, so both views must sit below it.
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id_fragmentContainer);
        // missingId never returns normally; writing return lets this line end bind without a dummy
        // value.
        if (fragmentContainer == null) return missingId(rootView, id_fragmentContainer);

        // This is the same id as the toolbar in ScreenBinding2. Lookups are per root, so the two
        // bindings do not interfere.
        final int id_toolbar = 2131363162;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id_toolbar);
        // Reached only after the container was found, so a layout that lacks both views reports
        // the container's id.
        if (toolbar == null) return missingId(rootView, id_toolbar);

        // The root cast comes last, so a missing child is reported before a wrong root type.
        return new ActivityLoginBinding((ConstraintLayout) rootView, fragmentContainer, toolbar);
    }

    // 필수 뷰가 없으면 해당 리소스 이름과 함께 예외를 던집니다.
    @NonNull
    private static ActivityLoginBinding missingId(@NonNull View rootView, int id) {
        // The integer id is resolved to its resource name against the root's resources.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
