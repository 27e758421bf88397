/*
 * Exposes the tag ids from the androidx poolingcontainer library's resources, so that helpers in
 * this package share that library's tag keys.
 */
package app.pooling

import androidx.customview.poolingcontainer.R

/**
 * The view-tag keys under which the pooling-container helpers keep their state.
 */
internal object PoolingContainerTags {
    /**
     * The tag id under which the library keeps its holder of pooling-container listeners.
     */
    val listenerHolder: Int = R.id.pooling_container_listener_holder_tag

    val poolingContainer: Int = R.id.is_pooling_container_tag
}
