/*
 * Exercises MainActivity's Favorite tab against a BackendServer: a logged-in member's list with
 * count and total, the heart that removes and re-adds a product, taps that start the product
 * detail and the cart web view, the error dialogs when re-adding is refused, and the logged-out
 * prompt. The helpers open the tab through openMainTab and scroll the RecyclerView until a row's
 * view holder is bound before tapping inside it. After each tap they wait with idleUntil for texts
 * or a dialog tag.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentFavoritePleaseLoginBinding
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentFavoriteBinding
import jp.co.alvador.snowpeak.testing.BackendServer
import jp.co.alvador.snowpeak.testing.click
import jp.co.alvador.snowpeak.testing.idleUntil
import jp.co.alvador.snowpeak.testing.openMainTab
import jp.co.alvador.snowpeak.testing.logIn
import jp.co.alvador.snowpeak.testing.nextStarted
import jp.co.alvador.snowpeak.testing.visibleTexts
import jp.co.alvador.snowpeak.ui.activity.CustomCookieWebViewActivity
import jp.co.alvador.snowpeak.ui.activity.LoginActivity
import jp.co.alvador.snowpeak.ui.activity.MainActivity
import jp.co.alvador.snowpeak.ui.activity.ProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Favorite tab (tab 2): the member's favourites with count and total, the heart, the cart and a product. */
@RunWith(RobolectricTestRunner::class)
class FavoriteFragmentTest {
  private val app = RuntimeEnvironment.getApplication()

  @Test
  fun heartRemovesAndAddsAndTheListOpensTheCartAndAProduct() {
    BackendServer().use {
      logIn()
      val favorites = openFavorites<FavoriteFragment>()
      val view = favorites.requireView()
      // Waits for the header count, the total and a product name before checking that the total
      // lies within the fragment's height.
      idleUntil { visibleTexts(view).containsAll(listOf("Favorites (3)", "Total ¥99000", "Dome tent 2")) }
      val total = FragmentFavoriteBinding.bind(view).titleText
      assertTrue("the total lies within the screen", total.height > 0 && total.bottom <= view.height)

      // Removing the first favourite changes the texts to 2 products and ¥44000, so that row's
      // product counts ¥55000 of the ¥99000 total; tapping the same position again must restore 3
      // products and ¥99000.
      toggleHeart(favorites, 0)
      idleUntil { visibleTexts(view).containsAll(listOf("2 products", "¥44000")) }
      toggleHeart(favorites, 0)
      idleUntil { visibleTexts(view).containsAll(listOf("3 products", "¥99000")) }

      // Discards intents recorded by earlier steps, so that the next nextStarted returns the one
      // started by the thumbnail tap.
      while (nextStarted() != null) Unit
      click(holder(favorites, 1).findViewById(R.id.img_thumbnail))
      val product = nextStarted()!!
      assertEquals(ProductDetailActivity::class.java.name, product.component?.className)
      assertEquals("L-200", product.getStringExtra("extra_product_code"))

      click(view.findViewById(R.id.imageText))
      var cart: android.content.Intent? = null
      // Polls until the cart tap has recorded an intent, because it may be started after the tap
      // returns.
      idleUntil { nextStarted()?.also { cart = it } != null }
      assertEquals(CustomCookieWebViewActivity::class.java.name, cart!!.component?.className)
      assertEquals("https://store.example/member/favorites", cart!!.getStringExtra("pageURL"))
      assertNotNull(cart!!.getStringExtra("ssi"))
    }
  }

  @Test
  fun addingAnOutOfTargetProductShowsItsError() {
    BackendServer().use {
      logIn()
      assertReAddShows(position = 2, tag = "DIALOG_TAG_FAVORITE_OUT_OF_TARGET_ERROR")
    }
  }

  @Test
  fun addingOverTheLimitShowsItsError() {
    // Lowers limit from 5 to 1 in a copy of favorites.json, so after one removal the two remaining
    // favourites already reach the limit and re-adding must be refused.
    val data = BackendServer.defaultData.resolve("favorites.json").readText().replace("\"limit\": 5", "\"limit\": 1")
    BackendServer(BackendServer.copyData("favorites", data)).use {
      logIn()
      assertReAddShows(position = 0, tag = "DIALOG_TAG_FAVORITE_LIMITATION_ERROR")
    }
  }

  @Test
  fun loggedOutFavoriteTabLeadsToTheLoginForm() {
    BackendServer().use {
      val prompt = openFavorites<FavoritePleaseLoginFragment>()
      click(FragmentFavoritePleaseLoginBinding.bind(prompt.requireView()).actionButton)
      assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
    }
  }

  /** Removes the favourite at [position] with its heart, taps the heart again and waits for the dialog [tag]. */
  private fun assertReAddShows(position: Int, tag: String) {
    // Both taps hit the same position. After the removal the count reads 2 products, and the
    // second tap must show the tagged dialog while the count stays at 2, proving that the refused
    // add was not counted.
    val favorites = openFavorites<FavoriteFragment>()
    idleUntil { "Favorites (3)" in visibleTexts(favorites.requireView()) }
    toggleHeart(favorites, position)
    idleUntil { "2 products" in visibleTexts(favorites.requireView()) }
    toggleHeart(favorites, position)
    idleUntil { favorites.parentFragmentManager.findFragmentByTag(tag) != null }
    assertTrue("2 products" in visibleTexts(favorites.requireView()))
  }

  private fun holder(favorites: Fragment, position: Int): View {
    // Scrolls to the position and waits for layout to bind a holder there, since
    // findViewHolderForAdapterPosition returns null for unbound positions.
    val list = favorites.requireView().findViewById<RecyclerView>(R.id.list)
    list.scrollToPosition(position)
    idleUntil { list.findViewHolderForAdapterPosition(position) != null }
    return list.findViewHolderForAdapterPosition(position)!!.itemView
  }

  private fun toggleHeart(favorites: Fragment, position: Int) = click(holder(favorites, position).findViewById(R.id.img_favorite))

  /** Opens MainActivity's Favorite tab and waits for the fragment of type [T] that the tab host picks. */
  private inline fun <reified T : Fragment> openFavorites(): T = openMainTab(R.id.main_bottom_nav_favorite, T::class.java)

}
