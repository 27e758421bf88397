/*
 * Modifier element interface exposing a single FocusTarget through its focusTarget property.
 */
package app.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTarget

internal interface FocusTargetModifier : Modifier.Element {
    val focusTarget: FocusTarget
}
