package app.reflect

import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Resolves this type to its raw class.
 *
 * @return The raw `Class` representation of the `Type`.
 */
fun Type.rawType(): Class<*> = Types.getRawType(this)
