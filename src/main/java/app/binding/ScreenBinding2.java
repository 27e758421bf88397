/*
 * Binds a screen layout rooted in a ConstraintLayout to forty-two required children and exposes
 * each through a public final field. bind finds each child by resource ID and casts it to its
 * expected widget type. At the first missing child it throws through missingId. The children for
 * detailHeader and layoutRootBinding are not stored as views: they are passed to
 * PlaceHolderBinding3.bind and LayoutRootBinding.bind, so this binding holds nested bindings whose
 * own rules also apply. The private constructor receives all the results in one call only after
 * every lookup has succeeded, and getRoot then returns the original root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.alvador.snowpeak.ui.view.StrokeThroughTextView;

public final class ScreenBinding2 implements ViewBinding {

    /**
     * The root as passed to bind, cast to ConstraintLayout; getRoot is its only reader.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView contentList;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final RelativeLayout infoPanel;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * Typed as plain View, so bind accepts any widget that carries this ID without a cast;
     * separatorView, bottomDivider and shadowView work the same way.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView countText;

    /**
     * A nested binding rather than a view: its root is the child found under id_detailHeader, and
     * the views it exposes are defined by PlaceHolderBinding3.
     */
    @NonNull
    public final PlaceHolderBinding3 detailHeader;

    /**
     * Cast to the app's StrokeThroughTextView, so the layout must place that class at this ID, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final StrokeThroughTextView originalPrice;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final RecyclerView reviewList;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final Spinner sortSpinner;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final TextView emptyMessage;

    @NonNull
    public final TextView hintText;

    /**
     * A nested LayoutRootBinding whose root and contentLayout fields are both the single
     * ConstraintLayout found under id_layoutRoot.
     */
    @NonNull
    public final LayoutRootBinding layoutRootBinding;

    @NonNull
    public final RecyclerView photoList;

    @NonNull
    public final RecyclerView tagList;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View separatorView;

    @NonNull
    public final TextView addressText;

    /**
     * Filled from the view found under id_footerRoot, the one ID whose constant name does not
     * match its field name.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView deliveryText;

    @NonNull
    public final RecyclerView relatedList;

    @NonNull
    public final TextView footerText;

    /**
     * Typed as the androidx AppCompat Toolbar rather than android.widget.Toolbar, so a layout that
     * uses the platform class at this ID fails the cast in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View shadowView;

    @NonNull
    public final Button checkoutButton;

    /**
     * Private, so a binding exists only through bind, which guarantees every argument was found
     * and cast. The parameter order must match the call at the end of bind: many neighbouring
     * parameters share a type, such as the runs of TextView, so swapped arguments would still
     * compile but put views into the wrong fields.
     */
    private ScreenBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView contentList,
            @NonNull TextView headerTitle,
            @NonNull ImageView headerImage,
            @NonNull Button actionButton,
            @NonNull TextView subtitle,
            @NonNull RelativeLayout infoPanel,
            @NonNull ImageView iconImage,
            @NonNull ConstraintLayout footerLayout,
            @NonNull ImageView badgeImage,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull View dividerView,
            @NonNull TextView priceText,
            @NonNull TextView countText,
            @NonNull PlaceHolderBinding3 detailHeader,
            @NonNull StrokeThroughTextView originalPrice,
            @NonNull ImageView thumbnail,
            @NonNull TextView nameText,
            @NonNull TextView dateText,
            @NonNull RecyclerView reviewList,
            @NonNull TextView ratingText,
            @NonNull TextView statusText,
            @NonNull LinearLayout buttonRow,
            @NonNull Spinner sortSpinner,
            @NonNull FrameLayout overlayFrame,
            @NonNull TextView emptyMessage,
            @NonNull TextView hintText,
            @NonNull LayoutRootBinding layoutRootBinding,
            @NonNull RecyclerView photoList,
            @NonNull RecyclerView tagList,
            @NonNull NestedScrollView scrollContainer,
            @NonNull ConstraintLayout contentLayout,
            @NonNull View separatorView,
            @NonNull TextView addressText,
            @NonNull View bottomDivider,
            @NonNull TextView phoneText,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextView deliveryText,
            @NonNull RecyclerView relatedList,
            @NonNull TextView footerText,
            @NonNull Toolbar toolbar,
            @NonNull View shadowView,
            @NonNull Button checkoutButton) {
        this.rootView = rootView;
        this.contentList = contentList;
        this.headerTitle = headerTitle;
        this.headerImage = headerImage;
        this.actionButton = actionButton;
        this.subtitle = subtitle;
        this.infoPanel = infoPanel;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.badgeImage = badgeImage;
        this.bottomLayout = bottomLayout;
        this.dividerView = dividerView;
        this.priceText = priceText;
        this.countText = countText;
        this.detailHeader = detailHeader;
        this.originalPrice = originalPrice;
        this.thumbnail = thumbnail;
        this.nameText = nameText;
        this.dateText = dateText;
        this.reviewList = reviewList;
        this.ratingText = ratingText;
        this.statusText = statusText;
        this.buttonRow = buttonRow;
        this.sortSpinner = sortSpinner;
        this.overlayFrame = overlayFrame;
        this.emptyMessage = emptyMessage;
        this.hintText = hintText;
        this.layoutRootBinding = layoutRootBinding;
        this.photoList = photoList;
        this.tagList = tagList;
        this.scrollContainer = scrollContainer;
        this.contentLayout = contentLayout;
        this.separatorView = separatorView;
        this.addressText = addressText;
        this.bottomDivider = bottomDivider;
        this.phoneText = phoneText;
        this.refreshLayout = refreshLayout;
        this.deliveryText = deliveryText;
        this.relatedList = relatedList;
        this.footerText = footerText;
        this.toolbar = toolbar;
        this.shadowView = shadowView;
        this.checkoutButton = checkoutButton;
    }

    /**
     * Narrows the View returned by ViewBinding.getRoot to ConstraintLayout, so callers need no
     * cast.
     */
    @NonNull
    @Override

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each block repeats three steps: a constant holds the view ID, findChildViewById searches for
     * it under rootView and gives null when it is absent, and a null result ends bind through
     * missingId. The checks run in the order written, so when several views are missing only the
     * earliest is reported. For example, with both nameText and toolbar absent, the message names
     * nameText's resource. Each cast happens at lookup time, so a view of the wrong class raises
     * ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public static ScreenBinding2 bind(@NonNull View rootView) {
        final int id_contentList = 2131361970;
        RecyclerView contentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id_contentList);
        // missingId never returns normally; declaring ScreenBinding2 as its return type lets each
        // check be a single return statement.
        if (contentList == null) return missingId(rootView, id_contentList);

        final int id_headerTitle = 2131361971;
        TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id_headerTitle);
        if (headerTitle == null) return missingId(rootView, id_headerTitle);

        final int id_headerImage = 2131361988;
        ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, id_headerImage);
        if (headerImage == null) return missingId(rootView, id_headerImage);

        final int id_actionButton = 2131361999;
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id_actionButton);
        if (actionButton == null) return missingId(rootView, id_actionButton);

        final int id_subtitle = 2131362074;
        TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id_subtitle);
        if (subtitle == null) return missingId(rootView, id_subtitle);

        final int id_infoPanel = 2131362274;
        RelativeLayout infoPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id_infoPanel);
        if (infoPanel == null) return missingId(rootView, id_infoPanel);

        final int id_iconImage = 2131362315;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id_iconImage);
        if (iconImage == null) return missingId(rootView, id_iconImage);

        final int id_footerLayout = 2131362459;
        ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id_footerLayout);
        if (footerLayout == null) return missingId(rootView, id_footerLayout);

        final int id_badgeImage = 2131362460;
        ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id_badgeImage);
        if (badgeImage == null) return missingId(rootView, id_badgeImage);

        final int id_bottomLayout = 2131362510;
        ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id_bottomLayout);
        if (bottomLayout == null) return missingId(rootView, id_bottomLayout);

        final int id_dividerView = 2131362511;
        // No cast is applied here, so a view of any type satisfies this lookup.
        View dividerView = ViewBindings.findChildViewById(rootView, id_dividerView);
        if (dividerView == null) return missingId(rootView, id_dividerView);

        final int id_priceText = 2131362512;
        TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id_priceText);
        if (priceText == null) return missingId(rootView, id_priceText);

        final int id_countText = 2131362541;
        TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id_countText);
        if (countText == null) return missingId(rootView, id_countText);

        final int id_detailHeader = 2131362558;
        // The child is first fetched as a plain View and null-checked here, so a missing header is
        // reported with its resource name before PlaceHolderBinding3.bind receives it.
        View detailHeaderView = ViewBindings.findChildViewById(rootView, id_detailHeader);
        if (detailHeaderView == null) return missingId(rootView, id_detailHeader);
        // Whatever PlaceHolderBinding3.bind requires of this view also applies to this bind; any
        // exception it throws propagates out, and no ScreenBinding2 is produced.
        PlaceHolderBinding3 detailHeader = PlaceHolderBinding3.bind(detailHeaderView);

        final int id_originalPrice = 2131362627;
        StrokeThroughTextView originalPrice = (StrokeThroughTextView) ViewBindings.findChildViewById(rootView, id_originalPrice);
        if (originalPrice == null) return missingId(rootView, id_originalPrice);

        final int id_thumbnail = 2131362680;
        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id_thumbnail);
        if (thumbnail == null) return missingId(rootView, id_thumbnail);

        final int id_nameText = 2131362722;
        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id_nameText);
        if (nameText == null) return missingId(rootView, id_nameText);

        final int id_dateText = 2131362726;
        TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id_dateText);
        if (dateText == null) return missingId(rootView, id_dateText);

        final int id_reviewList = 2131362727;
        RecyclerView reviewList = (RecyclerView) ViewBindings.findChildViewById(rootView, id_reviewList);
        if (reviewList == null) return missingId(rootView, id_reviewList);

        final int id_ratingText = 2131362728;
        TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id_ratingText);
        if (ratingText == null) return missingId(rootView, id_ratingText);

        final int id_statusText = 2131362729;
        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id_statusText);
        if (statusText == null) return missingId(rootView, id_statusText);

        final int id_buttonRow = 2131362734;
        LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id_buttonRow);
        if (buttonRow == null) return missingId(rootView, id_buttonRow);

        final int id_sortSpinner = 2131362737;
        Spinner sortSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id_sortSpinner);
        if (sortSpinner == null) return missingId(rootView, id_sortSpinner);

        final int id_overlayFrame = 2131362738;
        FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id_overlayFrame);
        if (overlayFrame == null) return missingId(rootView, id_overlayFrame);

        final int id_emptyMessage = 2131362739;
        TextView emptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id_emptyMessage);
        if (emptyMessage == null) return missingId(rootView, id_emptyMessage);

        final int id_hintText = 2131362740;
        TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id_hintText);
        if (hintText == null) return missingId(rootView, id_hintText);

        final int id_layoutRoot = 2131362754;
        // The same two steps as for the header: a null check here, then LayoutRootBinding.bind
        // casts the view to ConstraintLayout and throws ClassCastException if the layout uses
        // another class.
        View layoutRootView = ViewBindings.findChildViewById(rootView, id_layoutRoot);
        if (layoutRootView == null) return missingId(rootView, id_layoutRoot);
        LayoutRootBinding layoutRootBinding = LayoutRootBinding.bind(layoutRootView);

        final int id_photoList = 2131362814;
        RecyclerView photoList = (RecyclerView) ViewBindings.findChildViewById(rootView, id_photoList);
        if (photoList == null) return missingId(rootView, id_photoList);

        final int id_tagList = 2131362815;
        RecyclerView tagList = (RecyclerView) ViewBindings.findChildViewById(rootView, id_tagList);
        if (tagList == null) return missingId(rootView, id_tagList);

        final int id_scrollContainer = 2131362914;
        NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id_scrollContainer);
        if (scrollContainer == null) return missingId(rootView, id_scrollContainer);

        final int id_contentLayout = 2131363003;
        // A separate direct lookup whose result is a different field from
        // layoutRootBinding.contentLayout, even though the two fields share a name.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id_contentLayout);
        if (contentLayout == null) return missingId(rootView, id_contentLayout);

        final int id_separatorView = 2131363005;
        View separatorView = ViewBindings.findChildViewById(rootView, id_separatorView);
        if (separatorView == null) return missingId(rootView, id_separatorView);

        final int id_addressText = 2131363007;
        TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id_addressText);
        if (addressText == null) return missingId(rootView, id_addressText);

        final int id_footerRoot = 2131363081;
        // The view under id_footerRoot is stored as bottomDivider without a cast.
        View bottomDivider = ViewBindings.findChildViewById(rootView, id_footerRoot);
        if (bottomDivider == null) return missingId(rootView, id_footerRoot);

        final int id_phoneText = 2131363082;
        TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id_phoneText);
        if (phoneText == null) return missingId(rootView, id_phoneText);

        final int id_refreshLayout = 2131363085;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id_refreshLayout);
        if (refreshLayout == null) return missingId(rootView, id_refreshLayout);

        final int id_deliveryText = 2131363109;
        TextView deliveryText = (TextView) ViewBindings.findChildViewById(rootView, id_deliveryText);
        if (deliveryText == null) return missingId(rootView, id_deliveryText);

        final int id_relatedList = 2131363140;
        RecyclerView relatedList = (RecyclerView) ViewBindings.findChildViewById(rootView, id_relatedList);
        if (relatedList == null) return missingId(rootView, id_relatedList);

        final int id_footerText = 2131363150;
        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id_footerText);
        if (footerText == null) return missingId(rootView, id_footerText);

        final int id_toolbar = 2131363162;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id_toolbar);
        if (toolbar == null) return missingId(rootView, id_toolbar);

        final int id_shadowView = 2131363207;
        View shadowView = ViewBindings.findChildViewById(rootView, id_shadowView);
        if (shadowView == null) return missingId(rootView, id_shadowView);

        final int id_checkoutButton = 2131363208;
        Button checkoutButton = (Button) ViewBindings.findChildViewById(rootView, id_checkoutButton);
        if (checkoutButton == null) return missingId(rootView, id_checkoutButton);

        // Reached only when all forty-two lookups have succeeded; the root is cast to
        // ConstraintLayout last, so a root of another type fails here after every child was found.
        return new ScreenBinding2(
                (ConstraintLayout) rootView,
                contentList,
                headerTitle,
                headerImage,
                actionButton,
                subtitle,
                infoPanel,
                iconImage,
                footerLayout,
                badgeImage,
                bottomLayout,
                dividerView,
                priceText,
                countText,
                detailHeader,
                originalPrice,
                thumbnail,
                nameText,
                dateText,
                reviewList,
                ratingText,
                statusText,
                buttonRow,
                sortSpinner,
                overlayFrame,
                emptyMessage,
                hintText,
                layoutRootBinding,
                photoList,
                tagList,
                scrollContainer,
                contentLayout,
                separatorView,
                addressText,
                bottomDivider,
                phoneText,
                refreshLayout,
                deliveryText,
                relatedList,
                footerText,
                toolbar,
                shadowView,
                checkoutButton);
    }

    // 필수 뷰가 없으면 해당 리소스 이름과 함께 예외를 던집니다.
    @NonNull
    private static ScreenBinding2 missingId(@NonNull View rootView, int id) {
        // If the ID is unknown to the root's resources, getResourceName throws
        // Resources.NotFoundException, which escapes in place of the NullPointerException.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
