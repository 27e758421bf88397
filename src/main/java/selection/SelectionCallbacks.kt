package selection

import androidx.compose.ui.geometry.Rect

/**
 * Holds callbacks for user actions on the current selection.
 *
 * @param onCopyRequested Called when the user requests to copy the current selection.
 * @param onPasteRequested Called when the user requests to paste content.
 * @param onCutRequested Called when the user requests to cut the current selection.
 * @param onSelectAllRequested Called when the user requests to select all content.
 * @param onAutofillRequested Called when autofill is requested.
 * @param onActionModeDestroy a lambda called when the selection action mode is about to be
 * destroyed.
 */
class SelectionCallbacks(
    private val onActionModeDestroy: (() -> Unit)? = null,
    private var rect: Rect = Rect.Zero,
    private var onCopyRequested: (() -> Unit)? = null,
    private var onPasteRequested: (() -> Unit)? = null,
    private var onCutRequested: (() -> Unit)? = null,
    private var onSelectAllRequested: (() -> Unit)? = null,
    private var onAutofillRequested: (() -> Unit)? = null,
)
