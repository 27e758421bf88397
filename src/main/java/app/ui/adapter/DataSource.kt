package app.ui.adapter

interface DataSource<T> {
    /**
     * Create observable to provide list as a stream.
     *
     * This method will get called on every [DiffListAdapter.onAttachedToRecyclerView].
     *
     */
    fun get(): b8.k_2<ListChange<T>>
}
