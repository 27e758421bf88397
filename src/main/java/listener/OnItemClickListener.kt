package listener

/**
 * The name the product list screen uses for ItemClickListener.
 */
typealias OnItemClickListener = ItemClickListener
