/*
 * Holds a pair of enter and exit animation values as a FragmentAnimations variant.
 */
package jp.co.alvador.snowpeak.ui.fragment

/**
 * エンター/エグジットアニメーション
 */
data class EnterExitAnimation(val enter: Int, val exit: Int) : FragmentAnimations() {
    override fun toString(): String = "EnterExit(enter=$enter, exit=$exit)"
}
