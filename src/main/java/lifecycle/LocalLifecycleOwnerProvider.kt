@file:JvmName("LocalLifecycleOwnerProvider")

package lifecycle

import androidx.lifecycle.LifecycleOwner
import s0.G0_2
import s0.x_2

// Reuses the Compose UI LocalLifecycleOwner via reflection unless it is marked deprecated there,
// otherwise falls back to a local that fails when no owner is provided.
private val localLifecycleOwner: G0_2<LifecycleOwner> =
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
            method.invoke(null) as? G0_2<LifecycleOwner>
          } else {
            null
          }
        }
        .getOrNull()
        ?: x_2.f { error("CompositionLocal LocalLifecycleOwner not present") }

val LocalLifecycleOwner: G0_2<LifecycleOwner>
  get() = localLifecycleOwner
