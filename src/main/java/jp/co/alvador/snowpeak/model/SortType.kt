/*
 * Sort options, each carrying the string value it stands for, looked up by list position.
 */
package jp.co.alvador.snowpeak.model

/**
 * ソートの種類
 */
enum class SortType(val value: String) {
    CREATION_TIME("creationtime"),
    PRICE_ASCENDING("price-asc"),
    PRICE_DESCENDING("price-desc");

    companion object {
        /**
         * Matches on ordinal, so position 1 gives PRICE_ASCENDING, and positions outside 0 to 2
         * throw.
         */
        fun fromPosition(position: Int): SortType {
            return SortType.values().firstOrNull {
                it.ordinal == position
            } ?: throw IllegalArgumentException("position is illegal value.")
        }
    }

}
