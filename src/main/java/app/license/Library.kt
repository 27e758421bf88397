package app.license

import V6.f_2
import V6.g_2
import W6.a_2
import java.net.URI

data class Library(
    val id: String,
    val name: String,
    val authors: List<String>,
    val licenses: List<License>,
    val uri: URI?,
) {
    /**
     * The uri tries l(), then n(), then k()'s b(); a value that fails to parse falls through to
     * the next source.
     */
    constructor(alLibrary: f_2) : this(
        alLibrary.m(),
        alLibrary.j(),
        alLibrary.h().mapNotNull { alDeveloper -> alDeveloper.a() }.ifEmpty {
            // Used only when no developer yields a name; empty when k() or its a() is null.
            listOfNotNull(alLibrary.k()?.a()).ifEmpty { emptyList() }
        },
        alLibrary.i().map { alLicense -> License(alLicense) }.ifEmpty {
            // Every Library has at least one license; an empty list throws.
            throw IllegalArgumentException("Library requires one or more licenses.")
        },
        alLibrary.l()?.let { alIssueTracker ->
            alIssueTracker.a()?.let { url ->
                parseUri(url).getOrNull()
            }
        } ?: alLibrary.n()?.let { website ->
            parseUri(website).getOrNull()
        } ?: alLibrary.k()?.let { alOrganization ->
            alOrganization.b()?.let { website ->
                parseUri(website).getOrNull()
            }
        },
    ) {}

    data class License(val name: String, val content: String?, val uri: URI?) {
        constructor(alLicense: g_2) : this(
            alLicense.c(),
            a_2.a(alLicense).takeUnless { it.isNullOrBlank() },
            alLicense.d()?.let { url -> parseUri(url).getOrNull() }
        )
    }
}
