/*
 * Keeps a list of views that tells every registered ViewStateListener about each view added and
 * each view removed by index. On construction, the lambda given to InitializerHost.swapViews
 * copies the supplied views into the list and returns it. add notifies before storing the view,
 * while removeAt notifies after removing it.
 */
package ui.view

import android.view.View
import app.registry.ViewStateListener
import java.util.concurrent.CopyOnWriteArrayList

public class ViewListObservers private constructor() {
    /**
     * This is declared before items, so it is already initialized when the inner list reads it.
     */
    public val listeners: CopyOnWriteArrayList<ViewStateListener> = CopyOnWriteArrayList()
    private val items = NotifyingViewList().also { list ->
        InitializerHost.swapViews { mViews ->
            list.addAll(mViews)
            list
        }
    }

    public companion object {
        public fun create(): ViewListObservers = ViewListObservers()
    }


    public inner class NotifyingViewList : ArrayList<View>() {
        override fun add(element: View): Boolean {
            listeners.forEach { listener ->
                listener.onViewAttachChanged(element, added = true)
            }
            return super.add(element)
        }

        override fun removeAt(index: Int): View {
            val element = super.removeAt(index)
            listeners.forEach { listener ->
                listener.onViewAttachChanged(element, false)
            }
            return element
        }
    }
}
