package app.ui.holder

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.api.SnowPeakApi2
import app.binding.ButtonPairBinding
import app.ui.ext.onClick
import app.util.subscribeCompletableBy
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.RepairId
import jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailEntryFragment.ListItem

/**
 * The button asks for confirmation, calls the API, and launches with the repair id only after the
 * call completes.
 */
class ConsentViewHolder(private val binding: ButtonPairBinding, private val serviceClient: SnowPeakApi2) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ListItem.ButtonItem, activityLauncher: (RepairId) -> Unit) {
        binding.consentButton.setText(item.buttonName)
        binding.labelText.setText(item.textContent)
        // The listener is replaced on every bind so it acts on the current item.
        binding.consentButton.onClick { onConsentClicked(item, activityLauncher, it) }
    }

    /**
     * The returned disposable is not kept. Disposal goes through the autodispose scope built from
     * binding.root.
     */
    @SuppressLint("CheckResult")
    private fun onConsentClicked(item: ListItem.ButtonItem, activityLauncher: (RepairId) -> Unit, view: View) {
        // The API is called only on OK. Cancel just closes the dialog.
        AlertDialog.Builder(itemView.context)
            .m("注意")
            .g("一度承諾すると、キャンセルできません。\nそれでもよろしいですか？")
            .j(R.string.ok) { _, _ ->
                serviceClient.cancelRepair(item.repairId)
                    .p(x8.a_2.b())
                    .k(a8.b_2.d())
                    .q(autodispose2.c_2.a<Any>(R2.c_2.e(binding.root)))
                    .subscribeCompletableBy(
                        { notifyConsent(activityLauncher, item) },
                        { e -> onConsentError(e) }
                    )
            }
            .h(R.string.cancel, null)
            .n()
    }

    private fun notifyConsent(activityLauncher: (RepairId) -> Unit, item: ListItem.ButtonItem) {
        activityLauncher.invoke(item.repairId)
    }

    /**
     * The error is logged and the user is asked to retry. The button is never disabled, so another
     * tap starts the flow again.
     */
    private fun onConsentError(e: Throwable) {
        Rb.a_2.a.c(e)
        AlertDialog.Builder(itemView.context)
            .m("ネットワークエラー")
            .g("承諾に失敗しました。\n通信状態を確認の上、再度承諾してください。")
            .j(R.string.ok) { _, _ ->
            }
            .n()
    }

    companion object
}
