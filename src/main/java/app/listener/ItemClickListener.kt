/*
 * Lets code in app.listener name the listener type from package listener.
 */
package app.listener

typealias ItemClickListener = listener.ItemClickListener
