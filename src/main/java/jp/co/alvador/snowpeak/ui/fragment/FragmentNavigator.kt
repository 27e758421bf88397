package jp.co.alvador.snowpeak.ui.fragment

import javax.inject.Inject

/**
 * Navigator injected into the feed search screen (FeedSearchFragment2), which calls none of its members yet.
 */
class FragmentNavigator @Inject constructor()
