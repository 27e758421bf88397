/*
 * Holds the LinearLayout root of its layout and the message TextView inside it. bind is the only
 * factory: no inflate method is provided, so callers must inflate the layout themselves and pass
 * its root in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * View binding holding the views of its layout.
 */
public final class LinearTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView messageText;

    private LinearTextBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView messageText) {
        this.rootView = root;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds views from the provided root view.
     */
    @NonNull
    public static LinearTextBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // The root view itself is the content layout
            LinearLayout contentLayout = (LinearLayout) view;

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(view, id);
            if (messageText == null) {
                break missingId;
            }

            return new LinearTextBinding((LinearLayout) view, contentLayout, messageText);
        }

        // messageText is the only lookup that can fail, so the message always names that id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
