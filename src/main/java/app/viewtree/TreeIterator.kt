/*
 * Walks a tree depth-first in pre-order, keeping the iterator for the current level plus a stack
 * of suspended parent iterators.
 */
package app.viewtree

/**
 * Depth-first iterator over a tree; [childIteratorFn] supplies the children of each visited item.
 */
class TreeIterator<T>(rootIterator: Iterator<T>, private val childIteratorFn: (T) -> Iterator<T>?) : Iterator<T> {

	private val pendingStack = mutableListOf<Iterator<T>>()
	private var current: Iterator<T> = rootIterator

	/**
	 * After each item, enter its children if it has any; otherwise pop exhausted levels so
	 * current.hasNext() reflects the whole remaining tree.
	 */
	private fun descend(item: T) {
		val childIterator = childIteratorFn(item)

		if (childIterator != null && childIterator.hasNext()) {
			pendingStack.add(current)
			current = childIterator
		} else {
			while (!current.hasNext() && pendingStack.isNotEmpty()) {
				current = pendingStack.last()
				pendingStack.removeAt(pendingStack.lastIndex)
			}
		}
	}

	override fun hasNext(): Boolean = current.hasNext()

	override fun next(): T {
		val item = current.next()
		descend(item)
		return item
	}
}
