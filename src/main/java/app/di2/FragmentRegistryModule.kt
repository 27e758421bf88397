/*
 * Assembles fragment transition animations into a FragmentAnimationMap: a map from fragment class
 * to a FragmentAnimations set, plus a separate set passed beside it. Entries come from two
 * factories, createWithPop taking four animation resources and create taking two, and the whole
 * structure is rebuilt on each unscoped request.
 */
package app.di2

import androidx.fragment.app.Fragment
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.ui.fragment.FeedSearchFragment
import jp.co.alvador.snowpeak.ui.fragment.FeedSearchFragment2
import jp.co.alvador.snowpeak.ui.fragment.FragmentAnimationMap
import jp.co.alvador.snowpeak.ui.fragment.FragmentAnimations
import jp.co.alvador.snowpeak.ui.fragment.NotificationsFragment
import jp.co.alvador.snowpeak.ui.fragment.ProductCategoriesFragment
import jp.co.alvador.snowpeak.ui.fragment.SearchFragment
import dagger.Module
import dagger.Provides

@Module
class FragmentRegistryModule {
    @Provides
    fun provideFragmentRegistry(): FragmentAnimationMap {
        // Keys are exact Class objects, and mapOf keeps the last value for a repeated key, so
        // listing a class twice silently overrides its earlier entry. NotificationsFragment and
        // FeedSearchFragment reuse the same four resources as defaultAnimations, while
        // FeedSearchFragment2 passes cal_alpha_in for both arguments.
        val animationsMap = mapOf<Class<out Fragment>, FragmentAnimations>(
            NotificationsFragment::class.java to FragmentAnimations.createWithPop(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            ),
            ProductCategoriesFragment::class.java to FragmentAnimations.createWithPop(
                R.anim.slide_in_up,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_down
            ),
            SearchFragment::class.java to FragmentAnimations.create(
                R.anim.slide_in_down,
                R.anim.slide_out_up
            ),
            FeedSearchFragment::class.java to FragmentAnimations.createWithPop(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            ),
            FeedSearchFragment2::class.java to FragmentAnimations.create(
                R.anim.cal_alpha_in,
                R.anim.cal_alpha_in
            )
        )

        val defaultAnimations = FragmentAnimations.createWithPop(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )

        // Both arguments are built inline and the map is read-only, so changing any transition
        // means editing this method.
        return FragmentAnimationMap(animationsMap, defaultAnimations)
    }
}
