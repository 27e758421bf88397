/*
 * Appends the Compose library's pointer hover icon modifier to this chain, passing the icon and
 * overrideDescendants unchanged.
 */
package app.ui.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerHoverIcon as libraryPointerHoverIcon
import androidx.compose.ui.input.pointer.PointerIcon

fun Modifier.pointerHoverIcon(
    icon: PointerIcon,
    overrideDescendants: Boolean = false
): Modifier = then(
    Modifier.libraryPointerHoverIcon(icon, overrideDescendants)
)
