/*
 * Binds a ConstraintLayout screen that holds a back button, a divider, a tab strip and a zooming
 * pager. bind looks up the four children by fixed integer IDs one after another. When one is
 * absent it returns early through missingId, which always throws. The constructor is private, so
 * every instance comes from bind with all four fields set.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import jp.co.alvador.snowpeak.ui.view.ZoomSupportedViewPager;

/**
 * Binding for a ConstraintLayout root with a back button, divider, tab strip and pager, all
 * required.
 */
public final class FragmentProductImageBinding implements ViewBinding {

    /**
     * The root passed to bind, narrowed by a cast that throws ClassCastException for any other
     * layout class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final View dividerView;

    @NonNull
    public final SmartTabLayout tabLayout;

    @NonNull
    public final ZoomSupportedViewPager viewPager;

    private FragmentProductImageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageButton backButton,
            @NonNull View dividerView,
            @NonNull SmartTabLayout tabLayout,
            @NonNull ZoomSupportedViewPager viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.dividerView = dividerView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override

    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductImageBinding bind(@NonNull View rootView) {
        // A fixed literal used as the lookup ID. If the lookup fails, this same literal is what
        // missingId turns into a name.
        final int id_back_button = 2131361991;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id_back_button);
        // missingId never returns normally, so bind stops here when the button is absent.
        // Returning its result only satisfies the method's return type.
        if (backButton == null) return missingId(rootView, id_back_button);

        final int id_divider = 2131362731;
        // Typed as a plain View, so the divider may be any widget.
        View dividerView = ViewBindings.findChildViewById(rootView, id_divider);
        if (dividerView == null) return missingId(rootView, id_divider);

        final int id_tab_layout = 2131362732;
        // The cast is unchecked, so a view of another class here throws ClassCastException.
        SmartTabLayout tabLayout = (SmartTabLayout) ViewBindings.findChildViewById(rootView, id_tab_layout);
        if (tabLayout == null) return missingId(rootView, id_tab_layout);

        final int id_view_pager = 2131362733;
        ZoomSupportedViewPager viewPager = (ZoomSupportedViewPager) ViewBindings.findChildViewById(rootView, id_view_pager);
        // Example: if only the pager is missing, the three earlier lookups succeed and missingId
        // receives id_view_pager.
        if (viewPager == null) return missingId(rootView, id_view_pager);

        // dividerView is a plain View, so any of the other children would still compile in its
        // slot. Keep the order.
        return new FragmentProductImageBinding((ConstraintLayout) rootView, backButton, dividerView, tabLayout, viewPager);
    }

    // 필수 뷰가 없으면 해당 리소스 이름과 함께 예외를 던집니다.
    @NonNull
    private static FragmentProductImageBinding missingId(@NonNull View rootView, int id) {
        // Throws Resources.NotFoundException instead if the id is unknown to these resources.
        String resourceName = rootView.getResources().getResourceName(id);
        // Thrown to report the absent view rather than from a dereference. The message carries
        // resourceName so the view can be identified.
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
