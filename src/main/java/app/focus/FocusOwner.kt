/*
 * Extension helpers that reach a focus node's owner to clear focus or fetch the focus transaction
 * manager.
 */
package app.focus

import androidx.compose.ui.focus.FocusModifierNode
import androidx.compose.ui.node.requireOwner

/**
 * Each hop from node to focusOwner uses a safe call, so any missing link yields null instead of
 * throwing.
 */
internal fun FocusModifierNode.findFocusTransactionManager(): FocusTransactionManager? {
    return node.outerCoordinator?.layoutNode?.owner?.focusOwner?.transactionManager()
}

internal fun FocusModifierNode.clearFocus() {
    requireOwner().focusOwner.clearFocus(this)
}

/**
 * Unlike findFocusTransactionManager, this goes through requireOwner, which throws when no owner
 * is attached.
 */
internal fun FocusModifierNode.getFocusTransactionManager(): FocusTransactionManager {
    return requireOwner().focusOwner.transactionManager()
}
