/*
 * Persists the session logs screen promotions the user has dismissed, as one JSON list under a
 * single key in the secure preference store. dismissPromotion and clearDismissedPromotions write
 * that key, and loadDismissedPromotions reads it once. observeDismissedPromotions turns the same
 * key into a flow, and both readers decode through decodePromotions. JSON conversion errors from
 * the converter are logged and become null or an empty list.
 */
package app.sessionlogs

import androidx.core.content.edit
import androidx.lifecycle.asFlow
import app.di.ServiceLocator
import app.ssh.JsonTreeParser
import app.ssh.JsonFormatKt.prettyPrintJson
import app.logging.Logger
import app.utils.PreferenceStore
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsScreenPromotion
import com.server.auditor.ssh.client.ui.util.JsonDecodeFromStringFailed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SessionLogsPromotionStore(
    private val liveSharedPreferences: PreferenceStore = ServiceLocator.instance.getSecureStorage(),
    private val jsonConverter: Json = ServiceLocator.instance.getJsonDefault()
) {
    companion object

    /**
     * Returns null after logging when serialization fails, which makes dismissPromotion leave the
     * stored value untouched.
     */
    private fun encodePromotions(promotions: List<SessionLogsScreenPromotion>): String? {
        return try {
            jsonConverter.encodeToString(promotions)
        } catch (exception: SerializationException) {
            Logger.logException(exception)

            null
        } catch (exception: IllegalArgumentException) {
            Logger.logException(exception)

            null
        }
    }

    private fun decodePromotions(encodedPromotions: String?): List<SessionLogsScreenPromotion> {
        // Null or blank text yields an empty list without parsing.
        if (encodedPromotions.isNullOrBlank()) {
            return emptyList()
        }

        return try {
            try {
                jsonConverter.decodeFromString<List<SessionLogsScreenPromotion>>(encodedPromotions)
            } catch (jsonParseException: IllegalArgumentException) {
                // When the converter rejects the text, it is parsed into a tree and pretty-printed
                // so the wrapped exception carries it. The outer catch then logs that exception
                // with its attachment and returns an empty list.
                val json = JsonTreeParser().parseJsonOrError(encodedPromotions)
                val encodedJson = prettyPrintJson(json.toString())

                throw JsonDecodeFromStringFailed(
                    prettyPrintJson = encodedJson, cause = jsonParseException
                )
            }
        } catch (error: JsonDecodeFromStringFailed) {
            Logger.logExceptionWithScope(error) { scope ->
                scope.addAttachment(error.asAttachment())
            }

            emptyList()
        }
    }

    suspend fun dismissPromotion(promotion: SessionLogsScreenPromotion) =
        withContext(Dispatchers.Default) {
            // Works as read, append, write: the promotion is added only if it is absent. So stored
            // [A] plus B becomes [A, B], while dismissing A again writes nothing.
            val currentPromotions = loadDismissedPromotions()

            if (!currentPromotions.contains(promotion)) {
                val encodedPromotions = encodePromotions(
                    currentPromotions + promotion
                ) ?: return@withContext

                liveSharedPreferences.preferences.edit {
                    putString(
                        "KEY_DISMISSED_SESSION_LOGS_PROMOTIONS", encodedPromotions
                    )
                }
            }

            return@withContext
        }

    /** Forgets every dismissed promotion, so the session logs screen shows them again. */
    suspend fun clearDismissedPromotions() =
        withContext(Dispatchers.Default) {
            liveSharedPreferences.preferences.edit {
                remove("KEY_DISMISSED_SESSION_LOGS_PROMOTIONS")
            }
        }

    suspend fun loadDismissedPromotions(): List<SessionLogsScreenPromotion> =
        withContext(Dispatchers.Default) {
            // A missing key falls back to "[]", which decodes to an empty list; a null result is
            // also handled by decodePromotions.
            val encodedLastDismissedAcceptedTimestamp = liveSharedPreferences.preferences.getString(
                "KEY_DISMISSED_SESSION_LOGS_PROMOTIONS", "[]"
            )

            decodePromotions(encodedLastDismissedAcceptedTimestamp)
        }

    /**
     * Uses the same key and default as loadDismissedPromotions and decodes every emitted string
     * the same way.
     */
    fun observeDismissedPromotions() = liveSharedPreferences.stringPreference(
        "KEY_DISMISSED_SESSION_LOGS_PROMOTIONS", "[]"
    ).asFlow().map { decodePromotions(it) }
}
