/*
 * Extension helpers that forward finish and result requests to an Activity implementing
 * ResultFinisher, throwing IllegalStateException via error otherwise, plus a screen-width lookup
 * chosen by SDK level.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Build
import app.ui.ResultFinisher

/** Activity へ Finish処理のリクエストを転送 */
fun Activity.requestFinish() {
    if (this is ResultFinisher) {
        finish2()
    } else {
        error("${this@requestFinish::class.java.simpleName} must implement '${ResultFinisher::class.java.simpleName}' interface to request finishing.")
    }
}

/** Activity へ結果反映リクエストを転送 */
fun Activity.deliverResult(resultCode: Int, result: Intent?) {
    if (this is ResultFinisher) {
        finishWithResult(resultCode, result)
    } else {
        error("${this@deliverResult::class.java.simpleName} must implement '${ResultFinisher::class.java.simpleName}' interface to request finishing.")
    }
}

@Suppress("DEPRECATION")
fun Activity.getScreenWidth(): Int {
    // API 30 and later read the current window bounds, while older versions fall back to the
    // deprecated real display size in pixels.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowManager.currentWindowMetrics.bounds.width()
    } else {
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        point.x
    }
}
