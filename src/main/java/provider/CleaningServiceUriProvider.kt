/*
 * Returns a fixed URL string from a private constant, through an injectable class that has no
 * dependencies.
 */
package provider

import javax.inject.Inject

/**
 * The web page of the cleaning service (care of tents and gear), opened from the repair tab.
 */
class CleaningServiceUriProvider @Inject constructor() {
    fun url(): String = URL

    private companion object {
        const val URL = "https://m.store.example/v1/links/cleaning_service"
    }
}
