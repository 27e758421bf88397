/*
 * Derives property names from Java-style accessor method names: getters map to one name, setters
 * to two candidates (plain and is-prefixed), and other names defer to PackageUriProvider.
 */
package nullability

import naming.Name
import strings.StringCase

fun propertyNamesOf(name: Name): List<Name?> = when {
    isGetterName(name.asString()) -> listOf(getterName(name))
    isSetterName(name.asString()) -> accessorNames(name)
    else -> PackageUriProvider.instance.defaultAccessorNames(name)
}

fun getterName(methodName: Name): Name? = accessorName(methodName, "get")
    ?: accessorName(methodName, "is", false)

fun setterName(methodName: Name, withIsPrefix: Boolean): Name? =
    accessorName(methodName, "set", newPrefix = if (withIsPrefix) "is" else null)

fun accessorNames(methodName: Name): List<Name?> =
    listOf(setterName(methodName, false), setterName(methodName, true))

private fun accessorName(methodName: Name, prefix: String, mustBeCapitalized: Boolean = true, newPrefix: String? = null): Name? {
    if (methodName.isSpecial) return null
    val identifier = methodName.identifier
    if (!identifier.startsWith(prefix)) return null
    if (identifier.length == prefix.length) return null
    val firstAfterPrefix = identifier[prefix.length]
    // Rejects a lowercase ASCII letter right after the prefix ('{' follows 'z'), so 'getx' gives
    // null while 'getX' goes on.
    if ('a' <= firstAfterPrefix && firstAfterPrefix < '{') return null

    if (newPrefix != null) {
        // Setter with the is-prefix: 'setEmpty' becomes 'isEmpty' with no validity check.
        return Name.identifier(newPrefix + identifier.removePrefix(prefix))
    }

    // Used for 'is' getters: 'isEmpty' comes back unchanged as the property name.
    if (!mustBeCapitalized) return methodName

    val removedPrefix = StringCase.adjustCase(identifier.removePrefix(prefix), true)
    if(!Name.isValidIdentifier(removedPrefix)) return null
    return Name.identifier(removedPrefix)
}
