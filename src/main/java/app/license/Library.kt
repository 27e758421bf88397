package app.license

import com.mikepenz.aboutlibraries.entity.Library as AlLibrary
import com.mikepenz.aboutlibraries.entity.License as AlLicense
import java.net.URI

data class Library(
    val id: String,
    val name: String,
    val authors: List<String>,
    val licenses: List<License>,
    val uri: URI?,
) {
    /**
     * The uri tries scm, then website, then organization's url; a value that fails to parse falls through to
     * the next source.
     */
    constructor(alLibrary: AlLibrary) : this(
        alLibrary.uniqueId,
        alLibrary.name,
        alLibrary.developers.mapNotNull { alDeveloper -> alDeveloper.name }.ifEmpty {
            // Used only when no developer yields a name; empty when organization or its name is null.
            listOfNotNull(alLibrary.organization?.name).ifEmpty { emptyList() }
        },
        alLibrary.licenses.map { alLicense -> License(alLicense) }.ifEmpty {
            // Every Library has at least one license; an empty list throws.
            throw IllegalArgumentException("Library requires one or more licenses.")
        },
        alLibrary.scm?.let { alIssueTracker ->
            alIssueTracker.url?.let { url ->
                parseUri(url).getOrNull()
            }
        } ?: alLibrary.website?.let { website ->
            parseUri(website).getOrNull()
        } ?: alLibrary.organization?.let { alOrganization ->
            alOrganization.url?.let { website ->
                parseUri(website).getOrNull()
            }
        },
    ) {}

    data class License(val name: String, val content: String?, val uri: URI?) {
        constructor(alLicense: AlLicense) : this(
            alLicense.name,
            alLicense.licenseContent.takeUnless { it.isNullOrBlank() },
            alLicense.url?.let { url -> parseUri(url).getOrNull() }
        )
    }
}
