/*
 * Factory functions that build FragmentAnimations values: create takes an enter and exit pair, and
 * createWithPop adds a popEnter and popExit pair.
 */
package jp.co.alvador.snowpeak.ui.fragment

sealed class FragmentAnimations {

    companion object {
        private val EMPTY: FragmentAnimations = EnterExitAnimation(0, 0)

        fun create(enter: Int, exit: Int): FragmentAnimations {
            return EnterExitAnimation(enter, exit)
        }

        fun createWithPop(enter: Int, exit: Int,
                          popEnter: Int, popExit: Int):
                FragmentAnimations {
            return WithPop(enter, exit, popEnter, popExit)
        }
    }
}
