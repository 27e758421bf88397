/*
 * Supplies a fixed URL for the repair help page through an injectable class that has no
 * dependencies.
 */
package provider

import javax.inject.Inject

/**
 * The web page of the questions and answers on repairs, opened from the repair tab.
 */
class RepairFaqUriProvider @Inject constructor() {
    fun url(): String = URL

    private companion object {
        const val URL = "https://m.store.example/v1/links/repair_faq"
    }
}
