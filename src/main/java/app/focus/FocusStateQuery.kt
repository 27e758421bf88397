/*
 * Two boolean queries over a focus state, implemented by the FocusState enum.
 */
package app.focus

internal interface FocusStateQuery {
    fun isActiveOrParent(): Boolean

    fun isFocused(): Boolean
}
