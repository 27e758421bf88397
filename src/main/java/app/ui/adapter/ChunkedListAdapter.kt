package app.ui.adapter

/** A list adapter whose items are rows of chunked items; the list and its changes come from a DataSource. */
typealias ChunkedListAdapter<T, VH> = DiffListAdapter<T, VH>
