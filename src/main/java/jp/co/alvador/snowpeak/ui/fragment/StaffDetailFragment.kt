/*
 * Shows one staff member passed as a Parcelable argument. onViewCreated hands the staff to the
 * injected StaffPresenter through loadStaff. presenterCallback gives the presenter two actions:
 * showStaff fills the name, description, comment and circle-cropped icon views and wires the back
 * image, and close finishes through the injected ResultFinisher. Both injected fields must be set
 * before onViewCreated runs.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import delegate.viewBinding
import extension.loadImage
import extension.onClick
import jp.co.alvador.snowpeak.databinding.FragmentStaffDetailBinding
import jp.co.alvador.snowpeak.model.ui.Staff
import presenter.StaffPresenter
import presenter.StaffPresenterCallback
import app.ui.ResultFinisher
import util.flattenAppBar
import app.util.requireValue
import javax.inject.Inject

class StaffDetailFragment : BaseLayoutFragment(2131558548) {

    /** The staff passed in the arguments, read by [loadStaffArgument]. */
    private val staffLazy: Staff by lazy { loadStaffArgument() }

    private val binding: FragmentStaffDetailBinding by viewBinding(FragmentStaffDetailBinding::bind)

    @Inject
    lateinit var finishRequestable: ResultFinisher

    @Inject
    lateinit var presenter: StaffPresenter

    val presenterCallback: StaffPresenterCallback = object : StaffPresenterCallback {

        override fun showStaff(staff: Staff) {
            // Set up the toolbar and its back button.
            binding.toolbar.flattenAppBar()
            // A back tap goes through the presenter rather than finishing directly, so the
            // presenter decides when close is called.
            binding.imageView.onClick { presenter.onBackClicked() }
            binding.iconView.loadImage(staff.icon) { circleCrop() }
            binding.subtitleView.text = staff.description
            binding.descriptionView.text = staff.comment
            binding.titleView.text = staff.name
        }

        override fun close() {
            finishRequestable.finish()
        }
    }

    private fun loadStaffArgument(): Staff = requireArguments().getParcelable<Staff>(ARG_STAFF).requireValue()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.loadStaff(staffLazy)
    }

    companion object {
        private const val ARG_STAFF: String = "arg_staff"

        /**
         * @param staff The staff to show.
         */
        fun newInstance(staff: Staff): Fragment {
            val fragment = StaffDetailFragment()
            val args = Bundle()
            // Stored under ARG_STAFF, the key loadStaffArgument reads back.
            args.putParcelable(ARG_STAFF, staff)
            fragment.arguments = args
            return fragment
        }
    }
}
