/*
 * Makes listener.ClickListener another name for app.ui.listener.ClickListener; it adds no new
 * type.
 */
package listener

typealias ClickListener = app.ui.listener.ClickListener
