/*
 * Declares an internal interface that only extends DelegatableNode, adding no members.
 */
package app.focus

import androidx.compose.ui.node.DelegatableNode

internal interface FocusNodeLink : DelegatableNode
