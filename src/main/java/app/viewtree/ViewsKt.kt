package app.viewtree

import android.view.View
import android.view.ViewGroup

val ViewGroup.children: Sequence<View>
	get() = Sequence { childViewIterator() }

/**
 * Pre-order over all nested views, excluding this group itself.
 */
val ViewGroup.descendants: Sequence<View>
	get() = Sequence {
		TreeIterator(children.iterator()) { child -> (child as? ViewGroup)?.children?.iterator() }
	}

fun ViewGroup.childViewIterator(): Iterator<View> = ChildViewIterator(this)

private class ChildViewIterator(private val group: ViewGroup) : MutableIterator<View> {
	private var index = 0

	override fun hasNext(): Boolean = index < group.childCount

	override fun next(): View {
		return group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
	}

	override fun remove() {
		// Step back so the child that shifts into the removed slot is not skipped.
		group.removeViewAt(--index)
	}

}
