/*
 * Turns an inflated detail layout into one object with typed public fields for 27 child views, so
 * fragment code reads them without further lookups. bind drives everything: it nests one null
 * check per resource id and writes that id into i just before each lookup. Only the innermost
 * branch, reached when every view was found, casts the root and calls the private constructor. Any
 * null instead falls through all the closing braces to a shared tail that turns i into a resource
 * name and throws NullPointerException. getRoot returns the stored root, and no field changes
 * after construction.
 */
package jp.co.alvador.snowpeak.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.alvador.snowpeak.ui.view.CustomRadioGroup;

/**
 * All 27 child views are required. The constructor is private and called only from bind, which
 * checks every argument, so no field of an instance is ever null.
 */
public final class FragmentRepairInfoDetailProcedureBinding implements ViewBinding {
    public final AppBarLayout appBar;
    /**
     * Set from the view under 2131362572, which is checked after spinner and before
     * secondRadioButton.
     */
    public final Button button;
    /**
     * Set from 2131361949, the second lookup in bind.
     */
    public final CardView cardView;
    /**
     * Holds the view under 2131362052, the second of the three labels that bind looks up.
     */
    public final TextView firstLabel;
    /**
     * Set from 2131362798, which is checked after the three footer texts.
     */
    public final CustomRadioGroup radioGroup;
    /**
     * The view passed to bind, cast to ConstraintLayout. It is private and reached only through
     * getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * Holds the view under 2131362121, the third label looked up.
     */
    public final TextView secondLabel;
    /**
     * Holds the view under 2131362846, which is found right after radioGroup.
     */
    public final TextView statusText;
    /**
     * The table itself. bind only checks that it exists and adds no rows to it.
     */
    public final TableLayout tableLayout;
    /**
     * Declared as View to match bind's uncast lookup, so only View methods are available on it.
     */
    public final View divider;
    /**
     * Holds the view under 2131362051, the first of the three labels that bind looks up.
     */
    public final TextView thirdLabel;
    public final ImageView imageView;
    /**
     * Found under 2131362280, immediately after tableLayout. The binding does not show whether it
     * sits inside the table.
     */
    public final TextView tableHeaderText;
    /**
     * Found under 2131363157, the last and highest id that bind checks.
     */
    public final TextView bottomText;
    /**
     * Captured as is. This binding sets no adapter or selection on it.
     */
    public final Spinner spinner;
    /**
     * Set from 2131362049, which is looked up before contentLayout and the three labels.
     */
    public final RadioButton radioButton;
    public final ConstraintLayout contentLayout;
    /**
     * Set from 2131362600. panelFirstText to panelThirdText follow at 2131362601 to 2131362603.
     */
    public final ConstraintLayout panelLayout;
    /**
     * A child found under 2131362915, not the root, so getRoot never returns it.
     */
    public final NestedScrollView scrollView;
    /**
     * Set from 2131362599, which is looked up just before panelLayout and long after radioButton.
     */
    public final RadioButton secondRadioButton;
    public final TextView panelFirstText;
    public final TextView panelSecondText;
    public final TextView panelThirdText;
    /**
     * Unlike the other panel texts, this one comes from 2131362785. It is looked up after them and
     * just before footerLayout.
     */
    public final TextView panelFourthText;
    /**
     * Set from 2131362787. footerFirstText to footerThirdText follow at 2131362788 to 2131362790.
     */
    public final ConstraintLayout footerLayout;
    public final TextView footerFirstText;
    public final TextView footerSecondText;
    public final TextView footerThirdText;

    /**
     * The parameter order differs from the field declaration order, and bind passes all 28
     * arguments by position. Thirteen of them are TextViews, so swapping two of those still
     * compiles and silently binds the wrong text. Keep this list and the call in bind in the same
     * order.
     */
    private FragmentRepairInfoDetailProcedureBinding(ConstraintLayout rootView, AppBarLayout appBar, CardView cardView, ImageView imageView, RadioButton radioButton, ConstraintLayout contentLayout, TextView thirdLabel, TextView firstLabel, TextView secondLabel, View divider, TableLayout tableLayout, TextView tableHeaderText, Spinner spinner, Button button, RadioButton secondRadioButton, ConstraintLayout panelLayout, TextView panelFirstText, TextView panelSecondText, TextView panelThirdText, TextView panelFourthText, ConstraintLayout footerLayout, TextView footerFirstText, TextView footerSecondText, TextView footerThirdText, CustomRadioGroup radioGroup, TextView statusText, NestedScrollView scrollView, TextView bottomText) {
        // Plain assignments in parameter order. Nothing is checked, cast or derived here.
        this.rootView = rootView;
        this.appBar = appBar;
        this.cardView = cardView;
        this.imageView = imageView;
        this.radioButton = radioButton;
        this.contentLayout = contentLayout;
        this.thirdLabel = thirdLabel;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.divider = divider;
        this.tableLayout = tableLayout;
        this.tableHeaderText = tableHeaderText;
        this.spinner = spinner;
        this.button = button;
        this.secondRadioButton = secondRadioButton;
        this.panelLayout = panelLayout;
        this.panelFirstText = panelFirstText;
        this.panelSecondText = panelSecondText;
        this.panelThirdText = panelThirdText;
        this.panelFourthText = panelFourthText;
        this.footerLayout = footerLayout;
        this.footerFirstText = footerFirstText;
        this.footerSecondText = footerSecondText;
        this.footerThirdText = footerThirdText;
        this.radioGroup = radioGroup;
        this.statusText = statusText;
        this.scrollView = scrollView;
        this.bottomText = bottomText;
    }

    /**
     * The view passed in must be the inflated layout root, because it is cast to ConstraintLayout
     * and stored as rootView. IDs are checked in ascending order, from 2131361898 up to
     * 2131363157. When several views are absent, the message therefore names the lowest missing
     * ID. For example, if 2131362340 and 2131362846 are both missing, only 2131362340 is reported.
     */
    public static FragmentRepairInfoDetailProcedureBinding bind(View view) {
        // i must be set before each lookup rather than after it. Otherwise the exception at the
        // end would name the previous, successfully found ID.
        int i = 2131361898;
        // The literal id passed here repeats the value in i. The two must stay equal, or a failure
        // would report an id other than the one looked up.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, 2131361898);
        if (appBarLayout != null) {
            // Each later step runs only inside the previous step's success branch, so reaching a
            // given lookup means every earlier view was found.
            i = 2131361949;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, 2131361949);
            if (cardView != null) {
                i = 2131362006;
                // Third lookup. A missing image is reported only when appBar and cardView are both
                // present.
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362006);
                if (imageView != null) {
                    i = 2131362049;
                    RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, 2131362049);
                    if (radioButton != null) {
                        i = 2131362050;
                        // contentLayout, panelLayout and footerLayout are children found by ID.
                        // They are separate objects from the root, which is the view argument
                        // itself.
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362050);
                        if (constraintLayout != null) {
                            i = 2131362051;
                            // The labels are not filled in lookup order. This first TextView
                            // becomes thirdLabel, and the next two become firstLabel and
                            // secondLabel.
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362051);
                            // Reached only after contentLayout was found. A null here leaves i at
                            // 2131362051, so the message names thirdLabel's id.
                            if (textView != null) {
                                i = 2131362052;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362052);
                                if (textView2 != null) {
                                    i = 2131362121;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362121);
                                    if (textView3 != null) {
                                        i = 2131362261;
                                        // This lookup has no cast, so any view type carrying this
                                        // ID satisfies it. Only its presence is checked.
                                        View dividerView = ViewBindings.findChildViewById(view, 2131362261);
                                        if (dividerView != null) {
                                            i = 2131362276;
                                            // A view of another class under this id throws
                                            // ClassCastException here, before i can be reported.
                                            TableLayout tableLayout = (TableLayout) ViewBindings.findChildViewById(view, 2131362276);
                                            if (tableLayout != null) {
                                                i = 2131362280;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131362280);
                                                if (textView4 != null) {
                                                    i = 2131362340;
                                                    Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, 2131362340);
                                                    if (spinner != null) {
                                                        i = 2131362572;
                                                        // Becomes the public field button. This binding
                                                        // attaches no click handling to it.
                                                        Button button = (Button) ViewBindings.findChildViewById(view, 2131362572);
                                                        if (button != null) {
                                                            i = 2131362599;
                                                            // radioButton2 becomes secondRadioButton. The first
                                                            // RadioButton was matched much earlier, under
                                                            // 2131362049.
                                                            RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, 2131362599);
                                                            if (radioButton2 != null) {
                                                                i = 2131362600;
                                                                // Becomes panelLayout. The three TextViews found
                                                                // next fill panelFirstText, panelSecondText and
                                                                // panelThirdText in that order.
                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362600);
                                                                if (constraintLayout2 != null) {
                                                                    i = 2131362601;
                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131362601);
                                                                    if (textView5 != null) {
                                                                        i = 2131362602;
                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131362602);
                                                                        if (textView6 != null) {
                                                                            i = 2131362603;
                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131362603);
                                                                            if (textView7 != null) {
                                                                                i = 2131362785;
                                                                                // textView8 becomes panelFourthText, not a footer
                                                                                // text, even though its lookup follows the three
                                                                                // panel texts and sits next to the footer ones.
                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, 2131362785);
                                                                                if (textView8 != null) {
                                                                                    i = 2131362787;
                                                                                    // Becomes footerLayout. textView9 to textView11 then
                                                                                    // fill the three footer texts.
                                                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362787);
                                                                                    if (constraintLayout3 != null) {
                                                                                        i = 2131362788;
                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, 2131362788);
                                                                                        if (textView9 != null) {
                                                                                            i = 2131362789;
                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, 2131362789);
                                                                                            if (textView10 != null) {
                                                                                                i = 2131362790;
                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(view, 2131362790);
                                                                                                if (textView11 != null) {
                                                                                                    i = 2131362798;
                                                                                                    // This is the only child typed as CustomRadioGroup.
                                                                                                    // A view with this ID but another class fails with
                                                                                                    // ClassCastException, not with the missing-view
                                                                                                    // error.
                                                                                                    CustomRadioGroup customRadioGroup = (CustomRadioGroup) ViewBindings.findChildViewById(view, 2131362798);
                                                                                                    if (customRadioGroup != null) {
                                                                                                        i = 2131362846;
                                                                                                        // Becomes statusText. When all earlier views exist
                                                                                                        // but this one is missing, i holds 2131362846 at the
                                                                                                        // throw.
                                                                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(view, 2131362846);
                                                                                                        if (textView12 != null) {
                                                                                                            i = 2131362915;
                                                                                                            // The scroll view is matched here as a child. The
                                                                                                            // root is still the view argument.
                                                                                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, 2131362915);
                                                                                                            if (nestedScrollView != null) {
                                                                                                                i = 2131363157;
                                                                                                                // Becomes bottomText. This is the final lookup, so i
                                                                                                                // holds 2131363157 if it fails.
                                                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(view, 2131363157);
                                                                                                                if (textView13 != null) {
                                                                                                                    // The root cast happens only here, after all 27
                                                                                                                    // children were found. A non-ConstraintLayout root
                                                                                                                    // is therefore detected last.
                                                                                                                    return new FragmentRepairInfoDetailProcedureBinding((ConstraintLayout) view, appBarLayout, cardView, imageView, radioButton, constraintLayout, textView, textView2, textView3, dividerView, tableLayout, textView4, spinner, button, radioButton2, constraintLayout2, textView5, textView6, textView7, textView8, constraintLayout3, textView9, textView10, textView11, customRadioGroup, textView12, nestedScrollView, textView13);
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
                }
            }
        }
        // This is the only path out of bind other than the return above. The thrown exception is
        // unchecked, so callers are not forced to handle it.
        String strResourceNameForId = view.getResources().getResourceName(i);
        // getResourceName runs first and throws Resources.NotFoundException if i cannot be
        // resolved, and that exception then replaces this one.
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceNameForId));
    }

    /**
     * Returns the same object on every call, since rootView is final and assigned only in the
     * constructor.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
