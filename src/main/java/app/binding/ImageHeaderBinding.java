/*
 * Binds a header layout containing an app bar, an image, title and subtitle text, two nested
 * ConstraintLayouts and a footer text, exposing each as a final field. bind looks up seven
 * children in order. It either returns the filled binding or throws with the resource name of the
 * first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class ImageHeaderBinding implements ViewBinding {
    /**
     * Holds the view given to bind, cast to ConstraintLayout, and is returned by getRoot.
     */
    private final ConstraintLayout rootView;
    public final AppBarLayout appBar;
    public final TextView footerText;
    public final ConstraintLayout firstLayout;
    public final ImageView imageView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ConstraintLayout secondLayout;

    private ImageHeaderBinding(ConstraintLayout rootView, AppBarLayout appBar, ImageView imageView, TextView titleText, TextView subtitleText, ConstraintLayout firstLayout, ConstraintLayout secondLayout, TextView footerText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.footerText = footerText;
    }

    /**
     * Lookups run from the app bar down to the footer text, and i is reassigned before each one.
     * If the image is missing, i stays at 2131362006 and the app bar already found is discarded,
     * because no binding is built.
     */
    public static ImageHeaderBinding bind(View view) {
        int i = 2131361898;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, 2131361898);
        if (appBarLayout != null) {
            i = 2131362006;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362006);
            if (imageView != null) {
                i = 2131362855;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362855);
                if (textView != null) {
                    i = 2131362856;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362856);
                    if (textView2 != null) {
                        i = 2131362866;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362866);
                        if (constraintLayout != null) {
                            i = 2131362867;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362867);
                            if (constraintLayout2 != null) {
                                // The footer text is the last required child; finding it is the
                                // only path that reaches the constructor.
                                i = 2131363157;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363157);
                                if (textView3 != null) {
                                    // The root is cast only once every child has been found, so a
                                    // wrongly typed root surfaces as ClassCastException here.
                                    return new ImageHeaderBinding((ConstraintLayout) view, appBarLayout, imageView, textView, textView2, constraintLayout, constraintLayout2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        String strResourceNameForId = view.getResources().getResourceName(i);
        // A missing child is reported as a NullPointerException whose message ends with the
        // resource name of the id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceNameForId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
