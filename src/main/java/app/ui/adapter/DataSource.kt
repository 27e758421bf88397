package app.ui.adapter

import io.reactivex.rxjava3.core.Observable

interface DataSource<T> {
    /**
     * Create observable to provide list as a stream.
     *
     * This method will get called on every [DiffListAdapter.onAttachedToRecyclerView].
     *
     */
    fun get(): Observable<ListChange<T>>
}
