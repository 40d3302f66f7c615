/*
 * Splits a session log file into consecutive byte ranges for upload, one SessionLogChunk per
 * range, using only the file's length.
 */
package app.sessionlogs;

import app.sessionlog.SessionLogChunk;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class SessionLogChunker {
   public static final SessionLogChunker.Companion Companion = new SessionLogChunker.Companion();

   public final List splitIntoChunks(File sessionLogFile) {
      long totalSize = sessionLogFile.length();
      List chunks = new ArrayList<>();
      long offset = 0L;
      // Indices start at 1. For example, a 12 MiB file gives (1, 5 MiB, offset 0), (2, 5 MiB,
      // offset 5 MiB) and (3, 2 MiB, offset 10 MiB); an empty file gives an empty list.
      int chunkIndex = 1;

      while (offset < totalSize) {
         // Chunks are at most 5 MiB; the last one takes the remainder.
         long actualChunkSize = Math.min(5242880L, totalSize - offset);
         chunks.add(new SessionLogChunk(chunkIndex, actualChunkSize, offset));
         offset += actualChunkSize;
         chunkIndex++;
      }

      return chunks;
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
