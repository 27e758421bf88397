/*
 * Hosts a product category screen that picks a child fragment from the root category and optional
 * top image held in its arguments, and keeps those children on its own back stack. The back
 * handler pops that stack until one entry remains and then finishes the Activity.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.util.requireValue
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.RootCategory
import jp.co.alvador.snowpeak.model.ui.CategoryTopImage

class ProductCategoryFragment : BaseFragment5() {
    /**
     * From API 33 the type-checked getSerializable is used, while older versions cast the result.
     * requireValue rejects a missing or mistyped argument.
     */
    private val rootCategory: RootCategory by lazy {
        val arguments = requireArguments()
        val category = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getSerializable(ARG_ROOT_CATEGORY, RootCategory::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getSerializable(ARG_ROOT_CATEGORY) as? RootCategory
        }
        category.requireValue()
    }
    /**
     * This can be null, because createInstance accepts a null image and the child factories
     * receive only null in that case.
     */
    private val categoryTopImage by lazy { requireArguments().getParcelable<CategoryTopImage>(ARG_PRODUCT_CATEGORY_TOP_IMAGE) }

    companion object {
        private const val ARG_ROOT_CATEGORY = "arg_root_category"
        private const val ARG_PRODUCT_CATEGORY_TOP_IMAGE = "arg_product_category_top_image"

        fun createInstance(
            rootCategory: RootCategory,
            categoryTopImage: CategoryTopImage?
        ): Fragment =
            ProductCategoryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_ROOT_CATEGORY, rootCategory)
                    putParcelable(ARG_PRODUCT_CATEGORY_TOP_IMAGE, categoryTopImage)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_product_category, container, false).apply {
            // Makes the root view focusable in touch mode.
            isFocusableInTouchMode = true
        }
    }

    /**
     * 戻るボタン制御
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This callback is bound to the fragment's lifecycle, so it stops handling back presses
        // once the fragment is destroyed. The first child is itself on the back stack, so a count
        // of 1 means only it remains. Popping it would leave the frame empty, so the Activity
        // finishes instead.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (childFragmentManager.backStackEntryCount > 1) {
                childFragmentManager.popBackStack()
            } else {
                requireActivity().finish()
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This callback also runs on first creation. When the child fragments were restored from
        // saved state, adding a new one would duplicate them, so it returns early.
        if (childFragmentManager.fragments.isNotEmpty()) return

        // For example, OUTDOOR_GEAR gives ProductCategoryFragment2 with the outdoorGear image, or
        // null when no top image was passed.
        val fragment = when (rootCategory) {
            RootCategory.OUTDOOR_GEAR -> ProductCategoryFragment2.newInstance(categoryTopImage?.outdoorGear)
            RootCategory.APPAREL -> ProductCategoryApparelFragment.newInstance(categoryTopImage?.apparel)
        }

        childFragmentManager.commit {
            // The initial child goes on the back stack, and the back handler counts it as the base
            // entry.
            addToBackStack(null)
            add(
                R.id.layoutFrame,
                fragment
            )
        }
    }
}
