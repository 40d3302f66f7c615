/*
 * Keeps one sync revision string in the app's non-sensitive preferences under a fixed key:
 * setRevision writes it and getRevision reads it back.
 */
package app.sessionlogs;

import android.content.SharedPreferences;

import app.di.AppPreferences;

public final class SessionLogRevisionStore {
   /**
    * A typed null default, so getRevision returns null when no revision has been saved.
    */
   private static final Void NO_DEFAULT = null;
   private final AppPreferences insensitiveKeyValueRepository;
   public static final SessionLogRevisionStore.Companion Companion = new SessionLogRevisionStore.Companion();
   public static final int $stable;

   static {
      $stable = 8;
   }

   public SessionLogRevisionStore(AppPreferences insensitiveKeyValueRepository) {
      this.insensitiveKeyValueRepository = insensitiveKeyValueRepository;
   }

   public final String getRevision() {
      return this.insensitiveKeyValueRepository.getString("HISTORY_SYNC_REVISION_KEY", (String) (Object) NO_DEFAULT);
   }

   public final void setRevision(String revision) {
      SharedPreferences.Editor editor = this.insensitiveKeyValueRepository.edit();
      editor.putString("HISTORY_SYNC_REVISION_KEY", revision);
      // apply updates the in-memory preferences at once and writes to disk in the background, so
      // setRevision returns before the value is persisted.
      editor.apply();
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
