/*
 * Static setters for three HomeFeedFragment fields: a FeedPresenter, a UrlOpener kept as
 * urlOpenable, and a FragmentAnimationMap kept as fragmentAnimationRegistry. Each assigns without
 * checks, so null is stored unchanged.
 */
package jp.co.alvador.snowpeak.ui.fragment;

import app.ui.UrlOpener;

import app.ui.presenter.FeedPresenter;

public final class HomeFeedFragmentFieldInjector {
    public static void injectFragmentAnimationRegistry(HomeFeedFragment homeFeedFragment, FragmentAnimationMap fragmentAnimationRegistry) {
        homeFeedFragment.fragmentAnimationRegistry = fragmentAnimationRegistry;
    }

    public static void injectPresenter(HomeFeedFragment homeFeedFragment, FeedPresenter feedPresenter) {
        homeFeedFragment.presenter = feedPresenter;
    }

    public static void injectUrlOpenable(HomeFeedFragment homeFeedFragment, UrlOpener urlOpener) {
        homeFeedFragment.urlOpenable = urlOpener;
    }
}
