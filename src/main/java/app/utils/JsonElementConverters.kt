/*
 * Converts between kotlinx.serialization JSON trees and plain Kotlin values, in both directions.
 * toValue walks objects and arrays recursively into Maps and Lists, and narrows each primitive to
 * a String, null, Boolean, Int, Long or Double. toJsonElement goes the other way: it dispatches on
 * the runtime type and hands containers to the three builders, which call back into it for each
 * element. A round trip is not exact, because an Enum becomes its toString text and a CharArray
 * becomes a list of one-character strings.
 */
package app.utils

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

@JvmName("jsonToValue")
fun JsonElement.toValue(): Any? {
    return when (this) {
        is JsonObject -> this.map { (key, value) -> key to value.toValue() }.toMap()
        is JsonArray -> this.map { it.toValue() }
        is JsonPrimitive -> {
            // isString is checked first, so a quoted "true" or "42" stays a String and only
            // unquoted literals reach the checks below.
            when {
                this.isString -> content
                // JsonNull is a JsonPrimitive with content "null" and isString false, so it lands
                // here.
                content.equals("null", true) -> null
                content.equals("true", true) -> true
                content.equals("false", true) -> false
                // The narrowest type wins: 42 gives an Int; 3000000000 is above Int.MAX_VALUE and
                // gives a Long; 1.5 or 1e3 give a Double.
                content.toIntOrNull() != null -> content.toInt()
                content.toLongOrNull() != null -> content.toLong()
                content.toDoubleOrNull() != null -> content.toDouble()
                else -> throw SerializationException("Unknown value: $content")
            }
        }
    }
}

@JvmName("valueToJson")
fun Any?.toJsonElement(): JsonElement {
    return when (this) {
        // Primitive arrays are not Array<*>, so each one needs its own branch before the generic
        // Array case.
        null -> JsonNull
        is Map<*, *> -> toJsonObject()
        is Collection<*> -> toJsonArray()
        is ByteArray -> toList().toJsonArray()
        is CharArray -> map { it.toString() }.toJsonArray()
        is ShortArray -> toList().toJsonArray()
        is IntArray -> toList().toJsonArray()
        is LongArray -> toList().toJsonArray()
        is FloatArray -> toList().toJsonArray()
        is DoubleArray -> toList().toJsonArray()
        is BooleanArray -> toList().toJsonArray()
        is Array<*> -> toJsonArray()
        is Boolean -> JsonPrimitive(this)
        is Number -> JsonPrimitive(this)
        is String -> JsonPrimitive(this)
        is Enum<*> -> JsonPrimitive(this.toString())
        else -> error("Can't serialize unknown type: $this")
    }
}

fun Collection<*>.toJsonArray(): JsonArray {
    return JsonArray(map { it.toJsonElement() })
}

fun Map<*, *>.toJsonObject(): JsonObject {
    // Every key must be a String, or the cast throws ClassCastException.
    return JsonObject(map { (key, value) ->
        key as String to value.toJsonElement()
    }.toMap())
}

fun Array<*>.toJsonArray(): JsonArray {
    return JsonArray(map { it.toJsonElement() })
}
