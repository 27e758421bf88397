/*
 * Turns a map of event parameters into a Bundle, storing each value under its map key with the
 * string, int or boolean put that matches its type.
 */
package analytics

import analytics.event.EventParam
import android.os.Bundle

fun Map<String, EventParam>.toBundle(): Bundle = Bundle().apply {
  for ((name, param) in this@toBundle) {
    when (param) {
        is EventParam.StringParam -> putString(name, param.value)
        is EventParam.IntParam -> putInt(name, param.value)
        is EventParam.BooleanParam -> putBoolean(name, param.value)
    }
  }
}
