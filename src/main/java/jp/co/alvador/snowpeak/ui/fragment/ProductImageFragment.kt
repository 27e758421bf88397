/*
 * Shows a product's images in a swipeable ViewPager, with a page indicator, a divider and a back
 * button. newInstance packs the URL list and starting position into the arguments Bundle, and lazy
 * properties read them back. setupViewPager gives a PhotoPagerAdapter two listeners: pinch
 * gestures hide or show the indicator and divider, and layout completion moves the indicator's
 * bottom margin. Selecting a page shows them again. Tapping back and dismissing from the adapter
 * both finish the activity.
 */
package jp.co.alvador.snowpeak.ui.fragment

import app.ui.adapter.PhotoPagerAdapter
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import click.setOnClick
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentProductImageBinding
import util.applyInsets
import viewbinding.viewBinding

class ProductImageFragment : BaseProductImageFragment(
    layoutResId = R.layout.fragment_product_image
) {

    // =============================Factories=====================================

    companion object {

        private val TAG = ProductImageFragment::class.java.simpleName

        /**
         * インスタンスの生成
         *
         * @param imageURLs       画像URL一覧
         * @param currentPosition 現在のポジション
         */
        fun newInstance(imageURLs: List<String>,
                        currentPosition: Int): Fragment = ProductImageFragment().apply {
            arguments = Bundle().apply {
                // putStringArrayList needs an ArrayList, so any List is copied into one.
                putStringArrayList("arg_image_urls", ArrayList(imageURLs))
                putInt("arg_current_position", currentPosition)
            }
        }
    }

    // ================================Binder===================================

    private val binding by viewBinding(FragmentProductImageBinding::bind)

    // ================================Fields=====================================

    // --------------------------Arguments-----------------------------

    /**
     * 画像URL一覧
     */
    private val imageUrls: List<String> by lazy {
        // Throws IllegalArgumentException if the fragment was created without the URL list.
        requireNotNull(requireArguments().getStringArrayList("arg_image_urls"))
    }

    /**
     * 現在のポジション
     */
    private val currentPosition: Int by lazy {
        // Falls back to the first page when no position was stored.
        requireArguments().getInt("arg_current_position", 0)
    }

    // ================================Override=====================================

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClick { onCloseClicked(it) }
        binding.backButton.applyInsets()
        setupViewPager()
    }

    /**
     * ViewPagerのセットアップ
     */
    private fun setupViewPager() {
        val visibilityListener = ProductImageVisibilityListener()
        // Reads, changes and reassigns the layout params, because reassigning them is what makes
        // the view lay itself out again with the new margin.
        val marginListener = object : PhotoPagerAdapter.BottomMarginListener {
            override fun onBottomMarginChanged(bottomMargin: Int) {
                val layoutParams = binding.tabLayout.layoutParams
                    as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = bottomMargin
                binding.tabLayout.layoutParams = layoutParams
            }
        }

        binding.run {
            // Adapterはpagerと同じcontextを使う
            viewPager.adapter = PhotoPagerAdapter(
                context = viewPager.context,
                pinchGestureListener = visibilityListener,
                layoutCompleteListener = marginListener,
                imageURLs = imageUrls,
                onDismissed = { onCloseRequested() }
            )

            // Added before setCurrentItem, so a jump to a start position other than the current
            // item also reaches onPageSelected and leaves the indicator visible.
            viewPager.addOnPageChangeListener(ProductImagePageListener(visibilityListener))
            viewPager.setCurrentItem(currentPosition, true)

            tabLayout.setViewPager(binding.viewPager)
            // Each touchable child of the indicator is made unclickable, so tapping it never
            // changes the page.
            tabLayout.touchables.forEach {
                it.isClickable = false
            }
        }
    }

    // ============================Callbacks=======================================

    /**
     * 閉じる要求時
     */
    private fun onCloseRequested() {
        // Dismissal from the adapter closes the whole screen, the same as the back button.
        finishActivity()
    }

    /**
     * 閉じるボタン押下時
     */
    private fun onCloseClicked(view: View) {
        finishActivity()
    }

    /**
     * 表示状態制御リスナー
     */
    private inner class ProductImageVisibilityListener : PhotoPagerAdapter.PinchGestureListener {
        /**
         * Pinching in brings back the indicator and divider.
         */
        override fun onPinchIn() {
            binding.tabLayout.visibility = View.VISIBLE
            binding.dividerView.visibility = View.VISIBLE
        }

        /**
         * Pinching out removes both from the layout, which gives the image more room.
         */
        override fun onPinchOut() {
            binding.tabLayout.visibility = View.GONE
            binding.dividerView.visibility = View.GONE
        }
    }

    /**
     * Nested rather than inner, so it gets the visibility listener through its constructor.
     */
    private class ProductImagePageListener(
        private val visibilityListener: ProductImageVisibilityListener
    ) : ViewPager.SimpleOnPageChangeListener() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // 戻ってきたら元に戻す
            visibilityListener.onPinchIn()
        }
    }
}
