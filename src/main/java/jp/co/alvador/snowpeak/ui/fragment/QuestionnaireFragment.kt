/*
 * Shows a repair questionnaire for the repair id given in the arguments, loads the repair code
 * tables to list under the subtitle, and posts the answers. onViewCreated runs setupHints,
 * setupToolbar and then setupContent. setupContent starts the fetch, limits the comment fields,
 * and wires the radio groups and the post button. The container, scroll view and placeholder
 * visibilities switch between the loading, loaded and network-error states. Posting is enabled
 * only while questions 1–4 each have a checked button; on success it logs the average score and
 * asks QuestionnaireActivity to show the completion screen.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import app.analytics.AnalyticsEvent
import app.api.SnowPeakApi2
import databinding.FragmentQuestionnaireBinding
import app.util.requireValue
import util.setBackNavigation
import app.util.subscribeCompletableBy
import app.util.subscribeSuccessBy
import delegate.viewBinding
import logging.ErrorLogger
import extension.onClick
import java.io.IOException
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.RepairId
import jp.co.alvador.snowpeak.model.api.RepairCodeTables
import jp.co.alvador.snowpeak.model.api.RepairKarteEnquetePayload
import jp.co.alvador.snowpeak.ui.activity.QuestionnaireActivity
import jp.co.alvador.snowpeak.ui.view.CustomRadioGroup
import jp.co.alvador.snowpeak.ui.view.setOnCheckChangesListener

class QuestionnaireFragment : HiltQuestionnaireFragment(R.layout.fragment_questionnaire), CustomRadioGroup.OnCheckChangesListener {

    private val hostActivity by lazy { requireActivity() }
    /**
     * Read on first use from the argument that newInstance writes under the same key, so the
     * fragment must be created through newInstance.
     */
    private val repairId by lazy { requireValue(requireArguments().getParcelable<RepairId>("arg_repair_id")) }

    // Binds through the generated binding's static bind method, looked up reflectively
    private val binding by viewBinding {
        FragmentQuestionnaireBinding::class.java.getMethod("bind", View::class.java).invoke(null, it) as FragmentQuestionnaireBinding
    }

    @Inject lateinit var apiClient: SnowPeakApi2
    @Inject lateinit var analyticsEvent: AnalyticsEvent

    /**
     * A group with no checked button gives a null lookup, which counts as unanswered. Question 5
     * is left out because its radio group is hidden in setupHints.
     */
    private val isFormComplete: Boolean
        get() {
            val button1 = binding.question1.radioGroup.findViewById<RadioButton>(binding.question1.radioGroup.checkedRadioButtonId)
            val button2 = binding.question2.radioGroup.findViewById<RadioButton>(binding.question2.radioGroup.checkedRadioButtonId)
            val button3 = binding.question3.radioGroup.findViewById<RadioButton>(binding.question3.radioGroup.checkedRadioButtonId)
            val button4 = binding.question4.radioGroup.findViewById<RadioButton>(binding.question4.radioGroup.checkedRadioButtonId)
            return button1 != null && button2 != null && button3 != null && button4 != null
        }

    private fun setupHints() {
        binding.question1.title.setText(R.string.repair_enquete_hint_a)
        binding.question2.title.setText(R.string.repair_enquete_hint_b)
        binding.question3.title.setText(R.string.repair_enquete_hint_c)
        binding.question4.title.setText(R.string.repair_enquete_hint_d)
        binding.question5.title.setText(R.string.repair_enquete_hint_e)

        // Question 5 only collects a free-text remark, so its radio group is hidden.
        binding.question5.radioGroup.visibility = View.GONE
        // Moves the initial focus onto the toolbar instead of leaving it on a comment field.
        binding.toolbar.requestFocus()
    }

    private fun setupToolbar() {
        binding.toolbar.setBackNavigation()
        // Tapping the thumbnail closes the whole host activity, not just this fragment.
        binding.thumbnail.onClick { hostActivity.finish() }
    }

    private fun onTablesLoaded(repairCodeTable: RepairCodeTables) {
        // Lists one table entry per line as "code : name"; for example, entries (1, Good) and (2,
        // Bad) give "1 : Good\n2 : Bad".
        binding.subtitle.text = repairCodeTable.enqueteTable.joinToString("\n") { "${it.code} : ${it.name}" }
        binding.scrollView.visibility = View.VISIBLE
        binding.placeHolder.root.visibility = View.GONE
        binding.container.visibility = View.GONE
    }

    /**
     * Only IOException is handled here; any other error is rethrown from the callback.
     */
    private fun onTablesError(e: Throwable) {
        ErrorLogger.instance.log(e)
        when (e) {
            is IOException -> {
                // Retry calls all of setupContent again, so the filters, listeners and post
                // handler are set again along with the new fetch.
                binding.placeHolder.root.setOnActionButtonClickListener { setupContent() }
                binding.scrollView.visibility = View.GONE
                binding.placeHolder.root.visibility = View.VISIBLE
                binding.container.visibility = View.GONE
            }
            else -> throw e
        }
    }

    private fun setupContent() {
        // The container stays visible while the request is in flight; both the success path and
        // the IOException path hide it.
        binding.container.visibility = View.VISIBLE
        // Results arrive on the main thread because both handlers change views. AutoDispose ends
        // the subscription with the fragment's lifecycle.
        apiClient.fetchRepairCodeTables()
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribeSuccessBy(::onTablesLoaded, ::onTablesError)

        // Caps every comment at 10000 characters; the five fields share one filter array.
        val maxLength = 10000
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        binding.question1.comment.filters = filters
        binding.question2.comment.filters = filters
        binding.question3.comment.filters = filters
        binding.question4.comment.filters = filters
        binding.question5.comment.filters = filters
        binding.question5.comment.hint = ""

        // Only questions 1–4 report changes, and each change recomputes whether post is enabled.
        binding.question1.radioGroup.setOnCheckChangesListener(this)
        binding.question2.radioGroup.setOnCheckChangesListener(this)
        binding.question3.radioGroup.setOnCheckChangesListener(this)
        binding.question4.radioGroup.setOnCheckChangesListener(this)
        // Sets the initial state: with nothing checked, post starts disabled.
        onCheckedIdChanged()
        binding.post.onClick {
            // The completeness check is repeated here so that each button lookup below finds a
            // button.
            if (!isFormComplete) return@onClick

            // Each score is the checked button's label parsed as an Int, so "4" gives 4; a label
            // that is not a number would make toInt throw.
            val answer1 = binding.question1.radioGroup.findViewById<RadioButton>(binding.question1.radioGroup.checkedRadioButtonId).text.toString().toInt()
            val comment1 = binding.question1.comment.text.toString()
            val answer2 = binding.question2.radioGroup.findViewById<RadioButton>(binding.question2.radioGroup.checkedRadioButtonId).text.toString().toInt()
            val comment2 = binding.question2.comment.text.toString()
            val answer3 = binding.question3.radioGroup.findViewById<RadioButton>(binding.question3.radioGroup.checkedRadioButtonId).text.toString().toInt()
            val comment3 = binding.question3.comment.text.toString()
            val answer4 = binding.question4.radioGroup.findViewById<RadioButton>(binding.question4.radioGroup.checkedRadioButtonId).text.toString().toInt()
            val comment4 = binding.question4.comment.text.toString()
            val remark = binding.question5.comment.text.toString()

            val payload = RepairKarteEnquetePayload(answer1, comment1, answer2, comment2, answer3, comment3, answer4, comment4, remark)
            apiClient.submitRepairKarteEnquete(repairId, payload)
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this)))
                .subscribeCompletableBy({
                    // The average is a Double; for example, answers 5, 4, 3 and 4 give 4.0.
                    val avg = intArrayOf(answer1, answer2, answer3, answer4).average()
                    analyticsEvent.logRepairEnqueteAnswer(avg)

                    // The cast requires the host to be QuestionnaireActivity, or it throws
                    // ClassCastException.
                    val fragment = RepairCompleteFragment.newInstance("arg_enquete")
                    (hostActivity as QuestionnaireActivity).showFragment(fragment)
                }, { throwable ->
                    ErrorLogger.instance.log(throwable)
                    // On a network error a dialog is shown and the form keeps its input, so the
                    // user can post again; other errors are rethrown.
                    when (throwable) {
                        is IOException -> {
                            showErrorDialog()
                        }
                        else -> {
                            throw throwable
                        }
                    }
                })
        }
    }

    private fun showErrorDialog() {
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.general_connection_error)
            .setMessage(R.string.general_connection_error_detail)
            .setPositiveButton(R.string.general_close, null)
            .show()
    }

    /**
     * Called by the custom radio groups whenever a checked id changes.
     */
    override fun onCheckedIdChanged() {
        binding.post.isEnabled = isFormComplete
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHints()
        setupToolbar()
        setupContent()
    }

    companion object Factory {
        /**
         * Stores the repair id under the key that repairId reads.
         */
        fun newInstance(repairId: RepairId): Fragment {
            return QuestionnaireFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("arg_repair_id", repairId)
                }
            }
        }
    }
}
