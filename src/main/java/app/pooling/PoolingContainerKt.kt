package app.pooling

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.customview.poolingcontainer.PoolingContainerListener
import app.viewtree.ancestorsOf
import app.viewtree.childrenOf
import app.viewtree.descendantsOf

private val holderTagKey: Int = PoolingContainerTags.listenerHolder

private val poolingFlagTagKey: Int = PoolingContainerTags.poolingContainer

/**
 * Registers [listener] on this [View] so that it is notified when the [View] is released.
 *
 * Call [removePoolingContainerListener] to remove the listener from the [View].
 *
 * @param listener The [PoolingContainerListener] to register.
 *
 * @see removePoolingContainerListener
 * @see isPoolingContainer
 */
fun View.addPoolingContainerListener(listener: PoolingContainerListener) {
    getOrCreateHolder().addListener(listener)
}

/**
 * Calls [PoolingContainerListener.onRelease] for the listeners of every [View] given by
 * [descendantsOf] for this [View].
 *
 * @see addPoolingContainerListener
 * @see notifyReleasedChildren
 */
fun View.notifyReleasedRecursively() {
    for (child in descendantsOf) {
        child.getOrCreateHolder().notifyReleased()
    }
}

/**
 * Calls [PoolingContainerListener.onRelease] for the listeners of every direct child of this
 * [ViewGroup].
 *
 * @see addPoolingContainerListener
 * @see notifyReleasedRecursively
 */
fun ViewGroup.notifyReleasedChildren() {
    for (child in childrenOf) {
        child.getOrCreateHolder().notifyReleased()
    }
}

/**
 * Creates the holder on first use and stores it in the view's tag, so notify and remove calls also
 * attach an empty holder to every view they reach.
 */
private fun View.getOrCreateHolder(): PoolingListenerHolder {
    var h = getTag(holderTagKey) as PoolingListenerHolder?
    if (h == null) {
        h = PoolingListenerHolder()
        setTag(holderTagKey, h)
    }
    return h
}

/**
 * Returns true if this [View] is a pooling container.
 *
 * This uses the state set by [setPoolingContainer]
 *
 * @see setPoolingContainer
 */
val View.isPoolingContainer: Boolean
    get() {
        // A missing tag and a tag that is not a Boolean both read as false.
        return getTag(poolingFlagTagKey) as? Boolean ?: false
    }

/**
 * Returns true if this [View] is contained within a pooling container.
 *
 * This checks this [View]'s [ViewParent]s for [View.isPoolingContainer].
 */
val View.isWithinPoolingContainer: Boolean
    get() {
        // Only ancestors are checked, so a pooling container does not count as within itself.
        // Parents that are not Views are skipped.
        for (p in ancestorsOf) {
            if (p is View && p.isPoolingContainer) {
                return true
            }
        }
        return false
    }

/**
 * Unregisters [listener] from this [View].
 *
 * @param listener [PoolingContainerListener] to remove
 *
 * @see addPoolingContainerListener
 * @see isPoolingContainer
 */
fun View.removePoolingContainerListener(listener: PoolingContainerListener) {
    getOrCreateHolder().removeListener(listener)
}

/**
 * Marks or unmarks this [View] as a pooling container.
 *
 * @see addPoolingContainerListener
 * @see removePoolingContainerListener
 * @see isPoolingContainer
 */
fun View.setPoolingContainer(value: Boolean) {
    // setTag with a key requires an app resource id as the key.
    setTag(poolingFlagTagKey, value)
}
