/*
 * Shows style category images in a ViewPager2 that an injected StyleImagePresenter works with
 * through pagerCallback. The arguments carry the parcelable items and the starting position, and
 * lazy public properties read them. The presenter is started in onViewCreated and disposed in
 * onDestroyView. The pagerCallback methods act on the binding, so they are only valid while the
 * view exists. Tapping the image finishes the activity.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import click.setOnClick
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentStyleImageBinding
import jp.co.alvador.snowpeak.model.ui.StyleCategoryItem
import presenter.StyleImagePagerCallback
import presenter.StyleImagePresenter
import app.util.requireValue
import util.setupPager
import viewbinding.viewBinding

// ==========================================================================

class StyleImageFragment : BaseLayoutFragment(
    layoutResId = R.layout.fragment_style_image
) {

    // ============================Factories================================

    companion object {

        fun newInstance(
            items: List<StyleCategoryItem>,
            position: Int
        ): Fragment = StyleImageFragment().apply {
            arguments = Bundle().apply {
                // putParcelableArrayList needs an ArrayList, so the items are copied into one.
                putParcelableArrayList("ARG_ITEMS", ArrayList(items))
                putInt("ARG_POSITION", position)
            }
        }

    }

    // ============================Callbacks===============================

    val pagerCallback = object : StyleImagePagerCallback {
        // The adapter is set first, because moving to a page needs the adapter's pages to exist.
        override fun setAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
            binding.imagePager.adapter = adapter

            binding.imagePager.run {
                setupPager(this, position)
                // Opens directly on the chosen page, without animating through the pages before
                // it.
                setCurrentItem(position, false)
            }
        }

        // The check reads the adapter's item count, so this has to be called after setAdapter;
        // with no adapter the count is 0 and no callback is registered.
        override fun addPageChangeListener(listener: (Int) -> Unit) {
            // ページが1枚以下なら切り替え通知は不要
            if ((binding.imagePager.adapter?.itemCount ?: 0) > 1) {
                // For example, with 3 items a callback is registered, and with 1 item none is.
                binding.imagePager.registerOnPageChangeCallback(StyleImagePageSelectedCallback(listener))
            }
        }

        override fun setPageTransformer(transformer: (View, Float) -> Unit) {
            // Turns the plain function into ViewPager2's PageTransformer, which takes each page
            // view and its offset.
            binding.imagePager.setPageTransformer { view, position ->
                transformer(view, position)
            }
        }
    }

    // -------------------------Page Callbacks---------------------------

    private class StyleImagePageSelectedCallback(
        private val listener: (Int) -> Unit
    ) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            listener(position)
        }
    }

    // =============================Fields==========================

    /**
     * ビューバインダー
     */
    private val binding by viewBinding(FragmentStyleImageBinding::bind)

    /**
     * Must be injected before onViewCreated, or reading the lateinit property throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: StyleImagePresenter

    // ------------------------Arguments--------------------------

    /**
     * アイテム情報
     */
    val items: List<StyleCategoryItem> by lazy {
        requireArguments().getParcelableArrayList<StyleCategoryItem>("ARG_ITEMS")
            .requireValue()
    }

    /**
     * アイテム情報のポジション
     */
    val position: Int by lazy {
        // Falls back to 0 when no position was stored.
        requireArguments().getInt("ARG_POSITION")
    }

    // ================================Override=====================================

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.imageView.setOnClick { onCloseClicked(it) }
        // Starts the presenter once the click handler is bound.
        presenter.start()
    }

    // ================================Destroy=====================================

    override fun onDestroyView() {
        // The finally block makes sure the base class still runs its view teardown even if dispose
        // throws.
        try {
            presenter.dispose()
        } finally {
            super.onDestroyView()
        }
    }

    // =================================Callbacks==========================================

    /**
     * 閉じるタップ時
     */
    private fun onCloseClicked(view: View) {
        // Closing finishes the whole activity, not just this fragment.
        requireActivity().finish()
    }
}
