/*
 * Supplies view bindings to fragments and activities as property delegates. The fragment delegate
 * calls the bind function on the fragment's current view at first read, and caches the result
 * until the view lifecycle reports destroy. The activity version lazily binds the first child of
 * the content frame. The remaining functions are other names for the fragment delegate.
 */
package delegate

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first access, after onCreateView, and drops the binding when that
 * view is destroyed, so a recreated view gets a new binding.
 */
class FragmentViewBindingDelegate<T : Any>(
    private val fragment: Fragment,
    private val bind: (View) -> T,
) : ReadOnlyProperty<Fragment, T> {
    /**
     * Holds the binding for the current view only; the observer added in getValue clears it, so
     * the next view is bound anew.
     */
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        // requireView throws IllegalStateException if the property is read before onCreateView has
        // returned or after the view is gone.
        val newBinding = bind(fragment.requireView())
        val viewLifecycle = fragment.viewLifecycleOwner.lifecycle
        // While the view is being torn down (onDestroyView) the binding is handed out, not kept.
        if (viewLifecycle.currentState != Lifecycle.State.DESTROYED) {
            binding = newBinding
            // One observer is added per cached binding, tied to that view's lifecycle, and it
            // clears the cache when that view is destroyed.
            viewLifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }
        return newBinding
    }

    companion object {
        fun <T : Any> create(fragment: Fragment, bind: (View) -> T) = FragmentViewBindingDelegate(fragment, bind)
    }
}

fun <T : Any> Fragment.viewBinding(bind: (View) -> T) = FragmentViewBindingDelegate(this, bind)

/** For `val binding: XBinding by viewBinding()`: binds through XBinding's static bind(View). */
inline fun <reified T : Any> Fragment.viewBinding() = FragmentViewBindingDelegate(this) {
    // This uses reflection, so T must have a public static bind(View), or NoSuchMethodException is
    // thrown at first access.
    T::class.java.getMethod("bind", View::class.java).invoke(null, it) as T
}

/** Binds the content view set by setContentView or the layout-id constructor, on first access. */
fun <T : Any> Activity.viewBinding(bind: (View) -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    // The content view must already be set at the first read. LazyThreadSafetyMode.NONE does no
    // locking, so first reads from more than one thread are not coordinated.
    bind((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
}

fun <T : Any> Fragment.viewBindings(bind: (View) -> T) = viewBinding(bind)

fun <T : Any> Fragment.bindingDelegate(bind: (View) -> T) = viewBinding(bind)
