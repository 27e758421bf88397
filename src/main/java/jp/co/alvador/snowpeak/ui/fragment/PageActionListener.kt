/*
 * Callbacks for retrying or cancelling a page action.
 */
package jp.co.alvador.snowpeak.ui.fragment

interface PageActionListener {
    fun onRetry()

    fun onCancel()
}
