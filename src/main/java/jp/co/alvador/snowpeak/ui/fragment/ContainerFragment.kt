/*
 * Hosts a stack of child fragments inside a container layout and adds a ProductCategoriesFragment
 * the first time its view state is restored. The child fragment manager's list decides whether to
 * add it: after recreation the restored children are already there, so nothing is added twice. The
 * retry and cancel callbacks from PageActionListener do nothing here.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import jp.co.alvador.snowpeak.R

class ContainerFragment : BaseFragmentContainer(), PageActionListener {

    // region Factory ----------------------------------------------------------

    companion object Factory {
        fun newInstance(): Fragment {
            return ContainerFragment()
        }
    }

    // endregion Factory -------------------------------------------------------

    // region Lifecycle Callbacks ----------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_container, container, false)
        // Lets the root view take focus even while the device is in touch mode.
        view.isFocusableInTouchMode = true
        return view
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (childFragmentManager.fragments.isEmpty()) {
            // If this is called first time, add the initial fragment
            ProductCategoriesFragment.newInstance().let { fragment ->
                childFragmentManager
                    .beginTransaction()
                    .add(R.id.container, fragment)
                    .commit()
            }
        }
    }

    // endregion Lifecycle Callbacks -------------------------------------------

    override fun onRetry() {}

    /**
     * Both page-action callbacks are empty, so retry and cancel requests have no effect on this
     * container.
     */
    override fun onCancel() {}
}
