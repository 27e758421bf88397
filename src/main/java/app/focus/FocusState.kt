/*
 * Four focus states: every state except Inactive counts as active-or-parent, while only Captured
 * and Active count as focused.
 */
package app.focus

internal enum class FocusState : FocusStateQuery {
    Active,
    ActiveParent,
    Captured,
    Inactive;

    /**
     * Each when lists all constants without else, so adding a state fails compilation until both
     * queries handle it.
     */
    override fun isActiveOrParent(): Boolean {
        return when (this) {
            Captured, Active, ActiveParent -> true
            Inactive -> false
        }
    }

    override fun isFocused(): Boolean {
        return when (this) {
            Captured, Active -> true
            ActiveParent, Inactive -> false
        }
    }
}
