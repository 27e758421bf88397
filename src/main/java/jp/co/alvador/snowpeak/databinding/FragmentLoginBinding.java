/*
 * Binds a form layout: bind looks up two buttons, a text-field container, an included layout and
 * two input/layout pairs under the given root, and the private constructor stores them in final
 * fields. The included view is passed to PasswordFieldBinding.bind, and the progress field holds
 * the resulting nested binding rather than the raw view. Lookups are nested so each one runs only
 * if the previous one succeeded; the first null skips the rest and falls through to one throw.
 * getRoot returns the root cast to ConstraintLayout.
 */
package jp.co.alvador.snowpeak.databinding;

import app.binding.PasswordFieldBinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a form with email and password inputs, each paired with its TextInputLayout, plus a
 * nested password binding. Every child is required.
 */
public final class FragmentLoginBinding implements ViewBinding {
    /**
     * Holds the nested binding made from the view at 2131362439, so that layout's views are
     * reached through this object rather than through fields here.
     */
    public final PasswordFieldBinding progress;

    public final Button buttonLogin;

    public final ConstraintLayout containerTextFields;

    /**
     * Filled from the second Button lookup at 2131362286; buttonLogin comes from the first, at
     * 2131362011.
     */
    public final Button submitButton;

    /**
     * passwordField holds the TextInputEditText found at 2131362658 and usernameField the one at
     * 2131363209; the constructor's argument order decides this, not the field names.
     */
    public final TextInputEditText passwordField;

    public final TextInputEditText usernameField;

    /**
     * emailLayout holds the TextInputLayout at 2131362659, the ID just after passwordField's, and
     * passwordLayout holds the one at 2131363210, just after usernameField's.
     */
    public final TextInputLayout emailLayout;

    public final TextInputLayout passwordLayout;

    /**
     * TextInputEditText and TextInputLayout parameters alternate. Swapping the email and password
     * pairs compiles but stores each input in the other field.
     */
    private FragmentLoginBinding(ConstraintLayout constraintLayout,
                             Button button, ConstraintLayout constraintLayout2, Button button2,
                             PasswordFieldBinding passwordFieldBinding, TextInputEditText textInputEditText,
                             TextInputLayout textInputLayout, TextInputEditText textInputEditText2,
                             TextInputLayout textInputLayout2) {
        super();
        this.rootView=constraintLayout;
        this.buttonLogin=button;
        this.containerTextFields=constraintLayout2;
        this.submitButton=button2;
        this.progress=passwordFieldBinding;
        this.passwordField=textInputEditText;
        this.emailLayout=textInputLayout;
        this.usernameField=textInputEditText2;
        this.passwordLayout=textInputLayout2;
    }

    /**
     * Required children are checked in order, and the first missing one ends the chain.
     */
    public static FragmentLoginBinding bind(View
                                                view) {
        // i follows the current lookup so the exception names the missing view.
        int i = 2131362011;
        // Each lookup is cast to its expected class, so a view of another type at this ID throws
        // ClassCastException rather than the missing-view exception.
        Button button = (Button) ViewBindings.findChildViewById(view,
                2131362011);
        if (button != null) {
            i = 2131362100;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362100);
            if (constraintLayout != null) {
                i = 2131362286;
                Button button2 = (Button) ViewBindings.findChildViewById(view, 2131362286);
                if (button2 != null) {
                    i = 2131362439;
                    // Kept as a plain View because only the nested binding built from it is
                    // stored.
                    View view2 = ViewBindings.findChildViewById(view, 2131362439);
                    if (view2 != null) {
                        // The nested binding is built before the input lookups. If it throws, that
                        // exception escapes from here and the later views are never checked.
                        PasswordFieldBinding bind = PasswordFieldBinding.bind(view2);
                        // The chain resumes with the two input pairs; if the nested bind succeeded
                        // but this lookup is null, i is 2131362658 at the throw.
                        i = 2131362658;
                        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362658);
                        if (textInputEditText != null) {
                            i = 2131362659;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131362659);
                            if (textInputLayout != null) {
                                i = 2131363209;
                                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, 2131363209);
                                if (textInputEditText2 != null) {
                                    i = 2131363210;
                                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, 2131363210);
                                    if (textInputLayout2 != null) {
                                        // The root must be a ConstraintLayout, or this cast throws
                                        // ClassCastException.
                                        return new FragmentLoginBinding((ConstraintLayout)
                                                view, button, constraintLayout, button2, bind, textInputEditText, textInputLayout, textInputEditText2, textInputLayout2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown only after a null lookup, naming the ID held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Declared last but set in the constructor along with the other fields; getRoot returns it as
     * the narrowed ConstraintLayout type.
     */
    private final ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
