package app.sessionlog

/** A piece of a session log file to upload: its index (from 1), its size and offset in bytes. */
data class SessionLogChunk(val chunkIndex: Int, val size: Long, val offset: Long)
