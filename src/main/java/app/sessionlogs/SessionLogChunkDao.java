/*
 * Stores and updates per-chunk upload records for session logs in the session_log_upload_chunks
 * table, using Room's SQLite connection API. Each public method hands a block to
 * DBUtil.performSuspending: reads run read-only without a transaction, and writes run inside a
 * transaction. Each block either prepares, binds, steps and closes one statement, or runs an
 * entity adapter. Upload status is stored as text: toDbString writes it, fromDbString reads it
 * back, and markUploadingChunksAsFailed relies on the same literals in its SQL. Rows are matched
 * by id, by session_log_remote_id plus chunk_index, or by last_connection_id, depending on the
 * method.
 */
package app.sessionlogs;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogChunkUploadStatus;

import java.util.ArrayList;
import java.util.List;

import app.sessionlog.SessionLogUploadChunkDbModel;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SessionLogChunkDao implements SessionLogChunkUploadDao {
   /**
    * This database supplies the connection and transaction for every query in this class.
    */
   private final RoomDatabase __db;
   /**
    * Writes whole rows with INSERT OR REPLACE, so inserting a chunk whose id already exists
    * overwrites that row instead of failing.
    */
   private final EntityInsertAdapter<SessionLogUploadChunkDbModel> insertionAdapter;
   /**
    * Rewrites every column of the row matched by id; UPDATE OR ABORT stops the statement and
    * undoes its changes on a constraint conflict.
    */
   private final EntityDeleteOrUpdateAdapter<SessionLogUploadChunkDbModel> updateAdapter;
   public static final SessionLogChunkDao.Companion Companion = new SessionLogChunkDao.Companion();
   public static final int $stable;

   public SessionLogChunkDao(RoomDatabase __db) {
      this.__db = __db;
      this.insertionAdapter = new EntityInsertAdapter<SessionLogUploadChunkDbModel>() {
         @Override
         protected String createQuery() {
            // nullif(?, 0) writes NULL instead of an id of 0, so a new chunk does not keep 0 as
            // its id; any other id is written as given.
            return "INSERT OR REPLACE INTO `session_log_upload_chunks` (`id`,`last_connection_id`,`session_log_remote_id`,`chunk_index`,`chunk_offset_in_bytes`,`chunk_size_in_bytes`,`checksum`,`url`,`url_expires_at`,`entity_tag`,`upload_status`,`created_at`,`last_attempt_at`,`retry_count`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SQLiteStatement statement, SessionLogUploadChunkDbModel entity) {
            // Bind indexes follow the INSERT column list, from 1 for id to 14 for retry_count.
            // Reordering either side shifts values into the wrong columns.
            statement.bindLong(1, entity.getChunkId());
            statement.bindLong(2, entity.getLastConnectionId());
            statement.bindLong(3, entity.getSessionLogRemoteId());
            statement.bindLong(4, entity.getChunkIndex());
            statement.bindLong(5, entity.getChunkOffsetInBytes());
            statement.bindLong(6, entity.getChunkSizeInBytes());
            statement.bindText(7, entity.getChecksum());
            statement.bindText(8, entity.getUrl());
            statement.bindText(9, entity.getUrlExpiresAt());
            // entity_tag is the only field bound as NULL when absent; checksum, url and
            // url_expires_at are always bound as text.
            String entityTag = entity.getEntityTag();
            if (entityTag == null) {
               statement.bindNull(10);
            } else {
               statement.bindText(10, entityTag);
            }

            // Status is stored as its name text, the same form fromDbString parses on read.
            statement.bindText(11, SessionLogChunkDao.this.toDbString(entity.getUploadStatus()));
            statement.bindLong(12, entity.getCreatedAt());
            statement.bindLong(13, entity.getLastAttemptAt());
            statement.bindLong(14, entity.getRetryCount());
         }
      };
      this.updateAdapter = new EntityDeleteOrUpdateAdapter<SessionLogUploadChunkDbModel>() {
         @Override
         protected String createQuery() {
            // id appears in both SET and WHERE, so the row is found by its current id and that
            // column is rewritten with the same value.
            return "UPDATE OR ABORT `session_log_upload_chunks` SET `id` = ?,`last_connection_id` = ?,`session_log_remote_id` = ?,`chunk_index` = ?,`chunk_offset_in_bytes` = ?,`chunk_size_in_bytes` = ?,`checksum` = ?,`url` = ?,`url_expires_at` = ?,`entity_tag` = ?,`upload_status` = ?,`created_at` = ?,`last_attempt_at` = ?,`retry_count` = ? WHERE `id` = ?";
         }

         @Override
         protected void bind(SQLiteStatement statement, SessionLogUploadChunkDbModel entity) {
            statement.bindLong(1, entity.getChunkId());
            statement.bindLong(2, entity.getLastConnectionId());
            statement.bindLong(3, entity.getSessionLogRemoteId());
            statement.bindLong(4, entity.getChunkIndex());
            statement.bindLong(5, entity.getChunkOffsetInBytes());
            statement.bindLong(6, entity.getChunkSizeInBytes());
            statement.bindText(7, entity.getChecksum());
            statement.bindText(8, entity.getUrl());
            statement.bindText(9, entity.getUrlExpiresAt());
            String entityTag = entity.getEntityTag();
            if (entityTag == null) {
               statement.bindNull(10);
            } else {
               statement.bindText(10, entityTag);
            }

            statement.bindText(11, SessionLogChunkDao.this.toDbString(entity.getUploadStatus()));
            statement.bindLong(12, entity.getCreatedAt());
            statement.bindLong(13, entity.getLastAttemptAt());
            statement.bindLong(14, entity.getRetryCount());
            // Parameter 15 feeds WHERE id = ? and repeats the chunk id bound at index 1.
            statement.bindLong(15, entity.getChunkId());
         }
      };
   }

   /**
    * Inserts the whole list through the insertion adapter inside one write transaction.
    */
   public Object insert(List<SessionLogUploadChunkDbModel> chunk, Continuation<? super Unit> $completion) {
      Object result = DBUtil.performSuspending(this.__db, false, true, (connection) -> insertInConnection(this, chunk, connection), $completion);
      // If the coroutine suspended, the marker is passed back unchanged so the caller resumes
      // later; otherwise the work is done and Unit is returned.
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return result;
      }
      return Unit.INSTANCE;
   }

   /**
    * Filters on last_connection_id, not session_log_remote_id, so it removes the chunks of every
    * remote log recorded under that connection.
    */
   public Object deleteChunksByLogId(long lastConnectionId, Continuation<? super Unit> $completion) {
      String _sql = "DELETE FROM session_log_upload_chunks WHERE last_connection_id = ?";
      Object result = DBUtil.performSuspending(this.__db, false, true, (connection) -> deleteChunksByLogIdInConnection(_sql, lastConnectionId, connection), $completion);
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return result;
      }
      return Unit.INSTANCE;
   }

   /** Sets the upload status (its ordinal in SessionLogChunkUploadStatus) of every chunk of the log. */
   public Object updateChunkStatus(long sessionLogRemoteId, int statusCode, Continuation<? super Unit> $completion) {
      String _sql = "UPDATE session_log_upload_chunks SET upload_status = ? WHERE session_log_remote_id = ?";
      // statusCode indexes values() directly. A code below 0 or at least values().length throws
      // ArrayIndexOutOfBoundsException here, before any database work.
      String status = this.toDbString(SessionLogChunkUploadStatus.values()[statusCode]);
      return DBUtil.performSuspending(this.__db, false, true, (connection) -> {
         SQLiteStatement _stmt = connection.prepare(_sql);
         try {
            _stmt.bindText(1, status);
            _stmt.bindLong(2, sessionLogRemoteId);
            _stmt.step();
         } finally {
            _stmt.close();
         }
         return Unit.INSTANCE;
      }, $completion);
   }

   public Object deleteChunksByIds(List<Long> ids, Continuation<? super Unit> $completion) {
      // Adds one placeholder per id, so three ids give "WHERE id IN (?,?,?)"; an empty list gives
      // "IN ()".
      StringBuilder _sql = new StringBuilder("DELETE FROM session_log_upload_chunks WHERE id IN (");
      for (int i = 0; i < ids.size(); i++) {
         _sql.append(i == 0 ? "?" : ",?");
      }
      _sql.append(")");
      return DBUtil.performSuspending(this.__db, false, true, (connection) -> {
         SQLiteStatement _stmt = connection.prepare(_sql.toString());
         try {
            for (int i = 0; i < ids.size(); i++) {
               // SQLite parameters are 1-based, so the id at list position i binds to parameter i
               // + 1.
               _stmt.bindLong(i + 1, ids.get(i));
            }
            _stmt.step();
         } finally {
            _stmt.close();
         }
         return Unit.INSTANCE;
      }, $completion);
   }

   /**
    * Removes every chunk row, whatever its log or status.
    */
   public Object deleteAllChunks(Continuation<? super Unit> $completion) {
      String _sql = "DELETE FROM session_log_upload_chunks";
      Object result = DBUtil.performSuspending(this.__db, false, true, (connection) -> deleteAllChunksInConnection(_sql, connection), $completion);
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return result;
      }
      return Unit.INSTANCE;
   }

   /**
    * Returns every chunk of one remote log in ascending chunk_index order, or an empty list when
    * the log has none.
    */
   public Object getChunksForSession(long sessionLogRemoteId, Continuation<? super List<SessionLogUploadChunkDbModel>> $completion) {
      String _sql = "\n        SELECT * FROM session_log_upload_chunks\n        WHERE session_log_remote_id = ?\n        ORDER BY chunk_index ASC\n        ";
      return DBUtil.performSuspending(this.__db, true, false, (connection) -> getChunksForSessionInConnection(_sql, sessionLogRemoteId, this, connection), $completion);
   }

   /**
    * Returns the chunk at chunkIndex of the given remote log, or null when no row matches.
    */
   public Object getChunk(long sessionLogRemoteID, int chunkIndex, Continuation<? super SessionLogUploadChunkDbModel> $completion) {
      String _sql = "\n        SELECT * FROM session_log_upload_chunks\n        WHERE session_log_remote_id = ? AND chunk_index = ?\n        LIMIT 1\n        ";
      return DBUtil.performSuspending(this.__db, true, false, (connection) -> getChunkInConnection(_sql, sessionLogRemoteID, chunkIndex, this, connection), $completion);
   }

   /**
    * SQLite increments the stored retry_count itself, so no prior read is needed; if no row
    * matches the pair, nothing changes.
    */
   public Object updateUploadAttempts(long sessionLogRemoteId, int chunkIndex, Continuation<? super Unit> $completion) {
      String _sql = "\n            UPDATE session_log_upload_chunks\n            SET retry_count = retry_count + 1\n            WHERE session_log_remote_id = ? AND chunk_index = ?\n        ";
      Object result = DBUtil.performSuspending(this.__db, false, true, (connection) -> updateUploadAttemptsInConnection(_sql, sessionLogRemoteId, chunkIndex, connection), $completion);
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return result;
      }
      return Unit.INSTANCE;
   }

   public Object updateChunkUploadResult(long sessionLogRemoteId, int chunkIndex, SessionLogChunkUploadStatus uploadStatus, String checksum, String url, String expiresAt, String entityTag, long attemptTimestamp, Continuation<? super Unit> $completion) {
      // COALESCE keeps the stored checksum, url and url_expires_at when the matching argument is
      // null, but entity_tag is always overwritten. For example, url = null with entityTag = null
      // keeps the old url and sets entity_tag to NULL.
      String _sql = "\n        UPDATE session_log_upload_chunks\n        SET upload_status = ?,\n            checksum = COALESCE(?, checksum),\n            url = COALESCE(?, url),\n            url_expires_at = COALESCE(?, url_expires_at),\n            entity_tag = ?,\n            last_attempt_at = ?\n        WHERE session_log_remote_id = ?\n        AND chunk_index = ?\n        ";
      Object result = DBUtil.performSuspending(this.__db, false, true, (connection) -> updateChunkUploadResultInConnection(_sql, this, uploadStatus, checksum, url, expiresAt, entityTag, attemptTimestamp, sessionLogRemoteId, chunkIndex, connection), $completion);
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return result;
      }
      return Unit.INSTANCE;
   }

   public Object markUploadingChunksAsFailed(long sessionLogRemoteId, String entityTag, long attemptTimestamp, Continuation<? super Unit> $completion) {
      // Only rows of this remote log still marked 'UPLOADING' change. These quoted literals must
      // equal toDbString's output, or no row will match.
      String _sql = "\n        UPDATE session_log_upload_chunks\n        SET upload_status = 'FAILED',\n            checksum = \"\",\n            entity_tag = ?,\n            last_attempt_at = ?\n        WHERE session_log_remote_id = ?\n        AND upload_status = 'UPLOADING'\n        ";
      Object result = DBUtil.performSuspending(this.__db, false, true, (connection) -> markUploadingChunksAsFailedInConnection(_sql, entityTag, attemptTimestamp, sessionLogRemoteId, connection), $completion);
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return result;
      }
      return Unit.INSTANCE;
   }

   /**
    * Maps each status to its stored text; a null status makes the switch throw
    * NullPointerException.
    */
   private final String toDbString(SessionLogChunkUploadStatus status) {
      switch (status) {
         case PENDING:
            return "PENDING";
         case UPLOADING:
            return "UPLOADING";
         case UPLOADED:
            return "UPLOADED";
         case FAILED:
            return "FAILED";
         default:
            // Any constant not listed above ends here and throws.
            throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * Parses stored status text. Unknown text throws IllegalArgumentException, which fails the
    * whole read containing that row, and null text makes the switch throw NullPointerException.
    */
   private final SessionLogChunkUploadStatus fromDbString(String str) {
      switch (str) {
         case "UPLOADED":
            return SessionLogChunkUploadStatus.UPLOADED;
         case "UPLOADING":
            return SessionLogChunkUploadStatus.UPLOADING;
         case "PENDING":
            return SessionLogChunkUploadStatus.PENDING;
         case "FAILED":
            return SessionLogChunkUploadStatus.FAILED;
         default:
            break;
      }
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
   }

   /**
    * Runs inside the write transaction and takes the DAO as an argument to reach its insertion
    * adapter.
    */
   private static final Unit insertInConnection(SessionLogChunkDao dao, List<SessionLogUploadChunkDbModel> chunk, SQLiteConnection _connection) {
      dao.insertionAdapter.insert(_connection, chunk);
      return Unit.INSTANCE;
   }

   /**
    * Binds in placeholder order: entity tag (NULL when absent), attempt time, then remote log id.
    */
   private static final Unit markUploadingChunksAsFailedInConnection(String sql, String entityTag, long attemptTimestamp, long sessionLogRemoteId, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare(sql);
      try {
         if (entityTag == null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindText(1, entityTag);
         }
         _stmt.bindLong(2, attemptTimestamp);
         _stmt.bindLong(3, sessionLogRemoteId);
         _stmt.step();
      } finally {
         // Closing in finally releases the statement even when binding or stepping throws.
         _stmt.close();
      }
      return Unit.INSTANCE;
   }

   /**
    * Binds the eight placeholders in SQL order. A null checksum, url or expiresAt becomes SQL
    * NULL, which is what lets COALESCE keep the stored value.
    */
   private static final Unit updateChunkUploadResultInConnection(String sql, SessionLogChunkDao dao, SessionLogChunkUploadStatus uploadStatus, String checksum, String url, String expiresAt, String entityTag, long attemptTimestamp, long sessionLogRemoteId, int chunkIndex, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare(sql);
      try {
         // Converts status with the same text mapping the adapters use, so later reads through
         // fromDbString accept it.
         _stmt.bindText(1, dao.toDbString(uploadStatus));
         if (checksum == null) {
            _stmt.bindNull(2);
         } else {
            _stmt.bindText(2, checksum);
         }
         if (url == null) {
            _stmt.bindNull(3);
         } else {
            _stmt.bindText(3, url);
         }
         if (expiresAt == null) {
            _stmt.bindNull(4);
         } else {
            _stmt.bindText(4, expiresAt);
         }
         if (entityTag == null) {
            _stmt.bindNull(5);
         } else {
            _stmt.bindText(5, entityTag);
         }
         _stmt.bindLong(6, attemptTimestamp);
         _stmt.bindLong(7, sessionLogRemoteId);
         _stmt.bindLong(8, chunkIndex);
         _stmt.step();
      } finally {
         _stmt.close();
      }
      return Unit.INSTANCE;
   }

   /**
    * A single step runs the DELETE; it returns no rows.
    */
   private static final Unit deleteAllChunksInConnection(String sql, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare(sql);
      try {
         _stmt.step();
      } finally {
         _stmt.close();
      }
      return Unit.INSTANCE;
   }

   /**
    * The connection id is the only parameter and fills last_connection_id = ?.
    */
   private static final Unit deleteChunksByLogIdInConnection(String sql, long lastConnectionId, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare(sql);
      try {
         _stmt.bindLong(1, lastConnectionId);
         _stmt.step();
      } finally {
         _stmt.close();
      }
      return Unit.INSTANCE;
   }

   /**
    * Looks up column positions by name first, then steps at most once, matching the LIMIT 1 in the
    * SQL. _result stays null when nothing matches.
    */
   private static final SessionLogUploadChunkDbModel getChunkInConnection(String sql, long sessionLogRemoteID, int chunkIndex, SessionLogChunkDao dao, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare(sql);
      SessionLogUploadChunkDbModel _result;
      try {
         _stmt.bindLong(1, sessionLogRemoteID);
         _stmt.bindLong(2, chunkIndex);
         // getColumnIndexOrThrow throws when the result lacks the named column, so a schema
         // mismatch fails here instead of reading the wrong column.
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfLastConnectionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_connection_id");
         int _columnIndexOfSessionLogRemoteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_log_remote_id");
         int _columnIndexOfChunkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chunk_index");
         int _columnIndexOfChunkOffsetInBytes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chunk_offset_in_bytes");
         int _columnIndexOfChunkSizeInBytes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chunk_size_in_bytes");
         int _columnIndexOfChecksum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checksum");
         int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
         int _columnIndexOfUrlExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url_expires_at");
         int _columnIndexOfEntityTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entity_tag");
         int _columnIndexOfUploadStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upload_status");
         int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
         int _columnIndexOfLastAttemptAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_attempt_at");
         int _columnIndexOfRetryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "retry_count");
         _result = null;
         if (_stmt.step()) {
            long _tmpId = _stmt.getLong(_columnIndexOfId);
            long _tmpLastConnectionId = _stmt.getLong(_columnIndexOfLastConnectionId);
            long _tmpSessionLogRemoteId = _stmt.getLong(_columnIndexOfSessionLogRemoteId);
            // chunk_index and retry_count are read as 64-bit values and narrowed to int.
            int _tmpChunkIndex = (int) _stmt.getLong(_columnIndexOfChunkIndex);
            long _tmpChunkOffsetInBytes = _stmt.getLong(_columnIndexOfChunkOffsetInBytes);
            long _tmpChunkSizeInBytes = _stmt.getLong(_columnIndexOfChunkSizeInBytes);
            String _tmpChecksum = _stmt.getText(_columnIndexOfChecksum);
            String _tmpUrl = _stmt.getText(_columnIndexOfUrl);
            String _tmpUrlExpiresAt = _stmt.getText(_columnIndexOfUrlExpiresAt);
            // entity_tag is the only column checked for NULL before reading; the other text
            // columns go straight to getText.
            String _tmpEntityTag = !_stmt.isNull(_columnIndexOfEntityTag) ? _stmt.getText(_columnIndexOfEntityTag) : null;
            // An unrecognised stored status throws here, so the lookup fails instead of returning
            // the chunk.
            SessionLogChunkUploadStatus _tmpUploadStatus = dao.fromDbString(_stmt.getText(_columnIndexOfUploadStatus));
            long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
            long _tmpLastAttemptAt = _stmt.getLong(_columnIndexOfLastAttemptAt);
            int _tmpRetryCount = (int) _stmt.getLong(_columnIndexOfRetryCount);
            _result = new SessionLogUploadChunkDbModel(_tmpId, _tmpLastConnectionId, _tmpSessionLogRemoteId, _tmpChunkIndex, _tmpChunkOffsetInBytes, _tmpChunkSizeInBytes, _tmpChecksum, _tmpUrl, _tmpUrlExpiresAt, _tmpEntityTag, _tmpUploadStatus, _tmpCreatedAt, _tmpLastAttemptAt, _tmpRetryCount);
         }
      } finally {
         _stmt.close();
      }
      return _result;
   }

   /**
    * Uses the same column mapping as getChunkInConnection for every row; row order comes from
    * ORDER BY chunk_index in the SQL.
    */
   private static final List<SessionLogUploadChunkDbModel> getChunksForSessionInConnection(String sql, long sessionLogRemoteId, SessionLogChunkDao dao, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare(sql);
      List _result;
      try {
         _stmt.bindLong(1, sessionLogRemoteId);
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfLastConnectionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_connection_id");
         int _columnIndexOfSessionLogRemoteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_log_remote_id");
         int _columnIndexOfChunkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chunk_index");
         int _columnIndexOfChunkOffsetInBytes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chunk_offset_in_bytes");
         int _columnIndexOfChunkSizeInBytes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chunk_size_in_bytes");
         int _columnIndexOfChecksum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checksum");
         int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
         int _columnIndexOfUrlExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url_expires_at");
         int _columnIndexOfEntityTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "entity_tag");
         int _columnIndexOfUploadStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upload_status");
         int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
         int _columnIndexOfLastAttemptAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_attempt_at");
         int _columnIndexOfRetryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "retry_count");
         _result = new ArrayList<>();

         // step returns true while rows remain and false after the last one, which ends the loop;
         // with no rows the list stays empty.
         while (_stmt.step()) {
            long _tmpId = _stmt.getLong(_columnIndexOfId);
            long _tmpLastConnectionId = _stmt.getLong(_columnIndexOfLastConnectionId);
            long _tmpSessionLogRemoteId = _stmt.getLong(_columnIndexOfSessionLogRemoteId);
            int _tmpChunkIndex = (int) _stmt.getLong(_columnIndexOfChunkIndex);
            long _tmpChunkOffsetInBytes = _stmt.getLong(_columnIndexOfChunkOffsetInBytes);
            long _tmpChunkSizeInBytes = _stmt.getLong(_columnIndexOfChunkSizeInBytes);
            String _tmpChecksum = _stmt.getText(_columnIndexOfChecksum);
            String _tmpUrl = _stmt.getText(_columnIndexOfUrl);
            String _tmpUrlExpiresAt = _stmt.getText(_columnIndexOfUrlExpiresAt);
            String _tmpEntityTag = _stmt.isNull(_columnIndexOfEntityTag) ? null : _stmt.getText(_columnIndexOfEntityTag);
            SessionLogChunkUploadStatus _tmpUploadStatus = dao.fromDbString(_stmt.getText(_columnIndexOfUploadStatus));
            long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
            long _tmpLastAttemptAt = _stmt.getLong(_columnIndexOfLastAttemptAt);
            int _tmpRetryCount = (int) _stmt.getLong(_columnIndexOfRetryCount);
            _result.add(new SessionLogUploadChunkDbModel(_tmpId, _tmpLastConnectionId, _tmpSessionLogRemoteId, _tmpChunkIndex, _tmpChunkOffsetInBytes, _tmpChunkSizeInBytes, _tmpChecksum, _tmpUrl, _tmpUrlExpiresAt, _tmpEntityTag, _tmpUploadStatus, _tmpCreatedAt, _tmpLastAttemptAt, _tmpRetryCount));
         }
      } finally {
         _stmt.close();
      }
      return _result;
   }

   /**
    * Binds the remote log id, then the chunk index, to the two WHERE placeholders.
    */
   private static final Unit updateUploadAttemptsInConnection(String sql, long sessionLogRemoteId, int chunkIndex, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare(sql);
      try {
         _stmt.bindLong(1, sessionLogRemoteId);
         _stmt.bindLong(2, chunkIndex);
         _stmt.step();
      } finally {
         _stmt.close();
      }
      return Unit.INSTANCE;
   }

   static {
      $stable = 8;
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Empty because this class converts status itself through toDbString and fromDbString.
       */
      public final List getRequiredConverters() {
         return CollectionsKt.emptyList();
      }
   }
}
