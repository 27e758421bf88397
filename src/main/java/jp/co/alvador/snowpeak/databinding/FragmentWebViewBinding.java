/*
 * Binds a ConstraintLayout-rooted layout into an app bar, an image, a text view and a WebView.
 * They are looked up in order, with id tracking the current lookup so the final throw can name the
 * first missing view.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWebViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppBarLayout appBar;

    public final ImageView imageView;

    public final TextView textView;

    public final WebView webView;

    /**
     * Stores its arguments in the order received, with no checks, because bind calls it only with
     * four non-null views.
     */
    private FragmentWebViewBinding(ConstraintLayout rootView, AppBarLayout appBar, ImageView imageView,
                             TextView textView, WebView webView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.imageView = imageView;
        this.textView = textView;
        this.webView = webView;
    }

    /**
     * Four required lookups run in order. The first one that comes back null decides the ID
     * reported.
     */
    public static FragmentWebViewBinding bind(View view) {
        int id;
        // Same app bar ID as TabbedMainBinding. WebPageBinding and RefreshableListBinding use
        // other IDs for theirs.
        id = 2131361897;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, 2131361897);
        if (appBar != null) {
            id = 2131361988;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131361988);
            if (imageView != null) {
                id = 2131363150;
                // 2131363150 is the same ID that FragmentStoreFilterBinding binds as textView5.
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363150);
                if (textView != null) {
                    id = 2131363233;
                    WebView webView = (WebView) ViewBindings.findChildViewById(view, 2131363233);
                    if (webView != null) {
                        // The root is cast only here, after the four lookups. A root that is not a
                        // ConstraintLayout throws ClassCastException instead of the missing-view
                        // error.
                        return new FragmentWebViewBinding((ConstraintLayout) view, appBar, imageView, textView, webView);
                    }
                }
            }
        }
        // Example: with the ImageView absent, id is 2131361988, and neither the text view nor the
        // WebView is looked up.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
