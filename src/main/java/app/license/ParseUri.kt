/*
 * Turns a string into a URI wrapped in a Result and never throws.
 */
package app.license

import java.net.URI

/**
 * An empty string or a malformed one gives a failed Result instead of throwing.
 */
internal fun parseUri(value: String): Result<URI> = runCatching {
    // The IllegalStateException from check becomes the failure, as a URISyntaxException would.
    check(value.isNotEmpty()) { "parseUri requires a non-empty String." }
    URI(value)
}
