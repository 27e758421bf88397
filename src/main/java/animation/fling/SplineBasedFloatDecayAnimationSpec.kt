/*
 * Gives composables a decay spec built on SplineFloatDecay and kept in the composer between
 * recompositions. ViewConfiguration's scroll friction is read once, when the file's properties
 * initialise.
 */
package animation.fling

import android.view.ViewConfiguration
import androidx.compose.ui.platform.u0_2
import b0.x_2
import b0.z_2
import s0.l_2
import s0.o_2
import text.unit.e_2

private val scrollFrictionValue = ViewConfiguration.getScrollFriction()
fun scrollFriction() = scrollFrictionValue

fun <T> rememberSplineBasedDecay(composer: l_2, changed: Int): x_2<T> {
    if (o_2.M()) {
        o_2.U(
            904445851, changed, -1,
            "androidx.compose.animation.rememberSplineBasedDecay (SplineBasedFloatDecayAnimationSpec.android.kt:40)"
        )
    }
    val density: e_2 = composer.T(u0_2.d())
    // The decay spec is rebuilt whenever the screen density changes
    val densityChanged = composer.h(density.density)
    var decaySpec = composer.g()
    // Reuses the value from composer.g() unless composer.h flagged the density or that value
    // equals l_2.a.a(). Otherwise a new spec is built and stored with composer.I.
    if (densityChanged || decaySpec === l_2.a.a()) {
        decaySpec = z_2.a<T>(SplineFloatDecay(density))
        composer.I(decaySpec)
    }
    @Suppress("UNCHECKED_CAST")
    val result = decaySpec as x_2<T>
    if (o_2.M()) {
        o_2.T()
    }
    return result
}
