package app.naming

import kotlin.reflect.jvm.internal.impl.name.Name

object NameUtils {
    private val NON_LETTER_DIGIT_REGEX: Regex = "[^\\p{L}\\p{Digit}]".toRegex()

    @JvmStatic
    fun contextReceiverName(index: Int): Name {
        // The index is used unchanged, so 0 gives "_context_receiver_0".
        return Name.identifier("_context_receiver_$index")
    }

    // Replaces every character that is neither a letter nor a digit with "_".
    @JvmStatic
    fun sanitizeName(name: String): String {
        return name.replace(NON_LETTER_DIGIT_REGEX, "_")
    }
}
