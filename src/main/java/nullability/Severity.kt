/*
 * Three severity levels, each carrying a lowercase label string.
 */
package nullability

enum class Severity(val label: String) {
    
    IGNORE("ignore"), WARN("warn"), STRICT("strict");

    fun isIgnore() = this == IGNORE
    fun isWarn() = this == WARN

    companion object
}
