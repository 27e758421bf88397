/*
 * String helpers working on UTF-16 chars, not code points.
 */
package app.util

/**
 * 最後の「.」以降の文字列を返す。「.」を含まない場合は空文字を返す
 */
fun String.substringAfterLastDot(): String {
    // 「.」自体は含めないため+1する
    val lastIndex = lastIndexOf(".")
    return if (lastIndex != -1) {
        substring(lastIndex + 1)
    } else {
        ""
    }
}

/**
 * Supplementary characters such as most emoji are surrogate pairs, so they return true.
 */
fun String.hasSurrogate(): Boolean {
    for (i in this.indices) {
        if (this[i].isSurrogate()) {
            return true
        }
    }
    return false
}
