package app.ui.holder

/**
 * The name FeaturedProductModule binds the featured product click handler under.
 */
typealias ImageItemHandler<V, TItem> = ItemBinder<V, TItem>
