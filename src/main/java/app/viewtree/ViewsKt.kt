/*
 * Exposes a view hierarchy as lazy sequences: direct children by index, every descendant through
 * TreeIterator, and ancestors via getParent.
 */
package app.viewtree

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

val ViewGroup.children: Sequence<View>
	get() = Sequence { childViewIterator() }

val ViewGroup.descendants: Sequence<View>
	get() = Sequence {
		TreeIterator(children.iterator()) { child -> (child as? ViewGroup)?.children?.iterator() }
	}

fun ViewGroup.childViewIterator(): Iterator<View> = ChildViewIterator(this)

private class ChildViewIterator(private val group: ViewGroup) : MutableIterator<View> {
	private var index = 0

	// childCount is read on every call, so children added or removed during iteration change which
	// views are visited.
	override fun hasNext(): Boolean = index < group.childCount

	override fun next(): View {
		return group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
	}

	// This removes the view that next last returned: after next hands back child 0, index is 1, so
	// removeViewAt(0) runs and index 0 then points at the child that shifted into that slot.
	override fun remove() {
		group.removeViewAt(--index)
	}

}

/**
 * The parents of this view, nearest first, up to the root.
 */
val View.ancestorsOf: Sequence<ViewParent>
	get() = generateSequence(parent, ViewParent::getParent)

val ViewGroup.childrenOf: Sequence<View>
	get() = children

/**
 * This view, then every view nested in it (pre-order).
 */
val View.descendantsOf: Sequence<View>
	get() = if (this is ViewGroup) sequenceOf<View>(this) + descendants else sequenceOf(this)
