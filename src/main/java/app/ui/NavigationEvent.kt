/*
 * A closed set of two singleton navigation events, Back and Dismiss.
 */
package app.ui

sealed class NavigationEvent {
    object Back : NavigationEvent()
    object Dismiss : NavigationEvent()
}
