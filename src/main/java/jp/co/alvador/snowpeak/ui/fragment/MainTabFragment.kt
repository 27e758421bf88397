/*
 * Hosts a bottom navigation bar over a view pager whose pages follow the order of MainMenuType,
 * and opens on the tab passed to newInstance as a serialized argument. Picking a different tab
 * logs analytics for three of the tabs and resets the window's screen brightness override. It also
 * calls onRetry on the adapter's primaryItem, moves the pager without animation to the tapped
 * item's menu position, and then calls onCancel on primaryItem. Back presses go through an
 * activity-level callback tied to the view lifecycle, which walks back from inner screens to the
 * News tab and then finishes the activity.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.MenuPagerAdapter
import app.analytics.AnalyticsEvent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import databinding.FragmentMainBinding
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import app.util.requireValue
import viewbinding.viewBinding

class MainTabFragment : BaseTabFragment(R.layout.fragment_main) {

	@Inject
	lateinit var mainPagerAdapter: MenuPagerAdapter

	@Inject
	lateinit var analyticsEvent: AnalyticsEvent

	private val binding by viewBinding(FragmentMainBinding::bind)
	/**
	 * Read on first use, after the fragment has arguments; throws if the argument is missing or is
	 * not a MainMenuType. API 33 and later use the typed getSerializable overload.
	 */
	private val menuType by lazy {
		val bundle = requireArguments()
		val serializable = if (Build.VERSION.SDK_INT >= 33) {
			bundle.getSerializable("EXTRA_MENU_TYPE", MainMenuType::class.java)
		} else {
			bundle.getSerializable("EXTRA_MENU_TYPE") as? MainMenuType
		}
		requireValue(requireNotNull(serializable))
	}

	/**
	 * Enum order must match both the pager pages and the bottom menu items. The initial page is
	 * the enum position, so CHECK_IN opens page 3, while taps use the menu position.
	 */
	enum class MainMenuType(val id: Int) {
		NEWS(R.id.main_bottom_nav_news),
		PRODUCTS(R.id.main_bottom_nav_products),
		FAVORITE(R.id.main_bottom_nav_favorite),
		CHECK_IN(R.id.main_bottom_nav_checkin),
		MY_PAGE(R.id.main_bottom_nav_mypage)
	}

	companion object {
		fun newInstance(menuType: MainMenuType): Fragment =
			MainTabFragment().apply {
				arguments = Bundle().apply {
					putSerializable("EXTRA_MENU_TYPE", menuType)
				}
			}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Registered with viewLifecycleOwner, so the callback is removed when this view is
		// destroyed and added again with the next one.
		val callback: OnBackPressedCallback =
			object : OnBackPressedCallback(true) {
				override fun handleOnBackPressed() {
					val index = binding.viewPager.currentItem
					if (index == 0) {
						finishActivity()
					} else {
						// ニュースメニュー以外のトップへ戻る
						val adapter = binding.viewPager.adapter as FragmentStatePagerAdapter
						// The adapter item is used only for its class, to find the visible child
						// fragment of the same class.
						val currentFragment = adapter.getItem(index)
						// 現在表示中のFragmentを取得して戻るボタンを操作する
						val supportFragments = childFragmentManager.fragments
						val fragment = supportFragments.find { fragment ->
							fragment.isVisible && fragment::class.java == currentFragment::class.java
						}
						// A container with inner screens pops one of them. Otherwise the News tab
						// is selected, which runs the selection listener and moves the pager to
						// page 0.
						if (fragment is ContainerFragment) {
							if (fragment.childFragmentManager.backStackEntryCount > 0) {
								fragment.childFragmentManager.popBackStack()
							} else {
								selectNewsTab()
							}
						} else {
							selectNewsTab()
						}

					}
				}
			}
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

		return super.onCreateView(inflater, container, savedInstanceState)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupPager()

		// The selection listener is not set yet, so this initial selection logs nothing; the pager
		// is moved to the tab's page here.
		binding.bottomNav.selectedItemId = menuType.id
		binding.viewPager.setCurrentItem(MainMenuType.values().indexOf(menuType), false)

		// During the callback, selectedItemId still holds the previous tab. Reselecting it returns
		// false and does nothing; returning true lets the bar show the new selection.
		binding.bottomNav.setOnNavigationItemSelectedListener { item ->

			val id = item.itemId
			if (id != binding.bottomNav.selectedItemId) {
				handleMenuItem(item)
				activity?.window?.let { window ->
					val layoutParams = window.attributes
					layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
					window.attributes = layoutParams
				}
				val adapter = binding.viewPager.adapter as? MenuPagerAdapter
				adapter?.primaryItem?.onRetry()
				// The tapped item's index within the menu is used as the pager page index.
				val keys = arrayListOf<MenuItem>()
				val menu = binding.bottomNav.menu
				repeat(menu.size()) {
					val subItem = menu.getItem(it)
					keys.add(subItem)
				}
				val idx = keys.indexOf(item)
				binding.viewPager.setCurrentItem(idx, false)
				adapter?.primaryItem?.onCancel()
				true
			} else {
				false
			}
		}
	}

	private fun handleMenuItem(item: MenuItem) {
		// トラッキング
		when (item.itemId) {
			R.id.main_bottom_nav_mypage -> {
				analyticsEvent.logViewMyPage()
			}
			R.id.main_bottom_nav_checkin -> {
				analyticsEvent.logViewCheckin()
			}
			R.id.main_bottom_nav_products -> {
				analyticsEvent.logViewProduct()
			}
			else -> {
			}
		}
	}

	private fun selectNewsTab() {
		binding.bottomNav.selectedItemId = R.id.main_bottom_nav_news
	}

	private fun setupPager() {
		binding.viewPager.apply {
			adapter = mainPagerAdapter
			// Keeps two pages on each side of the current one alive.
			offscreenPageLimit = 2
		}
	}
}
