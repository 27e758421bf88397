/*
 * Gathers the views of one form layout into a single object. The static bind takes the root view
 * and looks up each required child by numeric resource ID, one after another in a chain of nested
 * null tests. It then hands every view to the private constructor, which only stores them. If any
 * lookup returns null, bind stops and throws a NullPointerException naming the resource of that
 * ID, so a caller never gets a half-filled binding. getRoot returns the same root view that bind
 * was given, typed as ConstraintLayout.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of one form layout. Every field is set once in the constructor and is never
 * null, because bind constructs an instance only after every lookup has returned a non-null view.
 */
public final class FragmentRepairedInfoDetailAddressLocalBinding implements ViewBinding
{
    /**
     * Kept private. This is the view passed to bind, cast to ConstraintLayout after all of its
     * children were found.
     */
    private final ConstraintLayout rootView;
    /**
     * Like every field here it is final and set once. The binding keeps pointing at the views
     * found when bind ran, whatever later happens to the layout.
     */
    public final AppBarLayout appBar;
    /**
     * The three dividers are typed as plain View, so callers get only View methods on them unless
     * they cast.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    /**
     * The six inputs are declared in the order first, fourth, fifth, second, third, sixth, and the
     * constructor parameters use that same order. bind, however, finds them first to sixth.
     */
    public final EditText firstInput;
    public final EditText fourthInput;
    public final EditText fifthInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final EditText sixthInput;
    public final ImageView image;
    /**
     * The two containers are found back to back in bind, right after fourthLabel and before
     * fifthInput.
     */
    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;
    public final NestedScrollView scrollView;
    /**
     * This is the only Spinner. bind looks it up after fifthLabel, so a layout without it stops
     * the chain there, and hint, button and the later views are never looked up.
     */
    public final Spinner spinner;
    /**
     * There are eight TextViews. In bind each numbered label is looked up directly after its
     * input, hint follows spinner, statusText follows sixthInput, and footer is the last child
     * checked.
     */
    public final TextView firstLabel;
    public final TextView fifthLabel;
    public final TextView footer;
    public final TextView fourthLabel;
    public final TextView hint;
    public final TextView secondLabel;
    public final TextView statusText;
    public final TextView thirdLabel;
    /**
     * It is declared last, but bind looks it up seventeenth, between hint and scrollView.
     */
    public final Button button;

    /**
     * Private, so instances come only from bind. Arguments are positional and many share a type
     * (six EditTexts, eight TextViews). Reordering these parameters without reordering the call in
     * bind still compiles, but it wires fields to the wrong views.
     */
    private FragmentRepairedInfoDetailAddressLocalBinding(
            ConstraintLayout rootView, AppBarLayout appBar,
            View divider1, View divider2, View divider3,
            EditText firstInput, EditText fourthInput, EditText fifthInput, EditText secondInput,
            EditText thirdInput, EditText sixthInput, ImageView image,
            LinearLayout firstContainer, LinearLayout secondContainer,
            NestedScrollView scrollView,
            Spinner spinner,
            TextView firstLabel, TextView fifthLabel, TextView footer,
            TextView fourthLabel, TextView hint, TextView secondLabel,
            TextView statusText, TextView thirdLabel,
            Button button
    )
    {
        // These are only assignments, with no null checks or copying. The non-null rule rests
        // entirely on bind having tested every argument before the call.
        this.rootView = rootView;
        this.appBar = appBar;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.firstInput = firstInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.sixthInput = sixthInput;
        this.image = image;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.scrollView = scrollView;
        this.spinner = spinner;
        this.firstLabel = firstLabel;
        this.fifthLabel = fifthLabel;
        this.footer = footer;
        this.fourthLabel = fourthLabel;
        this.hint = hint;
        this.secondLabel = secondLabel;
        this.statusText = statusText;
        this.thirdLabel = thirdLabel;
        this.button = button;
    }


    /**
     * Looks up the 24 required children of root in a fixed order and stops at the first null
     * result. Nothing is returned partially: either every child is found and a binding is
     * returned, or a NullPointerException is thrown.
     */
    public static FragmentRepairedInfoDetailAddressLocalBinding bind(View root)
    {
        // Reassigned just before each lookup. After a failed condition it still holds the ID whose
        // lookup returned null, and the error message below depends on that.
        int id;

        // First link of the chain. Each step assigns id, calls findChildViewById and casts the
        // result. If a view with this ID has another type, the cast throws ClassCastException here
        // instead of the missing-view message.
        EditText firstInput;
        if((firstInput = (EditText)ViewBindings.findChildViewById(root, (id = 2131361874))) != null)
        {
            TextView firstLabel;
            if((firstLabel = (TextView)ViewBindings.findChildViewById(root, (id = 2131361875))) != null)
            {
                // The app bar is the third lookup even though it is the second constructor
                // argument. The lookup order decides only which missing ID gets reported when
                // several are absent.
                AppBarLayout appBar;
                if((appBar = (AppBarLayout)ViewBindings.findChildViewById(root, (id = 2131361898))) != null)
                {
                    ImageView image;
                    if((image = (ImageView)ViewBindings.findChildViewById(root, (id = 2131362006))) != null)
                    {
                        EditText secondInput;
                        if((secondInput = (EditText)ViewBindings.findChildViewById(root, (id = 2131362063))) != null)
                        {
                            TextView secondLabel;
                            if((secondLabel = (TextView)ViewBindings.findChildViewById(root, (id = 2131362064))) != null)
                            {
                                EditText thirdInput;
                                if((thirdInput = (EditText)ViewBindings.findChildViewById(root, (id = 2131362259))) != null)
                                {
                                    TextView thirdLabel;
                                    if((thirdLabel = (TextView)ViewBindings.findChildViewById(root, (id = 2131362260))) != null)
                                    {
                                        EditText fourthInput;
                                        if((fourthInput = (EditText)ViewBindings.findChildViewById(root, (id = 2131362413))) != null)
                                        {
                                            TextView fourthLabel;
                                            if((fourthLabel = (TextView)ViewBindings.findChildViewById(root, (id = 2131362414))) != null)
                                            {
                                                // Both containers share one declaration, but each
                                                // gets its own lookup and null test. If only the
                                                // second is missing, id already holds its ID when
                                                // the chain stops.
                                                LinearLayout firstContainer, secondContainer;
                                                if((firstContainer = (LinearLayout)ViewBindings.findChildViewById(root, (id = 2131362542))) != null)
                                                {
                                                    if((secondContainer = (LinearLayout)ViewBindings.findChildViewById(root, (id = 2131362544))) != null)
                                                    {
                                                        EditText fifthInput;
                                                        if((fifthInput = (EditText)ViewBindings.findChildViewById(root, (id = 2131362706))) != null)
                                                        {
                                                            TextView fifthLabel;
                                                            if((fifthLabel = (TextView)ViewBindings.findChildViewById(root, (id = 2131362707))) != null)
                                                            {
                                                                Spinner spinner;
                                                                if((spinner = (Spinner)ViewBindings.findChildViewById(root, (id = 2131362712))) != null)
                                                                {
                                                                    TextView hint;
                                                                    if((hint = (TextView)ViewBindings.findChildViewById(root, (id = 2131362713))) != null)
                                                                    {
                                                                        Button button;
                                                                        if((button = (Button)ViewBindings.findChildViewById(root, (id = 2131362825))) != null)
                                                                        {
                                                                            // It is looked up after button. If both were
                                                                            // missing, the message would name only the button's
                                                                            // ID, because the chain stops at the first null.
                                                                            NestedScrollView scrollView;
                                                                            if((scrollView = (NestedScrollView)ViewBindings.findChildViewById(root, (id = 2131362915))) != null)
                                                                            {
                                                                                // The three dividers share one declaration and each
                                                                                // is tested separately. A missing divider2 stops the
                                                                                // chain after divider1 has already been found and
                                                                                // discarded.
                                                                                View divider1, divider2, divider3;
                                                                                // Dividers are kept as plain Views, so these results
                                                                                // are not cast.
                                                                                if((divider1 = ViewBindings.findChildViewById(root, (id = 2131362953))) != null)
                                                                                {
                                                                                    if((divider2 = ViewBindings.findChildViewById(root, (id = 2131362954))) != null)
                                                                                    {
                                                                                        if((divider3 = ViewBindings.findChildViewById(root, (id = 2131362955))) != null)
                                                                                        {
                                                                                            // Example: every view up to divider3 is found but
                                                                                            // this lookup returns null. Then id is 2131363110,
                                                                                            // the exception names that resource, and statusText
                                                                                            // and footer are never looked up.
                                                                                            EditText sixthInput;
                                                                                            if((sixthInput = (EditText)ViewBindings.findChildViewById(root, (id = 2131363110))) != null)
                                                                                            {
                                                                                                TextView statusText, footer;
                                                                                                if((statusText = (TextView)ViewBindings.findChildViewById(root, (id = 2131363111))) != null)
                                                                                                {
                                                                                                    // This is the last of the 24 tests, and only when it
                                                                                                    // passes does control reach the return below.
                                                                                                    if((footer = (TextView)ViewBindings.findChildViewById(root, (id = 2131363157))) != null)
                                                                                                    {
                                                                                                        // The root is cast only after every child was found.
                                                                                                        // A root that is not a ConstraintLayout fails here
                                                                                                        // with ClassCastException, not with the missing-view
                                                                                                        // message.
                                                                                                        return new FragmentRepairedInfoDetailAddressLocalBinding((ConstraintLayout)root, appBar, divider1, divider2, divider3, firstInput, fourthInput, fifthInput, secondInput, thirdInput, sixthInput, image, firstContainer, secondContainer, scrollView, spinner, firstLabel, fifthLabel, footer, fourthLabel, hint, secondLabel, statusText, thirdLabel, button);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its "package:type/entry" name for the message. For an ID the resources do not know, it
        // throws Resources.NotFoundException instead.
        String name = root.getResources().getResourceName(id);
        // concat appends the resource name to the fixed prefix. NullPointerException is unchecked,
        // so bind declares no exception and callers see it only if they catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast. The result
     * is the same object that was passed to bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
