package app.ui.extension

import android.view.View
import extension.onClick as clickOf

// This lives in package extension; this package forwards to it.

fun View.setClickListener(action: (View) -> Unit) = clickOf(action)
