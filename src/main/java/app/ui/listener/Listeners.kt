/*
 * Local names for the ItemClickListener and BannerClickListener of package listener.
 */
package app.ui.listener

typealias ItemClickListener = listener.ItemClickListener

typealias BannerClickListener = listener.BannerClickListener
