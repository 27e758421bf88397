/*
 * Converts an API MyPage into the UI MyPage through MyPage.convert, for use as an Rx map step.
 */
package jp.co.alvador.snowpeak.ui.fragment

import io.reactivex.rxjava3.functions.Function
import jp.co.alvador.snowpeak.model.api.MyPage as ApiMyPage
import jp.co.alvador.snowpeak.model.ui.MyPage

object MyPageMapper : Function<ApiMyPage, MyPage> {
  override fun apply(it: ApiMyPage): MyPage {
    return MyPage.convert(it)
  }
}
