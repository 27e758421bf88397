/*
 * Persists search words in a private preferences file, tagging each with its list index as
 * "order:word" so the order survives storage in an unordered string set.
 */
package app.storage

import android.content.Context
import app.repository.PrefsCache
import app.repository.SearchHistoryRepository
import app.repository.Store
import jp.co.alvador.snowpeak.model.ui.SearchHistory

/**
 * Read throws if any stored entry fails SearchWord.parse, and an absent set yields an empty
 * history.
 */
class SearchHistoryStore(context: Context) : Store<SearchHistory> by PrefsCache(
  context.getSharedPreferences("prefs_search_history", Context.MODE_PRIVATE),
  read = { preferences ->
    val set = preferences.getStringSet("search_history_set", null)
    SearchHistory(
      words = set.orEmpty()
        .map { word -> SearchWord.parse(word) }
        .sortedWith(SearchWordOrderComparator()).map { searchWord -> searchWord.word }
    )
  },
  write = { editor, history ->
    editor.putStringSet("search_history_set",
      history.words.mapIndexed { index, word -> SearchWord(index, word).toString() }.toSet())
  },
), SearchHistoryRepository {
  // Orders entries by index, ascending.
  private class SearchWordOrderComparator : Comparator<SearchWord> {
    override fun compare(a: SearchWord, b: SearchWord): Int = compareValues(a.order, b.order)
  }
}
