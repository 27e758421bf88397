/*
 * A two-state flag for install referrer handling: from maps a Boolean onto the enum, and
 * isProcessed maps it back.
 */
package jp.co.alvador.snowpeak.model.data

/**
 * Processing state of install referrer.
 */
enum class InstallReferrerProcessingState {
    NOT_PROCESSED,
    PROCESSED;

    /**
     * Is process completed?
     */
    val isProcessed: Boolean
        get() = this == PROCESSED

    companion object {
        fun from(value: Boolean): InstallReferrerProcessingState {
            // True gives PROCESSED and false gives NOT_PROCESSED, so from(x).isProcessed always
            // equals x.
            return if (value) PROCESSED else NOT_PROCESSED
        }
    }
}
