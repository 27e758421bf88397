/*
 * Logs any error it receives through Timber and does nothing else.
 */
package jp.co.alvador.snowpeak.ui.fragment

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object LogErrorConsumer : Consumer<Throwable> {
  override fun accept(it: Throwable) {
    Timber.e(it)
  }
}
