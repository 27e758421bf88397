/*
 * Persists home feed search words in a private preferences file. A string set does not keep order,
 * so write tags each word with its list index as "order:word". Read parses the entries, sorts them
 * by that index and drops the tags, and a missing set reads as an empty history.
 */
package app.storage

import android.content.Context
import app.repository.HomeFeedSearchHistoryRepository
import app.repository.PrefsCache
import app.repository.Store
import jp.co.alvador.snowpeak.model.ui.HomeFeedSearchHistory

class HomeFeedSearchHistoryStore(context: Context) : Store<HomeFeedSearchHistory> by PrefsCache(
  context.getSharedPreferences("prefs_home_feed_search_history", Context.MODE_PRIVATE),
  read = { preferences ->
    val set = preferences.getStringSet("home_feed_search_history_json_string", null)
    HomeFeedSearchHistory(
      words = set.orEmpty()
        .map { word -> SearchWord.parse(word) }
        .sortedWith(SearchWordOrderComparator())
        .map { searchWord -> searchWord.word }
    )
  },
  write = { editor, history ->
    editor.putStringSet(
      "home_feed_search_history_json_string",
      history.words.mapIndexed { index, word -> SearchWord(index, word).toString() }.toSet()
    )
  },
), HomeFeedSearchHistoryRepository {
  companion object

  // Sorts by stored index in ascending order, so "1:lantern" comes after "0:tent".
  private class SearchWordOrderComparator : Comparator<SearchWord> {
    override fun compare(a: SearchWord, b: SearchWord): Int = compareValues(a.order, b.order)
  }
}
