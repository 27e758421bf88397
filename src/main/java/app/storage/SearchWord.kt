/*
 * Represents one stored history entry, with equality and hashing over both the index and the word.
 */
package app.storage

// Persisted as "order:word"; the order restores the list order from an unordered string set.
class SearchWord(val order: Int, val word: String) {
  companion object {
    fun parse(persisted: String): SearchWord {
      // Splits at the first colon, so the word may itself contain colons: "2:a:b" gives order 2
      // and word "a:b". A colon at index 0, or no colon at all, throws.
      val separatorIndex = persisted.indexOf(':').takeIf { index -> index > 0 }
        ?: throw IllegalArgumentException("Separator must be contained.")
      // Rejects an empty word, as in "3:", and a non-numeric prefix fails in toInt.
      require(persisted.length > separatorIndex + 1) { "Search word must be contained." }
      return SearchWord(
        order = persisted.substring(0, separatorIndex).toInt(),
        word = persisted.substring(separatorIndex + 1),
      )
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SearchWord) return false

    if (order != other.order) return false
    if (word != other.word) return false

    return true
  }

  override fun hashCode(): Int {
    var result = order
    result = 31 * result + word.hashCode()
    return result
  }

  override fun toString(): String = "$order:$word"
}
