// Stand-in for the cloud's session log upload, which can't be had: it adds to [ApiServer] the REST
// calls of a session log file upload (initiate, presign the chunks, complete) and plays the object
// storage the presigned addresses point at, on the same loopback server. It does the real work: a
// chunk put is refused unless its SHA-256 matches the checksum header, answers with an entity tag,
// and completing puts the listed chunks together in index order and checks the whole file's
// checksum against the one the upload was started with, answering with the session log as it keeps
// it. Uploaded files are kept in memory, with the bookmarks of each account's logs.
package apiserver

import com.sun.net.httpserver.HttpExchange
import java.security.MessageDigest
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Base64
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

class SessionLogServer(private val api: ApiServer) {

    /** A session log whose file is being uploaded, or is uploaded ([file] set). */
    class Upload(val id: Long, val owner: String, val historyId: Long, val checksum: String, val bookmark: String?, val disconnectedAt: String) {
        val chunks = sortedMapOf<Int, ByteArray>()
        var file: ByteArray? = null
    }

    private val uploads = LinkedHashMap<Long, Upload>()
    /** Each account's bookmark comments by session log id, and the ids of its deleted bookmarks. */
    private val bookmarks = LinkedHashMap<String, LinkedHashMap<Long, String>>()
    private val deletedBookmarks = LinkedHashMap<String, MutableSet<String>>()
    private val ids = AtomicLong(500)
    private val json = Json { ignoreUnknownKeys = true }

    init {
        api.routes.add(::route)
    }

    /** The session log the server keeps with this id. */
    @Synchronized
    fun upload(id: Long): Upload? = uploads[id]

    /** The bookmark comments of the account's logs, by session log id. */
    @Synchronized
    fun bookmarks(account: ApiServer.Account): Map<Long, String> = bookmarks[account.username].orEmpty().toMap()

    private fun sha256(bytes: ByteArray): String =
        Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(bytes))

    private fun entityTag(bytes: ByteArray): String =
        "\"" + MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) } + "\""

    private fun answer(exchange: HttpExchange, code: Int, value: JsonElement?, headers: Map<String, String> = emptyMap()): Boolean {
        val bytes = value?.toString()?.encodeToByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        headers.forEach { (name, header) -> exchange.responseHeaders.add(name, header) }
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
        return true
    }

    @Synchronized
    private fun route(exchange: HttpExchange, caller: ApiServer.Account?, call: String, query: Map<String, String>, body: String): Boolean {
        val storage = Regex("PUT /storage/session-logs/(\\d+)/(\\d+)").matchEntire(call)
        if (storage != null) {
            val upload = uploads[storage.groupValues[1].toLong()]
                ?: return answer(exchange, 404, null)
            if (LocalDateTime.parse(query["expires"]).isBefore(LocalDateTime.now(ZoneOffset.UTC))) {
                return answer(exchange, 400, null)
            }
            val bytes = api.requestBytes
            val checksum = sha256(bytes)
            if (exchange.requestHeaders.getFirst("x-amz-checksum-sha256") != checksum) {
                return answer(exchange, 400, null)
            }
            upload.chunks[storage.groupValues[2].toInt()] = bytes
            return answer(exchange, 200, null, mapOf("ETag" to entityTag(bytes), "x-amz-checksum-sha256" to checksum))
        }
        val path = Regex("POST /v1/session-logs(?:/(\\d+)/(presign|complete)|/bookmarks)?").matchEntire(call) ?: return false
        val account = caller ?: return answer(exchange, 401, buildJsonObject { put("detail", "Invalid token.") })
        val request = json.parseToJsonElement(body).jsonObject
        if (call == "POST /v1/session-logs/bookmarks") {
            val kept = bookmarks.getOrPut(account.username) { LinkedHashMap() }
            val deleted = deletedBookmarks.getOrPut(account.username) { mutableSetOf() }
            request.getValue("deleted_ids").jsonArray.map { it.jsonPrimitive.content }.forEach { id ->
                kept.remove(id.toLong())
                deleted.add(id)
            }
            request.getValue("bookmarks").jsonArray.map { it.jsonObject }.forEach {
                kept[it.getValue("session_log").jsonPrimitive.long] = it.getValue("comment").jsonPrimitive.content
            }
            return answer(exchange, 200, buildJsonObject {
                put("bookmarks", JsonArray(kept.map { (id, comment) -> buildJsonObject { put("session_log", id); put("comment", comment) } }))
                put("deleted_ids", JsonArray(deleted.map { kotlinx.serialization.json.JsonPrimitive(it) }))
            })
        }
        if (path.groupValues[1].isEmpty()) {
            val upload = Upload(
                ids.incrementAndGet(), account.username, request.getValue("history").jsonPrimitive.long,
                request.getValue("checksum").jsonPrimitive.content, request["bookmark_comment"]?.jsonPrimitive?.contentOrNull,
                request.getValue("disconnected_at").jsonPrimitive.content,
            )
            uploads[upload.id] = upload
            return answer(exchange, 201, buildJsonObject { put("id", upload.id); put("bookmark_comment", upload.bookmark) })
        }
        val upload = uploads[path.groupValues[1].toLong()]?.takeIf { it.owner == account.username }
            ?: return answer(exchange, 404, buildJsonObject { put("detail", "Not found.") })
        val chunks = request.getValue("chunks").jsonArray.map { it.jsonObject }
        if (path.groupValues[2] == "presign") {
            val expires = LocalDateTime.now(ZoneOffset.UTC).plusHours(1).withNano(0)
            return answer(exchange, 200, buildJsonObject {
                put("chunks", JsonArray(chunks.map { chunk ->
                    val index = chunk.getValue("chunk_index").jsonPrimitive.int
                    buildJsonObject {
                        put("chunk_index", index)
                        put("url", "${api.baseUrl}storage/session-logs/${upload.id}/$index?expires=$expires")
                        put("expires_at", "${expires}Z")
                        put("checksum", chunk.getValue("checksum").jsonPrimitive.content)
                    }
                }))
            })
        }
        // Complete: every listed chunk must be the one stored under its entity tag.
        val parts = chunks.sortedBy { it.getValue("chunk_index").jsonPrimitive.int }.map { chunk ->
            val stored = upload.chunks[chunk.getValue("chunk_index").jsonPrimitive.int]
            if (stored == null || entityTag(stored) != chunk.getValue("etag").jsonPrimitive.content) {
                return answer(exchange, 400, buildJsonObject { put("detail", "Unknown chunk.") })
            }
            stored
        }
        val file = parts.fold(ByteArray(0)) { all, part -> all + part }
        if (sha256(file) != upload.checksum) {
            return answer(exchange, 400, buildJsonObject { put("detail", "Checksum mismatch.") })
        }
        upload.file = file
        return answer(exchange, 200, buildJsonObject {
            put("id", upload.id); put("size", file.size)
            put("session_log", buildJsonObject {
                put("id", upload.id); put("bookmark_comment", upload.bookmark); put("size", file.size)
                put("checksum", upload.checksum); put("disconnected_at", upload.disconnectedAt)
                put("updated_at", "${LocalDateTime.now(ZoneOffset.UTC).withNano(0)}Z"); put("upload_status", "CREATED")
            })
        })
    }
}
