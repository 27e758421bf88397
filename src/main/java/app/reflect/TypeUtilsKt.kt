package app.reflect

import java.lang.reflect.Type

/**
 * Resolves this type to its raw class.
 *
 * @return The raw `Class` representation of the `Type`.
 */
fun Type.rawType(): Class<*> = GenericTypes.getRawType(this)
