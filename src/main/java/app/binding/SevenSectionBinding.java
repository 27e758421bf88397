/*
 * Assembles one binding from six included sections under a ConstraintLayout root, each section
 * wrapped in its own nested binding type so callers reach its views through one field. bind walks
 * the sections in a fixed order. For each, it finds the section's root view by id, jumps to the
 * error path if that view is absent, and otherwise hands the view to the nested type's bind before
 * moving on. The constructor only stores the root and the six nested bindings. Field names match
 * neither the constructor parameters nor the layout ids, so the assignments in the constructor fix
 * the mapping.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.R;

/**
 * View binding holding the included sections of its layout.
 */
public final class SevenSectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ProfileHeaderBinding rootCategories;
    @NonNull
    public final StatsBarBinding staffCoordinate;
    @NonNull
    public final FooterBinding2 catalog;
    @NonNull
    public final RecyclerSectionBinding ranking;
    @NonNull
    public final RecyclerListBinding popularCategories;
    @NonNull
    public final DetailCardBinding staffRecommendation;

    private SevenSectionBinding(@NonNull ConstraintLayout root,
            @NonNull ProfileHeaderBinding headerSection,
            @NonNull StatsBarBinding statsSection,
            @NonNull FooterBinding2 footerSection,
            @NonNull RecyclerSectionBinding summarySection,
            @NonNull RecyclerListBinding actionSection,
            @NonNull DetailCardBinding contentFooterSection) {
        // Mapping from layout id to field: headerSection to rootCategories, statsSection to
        // staffCoordinate, footerSection to catalog, summarySection to ranking, actionSection to
        // popularCategories, contentFooterSection to staffRecommendation.
        this.rootView = root;
        this.rootCategories = headerSection;
        this.staffCoordinate = statsSection;
        this.catalog = footerSection;
        this.ranking = summarySection;
        this.popularCategories = actionSection;
        this.staffRecommendation = contentFooterSection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds views from the provided root view.
     */
    @NonNull
    public static SevenSectionBinding bind(@NonNull View view) {
        // Tracks the id of the section being looked up. An exception thrown by a nested bind
        // propagates straight out before the next id is set, so only a missing section root
        // reaches the message at the end.
        int id;
        missingId: {
            id = R.id.headerSection;
            View headerSectionView = ViewBindings.findChildViewById(view, id);
            if (headerSectionView == null) {
                break missingId;
            }
            // Field names do not match the binding types, e.g. headerSection uses
            // ProfileHeaderBinding and summarySection uses RecyclerSectionBinding. Go by the type
            // when changing an included layout.
            ProfileHeaderBinding headerSection = ProfileHeaderBinding.bind(headerSectionView);

            id = R.id.statsSection;
            View statsSectionView = ViewBindings.findChildViewById(view, id);
            if (statsSectionView == null) {
                break missingId;
            }
            // Each nested bind runs as soon as its view is found, so a failure inside one section
            // stops the walk before later sections are even looked up.
            StatsBarBinding statsSection = StatsBarBinding.bind(statsSectionView);

            id = R.id.footerSection;
            View footerSectionView = ViewBindings.findChildViewById(view, id);
            if (footerSectionView == null) {
                break missingId;
            }
            FooterBinding2 footerSection = FooterBinding2.bind(footerSectionView);

            id = R.id.summarySection;
            View summarySectionView = ViewBindings.findChildViewById(view, id);
            if (summarySectionView == null) {
                break missingId;
            }
            RecyclerSectionBinding summarySection = RecyclerSectionBinding.bind(summarySectionView);

            id = R.id.actionSection;
            View actionSectionView = ViewBindings.findChildViewById(view, id);
            if (actionSectionView == null) {
                break missingId;
            }
            RecyclerListBinding actionSection = RecyclerListBinding.bind(actionSectionView);

            id = R.id.contentFooterSection;
            View contentFooterSectionView = ViewBindings.findChildViewById(view, id);
            if (contentFooterSectionView == null) {
                break missingId;
            }
            DetailCardBinding contentFooterSection = DetailCardBinding.bind(contentFooterSectionView);

            // All six nested bindings exist before the root is cast; a root that is not a
            // ConstraintLayout throws ClassCastException at this point.
            return new SevenSectionBinding((ConstraintLayout) view, headerSection, statsSection,
                    footerSection, summarySection, actionSection, contentFooterSection);
        }

        // Names the first absent section in the order headerSection, statsSection, footerSection,
        // summarySection, actionSection, contentFooterSection.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
