/*
 * Unchecked exception for QR decoding failures, with its message passed in directly.
 */
package jp.co.alvador.snowpeak.ui.qrcode.exception

class QrCodeDecodeException(override val message: String) : RuntimeException()
