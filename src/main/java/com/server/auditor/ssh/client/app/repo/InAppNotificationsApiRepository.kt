/*
 * Fetches the signed-in account's in-app messages from the cloud and turns the JSON answer into
 * NotificationItem objects. fetchInAppMessages makes the call on the IO dispatcher, decodes the
 * meta part with the shared JSON settings and maps each element of the objects array through
 * toItem. A failure, whether from the network or from the answer's shape, gives null rather than
 * an exception.
 */
package com.server.auditor.ssh.client.app.repo

import app.di.ServiceLocator
import com.server.auditor.ssh.client.navigation.NotificationItem
import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.Meta
import java.io.IOException
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The in-app messages answer of the cloud: its paging data and the messages. */
object InAppNotificationsApiRepository {

    data class InAppMessageResponse(val meta: Meta, val objects: List<NotificationItem>)

    /** The account's in-app messages as the cloud lists them; null unsigned or when the call fails. */
    suspend fun fetchInAppMessages(): InAppMessageResponse? {
        /**
         * With no authenticated client there is nothing to ask, so null comes back before any call
         * is made.
         */
        val client = ServiceLocator.syncRestApiClientFactory.createAuthenticatedRestApiClient() ?: return null
        return try {
            val response = withContext(ServiceLocator.ioDispatcher) { client.getInAppMessages() }
            // An error status and an empty body both give null.
            val body = response.body()?.takeIf { response.isSuccessful } ?: return null
            InAppMessageResponse(
                ServiceLocator.jsonDefault.decodeFromJsonElement(Meta.serializer(), body.getValue("meta")),
                body.getValue("objects").jsonArray.map { toItem(it.jsonObject) }
            )
        } catch (e: IOException) {
            null
        } catch (e: IllegalArgumentException) {
            // An answer of another shape (a missing field, a malformed value) counts as failed too.
            null
        } catch (e: NoSuchElementException) {
            // getValue throws this when meta, objects or an item's id is missing, so one malformed
            // item discards the whole answer.
            null
        }
    }

    private fun toItem(item: JsonObject): NotificationItem {
        fun text(json: JsonObject, key: String) = (json[key] as? JsonPrimitive)?.contentOrNull
        // A missing, null or non-boolean flag reads as false; text gives null for a missing key, a
        // JsonNull or a nested object or array.
        fun flag(key: String) = (item[key] as? JsonPrimitive)?.booleanOrNull ?: false
        val sender = (item["sender"] as? JsonObject)?.let {
            NotificationItem.Sender(it.getValue("id").jsonPrimitive.int, text(it, "name"), text(it, "email"))
        }
        return NotificationItem(
            item.getValue("id").jsonPrimitive.int, flag("is_read"), flag("is_shown"), flag("is_handled"),
            text(item, "title"), text(item, "created_at"), text(item, "message"), text(item, "action_title"),
            sender, text(item, "action"), text(item, "link")
        )
    }
}
