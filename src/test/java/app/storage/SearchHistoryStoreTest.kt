/*
 * Robolectric tests checking that SearchHistoryStore keeps its words across instances and starts
 * out empty.
 */
package app.storage

import org.robolectric.RuntimeEnvironment
import jp.co.alvador.snowpeak.model.ui.SearchHistory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchHistoryStoreTest {
  private val context = RuntimeEnvironment.getApplication()

  @Test
  fun savedHistoryReadsBackInOrderFromANewStore() {
    // Reading with a separate store shows the words were persisted rather than held in the
    // instance, and "a:b" checks that a colon inside a word survives the round trip.
    SearchHistoryStore(context).save(SearchHistory(listOf("tent", "a:b", "chair")))

    assertEquals(listOf("tent", "a:b", "chair"), SearchHistoryStore(context).load().words)
  }

  @Test
  fun missingHistoryReadsAsEmpty() {
    // Robolectric gives each test a new application, so nothing saved in another test is visible
    // here.
    assertEquals(emptyList<String>(), SearchHistoryStore(context).load().words)
  }
}
