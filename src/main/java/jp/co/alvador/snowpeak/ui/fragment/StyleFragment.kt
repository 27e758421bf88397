/*
 * Displays the style list as a grid that StylePresenter fills through gridCallbacks. The presenter
 * supplies the adapter and span lookup and reports clicks, and each click replaces
 * android.R.id.content with a StyleCategoryFragment on the back stack. onViewCreated tracks the
 * view event only on a fresh creation, adds spacing, wires the back button and calls
 * presenter.load.
 */
package jp.co.alvador.snowpeak.ui.fragment

import analytics.ViewStyleEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.SpacingItemDecoration
import delegate.viewBinding
import extension.setOnClick
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentStyleBinding
import jp.co.alvador.snowpeak.model.ui.StyleCategory
import presentation.StyleGridCallbacks
import presentation.StylePresenter
import usecase.EventTrackingUseCase

/**
 * スタイル一覧画面を表示するフラグメントです。
 *
 */
class StyleFragment : BaseLayoutFragment(R.layout.fragment_style) {

    /**
     * Binding 経由でビューへアクセスします。
     */
    private val binding by viewBinding(FragmentStyleBinding::bind)

    /**
     * スタイル表示からのコールバックを定義します。
     */
    val gridCallbacks = object : StyleGridCallbacks {
        // Uses binding, so it is valid only while this fragment's view exists.
        override fun setAdapter(adapter: RecyclerView.Adapter<*>) {
            binding.listView.adapter = adapter
        }

        // The cast assumes the list's layout manager is a GridLayoutManager and throws otherwise.
        override fun setSpanSizeLookup(spanSizeLookup: GridLayoutManager.SpanSizeLookup) {
            (binding.listView.layoutManager as GridLayoutManager).spanSizeLookup = spanSizeLookup
        }

        override fun onStyleClick(styleCategory: StyleCategory) {
            // addToBackStack lets the back action return from the category screen to this list.
            parentFragmentManager.beginTransaction()
                .addToBackStack(StyleFragment::class.java.simpleName)
                .replace(android.R.id.content, StyleCategoryFragment.newInstance(styleCategory))
                .commit()
        }
    }

    /**
     * スタイル表示プレゼンターです。
     */
    @Inject
    lateinit var presenter: StylePresenter

    /**
     * 計測イベントを送信するユースケースです。
     */
    @Inject
    lateinit var eventTrackingUseCase: EventTrackingUseCase

    /**
     * 画面表示ロジックです。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // savedInstanceState is null only on first creation, so a recreated fragment (for example
        // after rotation) does not track the view again.
        if (savedInstanceState == null) {
            // 画面表示を記録します。
            eventTrackingUseCase.track(ViewStyleEvent)
        }

        // スタイル一覧のスペーシングです。
        binding.listView.addItemDecoration(SpacingItemDecoration())

        // 戻る操作を割り当てます。
        binding.backImage.setOnClick { onBackClick(it) }

        // 表示データを読み込みます。
        presenter.load()
    }

    /**
     * 戻る操作でアクティビティを終了します。
     */
    private fun onBackClick(view: View) {
        // The back button finishes the whole activity instead of popping a fragment.
        requireActivity().finish()
    }

    companion object {
        /**
         * StyleFragment の新しいインスタンスを生成します。
         */
        fun newInstance(): Fragment {
            return StyleFragment()
        }
    }
}
