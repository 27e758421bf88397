/*
 * Shows a labelled button for a ListItem.Button. After the user confirms in a dialog, it calls
 * cancelRepair for the item's repairId. The call runs on the io scheduler, reports on the main
 * thread and is tied to the holder's root view. Success passes the repairId to activityLauncher;
 * failure logs the error and shows a network error dialog.
 */
package app.ui.holder

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.api.SnowPeakApi2
import app.binding.ButtonPairBinding
import app.ui.ext.onClick
import app.util.subscribeCompletableBy
import autodispose2.AutoDispose
import autodispose2.android.ViewScopeProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.RepairId
import jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailEntryFragment.ListItem
import timber.log.Timber

class ConsentViewHolder(private val binding: ButtonPairBinding, private val serviceClient: SnowPeakApi2) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ListItem.Button, activityLauncher: (RepairId) -> Unit) {
        binding.consentButton.setText(item.buttonName)
        binding.labelText.setText(item.textContent)
        // Each bind replaces the button's listener, so a tap uses the item and launcher from the
        // latest bind.
        binding.consentButton.onClick { onConsentClicked(item, activityLauncher, it) }
    }

    /**
     * The Disposable returned by subscribeCompletableBy is not kept; disposal comes from the view
     * scope instead.
     */
    @SuppressLint("CheckResult")
    private fun onConsentClicked(item: ListItem.Button, activityLauncher: (RepairId) -> Unit, view: View) {
        // Only the OK button starts the request; Cancel has a null listener, so it just dismisses
        // the dialog. AutoDispose disposes the request when binding.root detaches, and then
        // neither callback runs.
        AlertDialog.Builder(itemView.context)
            .setTitle("注意")
            .setMessage("一度承諾すると、キャンセルできません。\nそれでもよろしいですか？")
            .setPositiveButton(R.string.ok) { _, _ ->
                serviceClient.cancelRepair(item.repairId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable<Any>(ViewScopeProvider.from(binding.root)))
                    .subscribeCompletableBy(
                        { notifyConsent(activityLauncher, item) },
                        { e -> onConsentError(e) }
                    )
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Receives the item captured at tap time, even if the holder has since been bound to another
     * item.
     */
    private fun notifyConsent(activityLauncher: (RepairId) -> Unit, item: ListItem.Button) {
        activityLauncher.invoke(item.repairId)
    }

    /**
     * The error dialog's OK button only dismisses it; nothing is retried.
     */
    private fun onConsentError(e: Throwable) {
        Timber.e(e)
        AlertDialog.Builder(itemView.context)
            .setTitle("ネットワークエラー")
            .setMessage("承諾に失敗しました。\n通信状態を確認の上、再度承諾してください。")
            .setPositiveButton(R.string.ok) { _, _ ->
            }
            .show()
    }

    companion object
}
