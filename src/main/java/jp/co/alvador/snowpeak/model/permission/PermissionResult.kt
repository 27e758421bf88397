/*
 * Wraps the integer grant codes returned for a permission request and reports whether every one of
 * them was granted.
 */
package jp.co.alvador.snowpeak.model.permission

import android.content.pm.PackageManager

data class PermissionResult(
    private val results: IntArray
) {
    // data class クラスが IntArray を含んだ場合の equals/hashCode 実装
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        require(other is PermissionResult)

        if (!results.contentEquals(other.results)) return false

        return true
    }

    override fun hashCode(): Int {
        return results.contentHashCode()
    }

    fun isGrantedAll(): Boolean {
        // An empty array throws IllegalArgumentException here, because all() would otherwise
        // return true with no results.
        require(results.isNotEmpty()) { "results must have one item at least" }

        // For example, a denied entry alongside a granted one makes this false.
        return results.all { it == PackageManager.PERMISSION_GRANTED }
    }
}
