package app.pooling

import androidx.customview.poolingcontainer.PoolingContainerListener

/**
 * Holds a list of [PoolingContainerListener]s and notifies them, most recently added first,
 * when requested.
 */
internal class PoolingListenerHolder {

    private val listeners = ArrayList<PoolingContainerListener>()

    fun addListener(listener: PoolingContainerListener) {
        listeners.add(listener)
    }

    fun notifyReleased() {
        // Walking backwards runs the newest listener first and lets a listener remove itself
        // during onRelease without skipping the others.
        for (i in listeners.lastIndex downTo 0) {
            listeners[i].onRelease()
        }
    }

    fun removeListener(listener: PoolingContainerListener) {
        // Removes only the first equal entry, so a listener added twice stays registered once.
        listeners.remove(listener)
    }
}
