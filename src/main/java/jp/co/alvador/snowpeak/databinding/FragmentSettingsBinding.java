/*
 * Binds a panel of buttons and surrounding views. bind looks up seventeen children of the root by
 * numeric resource ID, with the IDs tried in ascending order, and passes them to the private
 * constructor. The constructor stores several arguments under field names unlike their parameter
 * names, so which field gets a view is set by its assignments, not by its position alone. A
 * missing child stops bind with a NullPointerException naming that resource. A complete set yields
 * a binding whose getRoot returns the root cast to ConstraintLayout.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for a panel with eight buttons and its surrounding views. Every field is non-null once
 * constructed, because bind checks each lookup first.
 */
public final class FragmentSettingsBinding implements ViewBinding
{
    private final ConstraintLayout rootView;
    public final AppBarLayout appBar;
    /**
     * Field order is not lookup order: eighthButton is declared first among the buttons but is
     * found eleventh in bind.
     */
    public final Button eighthButton;
    public final Button firstButton;
    public final Button fifthButton;
    /**
     * Receives the constructor's fourthButton argument, which is the fifth child looked up in
     * bind.
     */
    public final Button buttonChangeMyAccountInformation;
    /**
     * Receives the secondButton argument, which is the third child looked up in bind.
     */
    public final Button buttonAccountWithdraw;
    /**
     * Receives the seventhButton argument, found tenth in bind just before eighthButton.
     */
    public final Button buttonSurvey;
    public final Button sixthButton;
    public final Button thirdButton;
    /**
     * This is a ConstraintLayout child kept apart from rootView, which is what getRoot returns.
     */
    public final ConstraintLayout bottomBar;
    /**
     * Typed FrameLayout, not Button. It receives the frame parameter from the eighth lookup, so
     * only FrameLayout methods apply without a cast.
     */
    public final FrameLayout buttonLogout;
    /**
     * badge and icon are both ImageViews; icon is found sixth and badge fifteenth. Swapping them
     * in the constructor call would still compile and would wire each field to the other view.
     */
    public final ImageView badge;
    public final ImageView icon;
    public final LinearLayout buttonRow;
    public final TextView caption;
    public final TextView primaryText;
    public final TextView secondaryText;

    /**
     * Parameter order follows the lookup order in bind, not the field declaration order. Eight
     * Buttons, two ImageViews and three TextViews are positional, so a reorder here must be
     * matched in the call or fields get the wrong views.
     */
    private FragmentSettingsBinding(
            ConstraintLayout rootView, AppBarLayout appBar,
            Button firstButton, Button secondButton,
            Button thirdButton, Button fourthButton,
            ImageView icon, Button fifthButton, FrameLayout frame,
            Button sixthButton, Button seventhButton, Button eighthButton,
            TextView caption, ConstraintLayout bottomBar,
            LinearLayout buttonRow,
            ImageView badge,
            TextView primaryText, TextView secondaryText
    )
    {
        // Four assignments store an argument under a different name: secondButton, fourthButton,
        // frame and seventhButton. If a parameter is renamed or reordered, these right-hand sides
        // must be kept in step.
        this.rootView = rootView;
        this.appBar = appBar;
        this.firstButton = firstButton;
        this.buttonAccountWithdraw = secondButton;
        this.thirdButton = thirdButton;
        this.buttonChangeMyAccountInformation = fourthButton;
        this.icon = icon;
        this.fifthButton = fifthButton;
        this.buttonLogout = frame;
        this.sixthButton = sixthButton;
        this.buttonSurvey = seventhButton;
        this.eighthButton = eighthButton;
        this.caption = caption;
        this.bottomBar = bottomBar;
        this.buttonRow = buttonRow;
        this.badge = badge;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }


    /**
     * Seventeen children are looked up in a fixed order, and the chain stops at the first null
     * result. Either all are found and the root is cast, or a NullPointerException names the first
     * missing ID.
     */
    public static FragmentSettingsBinding bind(View root)
    {
        // Reassigned before each lookup, so when the chain stops it holds exactly the ID that
        // returned null.
        int id;

        AppBarLayout appBar;
        // First lookup. Every later step repeats the same pattern: assign id, look up, cast, test
        // for null.
        if((appBar = (AppBarLayout)ViewBindings.findChildViewById(root, (id = 2131361897))) != null)
        {
            Button firstButton, secondButton, thirdButton, fourthButton;
            // Example: firstButton and secondButton are found but thirdButton is not. Then id is
            // 2131361987 when the chain stops, and the message names that resource.
            if((firstButton = (Button)ViewBindings.findChildViewById(root, (id = 2131361985))) != null)
            {
                if((secondButton = (Button)ViewBindings.findChildViewById(root, (id = 2131361986))) != null)
                {
                    if((thirdButton = (Button)ViewBindings.findChildViewById(root, (id = 2131361987))) != null)
                    {
                        if((fourthButton = (Button)ViewBindings.findChildViewById(root, (id = 2131361989))) != null)
                        {
                            ImageView icon;
                            if((icon = (ImageView)ViewBindings.findChildViewById(root, (id = 2131361991))) != null)
                            {
                                Button fifthButton, sixthButton, seventhButton, eighthButton;
                                if((fifthButton = (Button)ViewBindings.findChildViewById(root, (id = 2131361996))) != null)
                                {
                                    FrameLayout frame;
                                    // The FrameLayout sits between fifthButton and sixthButton in
                                    // lookup order. If a view with this ID is not a FrameLayout,
                                    // the cast throws ClassCastException rather than the
                                    // missing-view message.
                                    if((frame = (FrameLayout)ViewBindings.findChildViewById(root, (id = 2131361998))) != null)
                                    {
                                        if((sixthButton = (Button)ViewBindings.findChildViewById(root, (id = 2131362002))) != null)
                                        {
                                            if((seventhButton = (Button)ViewBindings.findChildViewById(root, (id = 2131362004))) != null)
                                            {
                                                if((eighthButton = (Button)ViewBindings.findChildViewById(root, (id = 2131362005))) != null)
                                                {
                                                    TextView caption;
                                                    if((caption = (TextView)ViewBindings.findChildViewById(root, (id = 2131362112))) != null)
                                                    {
                                                        ConstraintLayout bottomBar;
                                                        // It is cast to ConstraintLayout like the root, but
                                                        // it is a separate child that ends up in bottomBar.
                                                        if((bottomBar = (ConstraintLayout)ViewBindings.findChildViewById(root, (id = 2131362275))) != null)
                                                        {
                                                            LinearLayout buttonRow;
                                                            if((buttonRow = (LinearLayout)ViewBindings.findChildViewById(root, (id = 2131362936))) != null)
                                                            {
                                                                ImageView badge;
                                                                if((badge = (ImageView)ViewBindings.findChildViewById(root, (id = 2131362993))) != null)
                                                                {
                                                                    TextView primaryText, secondaryText;
                                                                    // primaryText and secondaryText are the last two
                                                                    // checks, and a binding is built only after both
                                                                    // pass.
                                                                    if((primaryText = (TextView)ViewBindings.findChildViewById(root, (id = 2131363150))) != null)
                                                                    {
                                                                        // The root is cast only here, after every child was
                                                                        // found. A root of another type fails with
                                                                        // ClassCastException.
                                                                        if((secondaryText = (TextView)ViewBindings.findChildViewById(root, (id = 2131363211))) != null)
                                                                            return new FragmentSettingsBinding((ConstraintLayout)root, appBar, firstButton, secondButton, thirdButton, fourthButton, icon, fifthButton, frame, sixthButton, seventhButton, eighthButton, caption, bottomBar, buttonRow, badge, primaryText, secondaryText);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a null lookup. getResourceName throws Resources.NotFoundException if
        // the ID is unknown to the resources.
        String name = root.getResources().getResourceName(id);
        // The exception carries only the first missing ID. Children later in the chain are never
        // looked up, so a layout missing several views reports them one per failed call.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Returns rootView, the same object passed to bind, typed as ConstraintLayout so callers need
     * no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
