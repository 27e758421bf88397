/*
 * Search landing screen for feeds, with a search field, a toolbar and two chip lists of filter
 * categories, one for news and one for episodes. Picking a chip logs an event and adds a
 * FeedListFragment. Focusing the search field adds a FeedSearchFragment2. Both are added to
 * root_container through rootFragmentManager and put on the back stack. Because they are added
 * rather than replacing this screen, this fragment stays underneath them. The back arrow and the
 * system back button both pop that same manager.
 */
package jp.co.alvador.snowpeak.ui.fragment

import analytics.event.ExecFilterSearchOnNewsEvent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import app.ui.adapter.FeedListCategoryAdapter
import app.util.initToolbar
import com.google.android.flexbox.FlexboxLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import delegate.viewBinding
import extension.setOnClick
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentFeedSearchBinding
import jp.co.alvador.snowpeak.model.FeedListCategoryId
import jp.co.alvador.snowpeak.model.ui.FeedListCategory
import usecase.EventTrackingUseCase

@AndroidEntryPoint
class FeedSearchFragment : InjectingFragment(R.layout.fragment_feed_search) {

    companion object {
        fun newInstance(): FeedSearchFragment {
            return FeedSearchFragment()
        }
    }

    @Inject
    lateinit var fragmentAnimationRegistry: FragmentAnimationMap

    @Inject
    lateinit var eventTrackingUseCase: EventTrackingUseCase

    private val binding by viewBinding(FeedSearchBindingFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            imageView.setOnClick(this@FeedSearchFragment::onBackClicked)
            searchView.setOnQueryTextFocusChangeListener(this@FeedSearchFragment::onSearchFocusChanged)

            // Each RecyclerView gets its own FlexboxLayoutManager, because a layout manager cannot
            // be attached to two RecyclerViews at once. The flexbox layout wraps the chips onto as
            // many rows as needed.
            recyclerView2.layoutManager = FlexboxLayoutManager(recyclerView2.context)
            recyclerView2.adapter = FeedListCategoryAdapter(
                this@FeedSearchFragment::transitionToHomeFeedList
            ).apply {
                addItems(FeedListCategory.newsFilterList)
            }
            recyclerView1.layoutManager = FlexboxLayoutManager(recyclerView1.context)
            recyclerView1.adapter = FeedListCategoryAdapter(
                this@FeedSearchFragment::transitionToHomeFeedList
            ).apply {
                addItems(FeedListCategory.episodeFilterList)
            }

            toolbar.initToolbar()
        }

        // The callback is enabled from the start and tied to viewLifecycleOwner, so it handles
        // system back only while this view exists. While active, back pops rootFragmentManager
        // instead of going to the activity's default handling.
        val callback = object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                rootFragmentManager.popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
    }

    private fun onBackClicked(view: View) {
        rootFragmentManager.popBackStack()
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        // Only gaining focus does anything; losing focus is ignored.
        if (hasFocus) {
            (view as SearchView).isIconified = false

            val fragment = FeedSearchFragment2.newInstance()
            rootFragmentManager
                .beginTransaction()
                .addToBackStack(null)
                .applyAnimation(fragmentAnimationRegistry.getAnimationFor(fragment.javaClass))
                .add(R.id.root_container, fragment, FeedSearchFragment2::class.simpleName)
                .commit()
        }
    }

    /**
     * Shared by both chip adapters, so a news chip and an episode chip lead to the same list
     * screen with different ids.
     */
    private fun transitionToHomeFeedList(feedListCategoryId: FeedListCategoryId) {
        val fragment = FeedListFragment.newInstance(feedListCategoryId)

        // The event is tracked before the transaction is committed, so it is recorded even if the
        // screen never appears.
        eventTrackingUseCase.track(ExecFilterSearchOnNewsEvent(feedListCategoryId))

        rootFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .applyAnimation(fragmentAnimationRegistry.getAnimationFor(fragment.javaClass))
            .add(R.id.root_container, fragment, FeedListFragment::class.simpleName)
            .commit()
    }

    /**
     * Turns the inflated root view into FragmentFeedSearchBinding for the viewBinding delegate.
     */
    private object FeedSearchBindingFactory : (View) -> FragmentFeedSearchBinding {
        override fun invoke(view: View): FragmentFeedSearchBinding {
            return FragmentFeedSearchBinding.bind(view)
        }
    }
}
