package jp.co.alvador.snowpeak.ui.fragment

import android.view.View
import jp.co.alvador.snowpeak.databinding.FragmentAccountInfoBinding

// Looks up the binding's static bind method reflectively by its compiled name.
object BindingInflater : (View) -> FragmentAccountInfoBinding {
  /**
   * getMethod throws if no such static method exists. The receiver is null because the method is
   * static.
   */
  override fun invoke(view: View): FragmentAccountInfoBinding {
    return FragmentAccountInfoBinding::class.java
      .getMethod("bind", View::class.java)
      .invoke(null, view) as FragmentAccountInfoBinding
  }
}
