/*
 * Supplies one constant page address through an injectable class that has no dependencies.
 */
package provider

import javax.inject.Inject

/**
 * The web page of the drying service for wet tents, opened from the repair tab.
 */
class DryServiceUriProvider @Inject constructor() {
    fun url(): String = URL

    private companion object {
        const val URL = "https://m.store.example/v1/links/dry_service"
    }
}
