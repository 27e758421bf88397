/*
 * Declares the start, stop, pause and destroy lifecycle callbacks for a view.
 */
package app.ui.presenter

interface LifecycleAwareView {
    fun onStart()
    fun onStop()
    fun onDestroy()
    fun onPause()
}
