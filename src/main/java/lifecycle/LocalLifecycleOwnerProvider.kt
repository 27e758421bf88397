@file:JvmName("LocalLifecycleOwnerProvider")

package lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

// Reuses the Compose UI LocalLifecycleOwner via reflection unless it is marked deprecated there,
// otherwise falls back to a local that fails when no owner is provided.
private val localLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> =
    runCatching {
          // Any failure here, such as the class or getter being absent, is caught below and
          // selects the fallback.
          val classLoader = LifecycleOwner::class.java.classLoader!!
          val clazz =
              classLoader.loadClass(
                  "androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
          val method = clazz.getMethod("getLocalLifecycleOwner")
          // A deprecated getter is never reused; the null result selects the fallback local
          // instead.
          if (method.annotations.none { it is Deprecated }) {
            method.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
          } else {
            null
          }
        }
        .getOrNull()
        ?: staticCompositionLocalOf { error("CompositionLocal LocalLifecycleOwner not present") }

val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner>
  get() = localLifecycleOwner
