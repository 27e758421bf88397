package app.ui.adapter

/**
 * The name some modules give [ViewFactory].
 */
typealias ViewHolderFactory<VH> = ViewFactory<VH>
