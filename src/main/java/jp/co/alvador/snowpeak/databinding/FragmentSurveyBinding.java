/*
 * Binds a ConstraintLayout-rooted layout with an app bar, an image, an included header section, a
 * progress bar and a WebView. bind sets id before each lookup and binds the included view through
 * HeaderSectionBinding as soon as it is found. The object is built only after all five views are
 * present; otherwise the final throw names the ID held in id.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.HeaderSectionBinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSurveyBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppBarLayout appBar;

    public final ImageView imageView;

    /**
     * Typed HeaderSectionBinding and bound from include ID 2131362558, as in ToolbarFormBinding.
     */
    public final HeaderSectionBinding progressInclude;

    public final ProgressBar progressBar;

    public final WebView webView;

    private FragmentSurveyBinding(ConstraintLayout rootView, AppBarLayout appBar, ImageView imageView,
                           HeaderSectionBinding progressInclude, ProgressBar progressBar, WebView webView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.imageView = imageView;
        this.progressInclude = progressInclude;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    /**
     * Five required lookups run in order. The root is cast to ConstraintLayout only in the
     * constructor call, after all of them are found.
     */
    public static FragmentSurveyBinding bind(View view) {
        // Declared before id but assigned only inside the chain. It holds the raw included view,
        // which is not kept once its binding is built.
        View progressInclude;
        int id;
        id = 2131361898;
        // Uses 2131361898, not the 2131361897 app bar ID that FragmentWebViewBinding and
        // FragmentStyleBinding look up.
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, 2131361898);
        if (appBar != null) {
            id = 2131362007;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362007);
            if (imageView != null) {
                id = 2131362558;
                progressInclude = ViewBindings.findChildViewById(view, 2131362558);
                if (progressInclude != null) {
                    // The nested bind runs before progressBar and webView are checked. If either
                    // of those is missing, the nested binding is dropped and the throw below names
                    // the later ID.
                    HeaderSectionBinding progressBinding = HeaderSectionBinding.bind(progressInclude);
                    id = 2131362755;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362755);
                    if (progressBar != null) {
                        id = 2131363234;
                        // 2131363234 differs from FragmentWebViewBinding's WebView ID 2131363233,
                        // so a tree that has only that other ID fails at this lookup.
                        WebView webView = (WebView) ViewBindings.findChildViewById(view, 2131363234);
                        if (webView != null) {
                            return new FragmentSurveyBinding((ConstraintLayout) view, appBar,
                                    imageView, progressBinding, progressBar, webView);
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException for an ID that is missing from the
        // view's resources, and that exception then replaces the NullPointerException.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
