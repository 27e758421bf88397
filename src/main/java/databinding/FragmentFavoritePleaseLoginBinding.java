/*
 * Binds a ConstraintLayout with a button, four TextViews, a toolbar and a nested
 * PlaceHolderBinding3. bind walks the children through nested ifs and assigns id inside each
 * condition. When a lookup returns null, the ifs unwind to the shared throw with id still naming
 * that child. The ids are integer literals, so they must equal the ids in the layout passed to
 * bind.
 */
package databinding;

import app.binding.PlaceHolderBinding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a detail screen. It holds a nested PlaceHolderBinding3 built from one of its
 * children.
 */
public final class FragmentFavoritePleaseLoginBinding implements ViewBinding
{
    private final ConstraintLayout rootView;
    public final Button actionButton;
    public final TextView detailText;
    public final TextView footerText;
    public final TextView statusText;
    public final TextView titleText;
    public final Toolbar toolbar;
    /**
     * A nested binding built by PlaceHolderBinding3.bind; it is declared last but passed fourth to
     * the constructor.
     */
    public final PlaceHolderBinding3 controls;

    /**
     * The parameter order is actionButton, detailText, controls, footerText, statusText,
     * titleText, toolbar, which differs from the field order.
     */
    private FragmentFavoritePleaseLoginBinding(
            ConstraintLayout rootView, Button actionButton,
            TextView detailText, PlaceHolderBinding3 controls, TextView footerText,
            TextView statusText, TextView titleText,
            Toolbar toolbar
    )
    {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.detailText = detailText;
        this.footerText = footerText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.controls = controls;
    }


    public static FragmentFavoritePleaseLoginBinding bind(View root)
    {
        // Holds the id of the most recent lookup; each condition sets it before the null test.
        int id;

        Button actionButton;
        // Example: if actionButton and detailText are found but the third lookup returns null, id
        // keeps that third id, and the ifs fall through to the throw.
        if((actionButton = (Button)ViewBindings.findChildViewById(root, (id = 2131361997))) != null)
        {
            TextView detailText;
            if((detailText = (TextView)ViewBindings.findChildViewById(root, (id = 2131362452))) != null)
            {
                View controlsView;
                if((controlsView = ViewBindings.findChildViewById(root, (id = 2131362558))) != null)
                {
                    // Bound before the status, footer and title lookups. Anything it throws
                    // propagates before those children are checked.
                    PlaceHolderBinding3 controls = PlaceHolderBinding3.bind(controlsView);
                    // Looked up in the order status, footer, title, which differs from the
                    // declaration and parameter order. The ID in the exception follows lookup
                    // order.
                    TextView footerText, statusText, titleText;
                    if((statusText = (TextView)ViewBindings.findChildViewById(root, (id = 2131362974))) != null)
                    {
                        if((footerText = (TextView)ViewBindings.findChildViewById(root, (id = 2131363157))) != null)
                        {
                            if((titleText = (TextView)ViewBindings.findChildViewById(root, (id = 2131363150))) != null)
                            {
                                Toolbar toolbar;
                                if((toolbar = (Toolbar)ViewBindings.findChildViewById(root, (id = 2131363162))) != null)
                                {
                                    // Four TextView-typed arguments are positional, so this call
                                    // must match the constructor's parameter order. The root is
                                    // cast only after all lookups succeed.
                                    return new FragmentFavoritePleaseLoginBinding((ConstraintLayout)root, actionButton, detailText, controls, footerText, statusText, titleText, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached whenever any lookup fails, because every successful path returns inside the
        // innermost if.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Returns the root cast in bind, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
