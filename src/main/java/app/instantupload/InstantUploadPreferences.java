/*
 * Reads and writes the remote directory for instant file upload under one preference key. Reading
 * falls back to "/tmp" both when the key is absent and when the store returns null.
 */
package app.instantupload;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.di.AppPreferences;

public final class InstantUploadPreferences {

    @NonNull
    private final AppPreferences repository;

    public InstantUploadPreferences(@NonNull AppPreferences insensitiveKeyValueRepository) {
        this.repository = insensitiveKeyValueRepository;
    }

    @NonNull
    public String getRemoteDirectory() {
        String remoteDirectory = this.repository.getString("key_instant_file_upload_remote_directory", "/tmp");
        return remoteDirectory == null ? "/tmp" : remoteDirectory;
    }

    public void setRemoteDirectory(@NonNull String remoteDirectory) {
        SharedPreferences.Editor editor = this.repository.edit();
        // An empty path removes the key instead of storing "", so the next read returns "/tmp".
        if (remoteDirectory.length() > 0) {
            editor.putString("key_instant_file_upload_remote_directory", remoteDirectory);
        } else {
            editor.remove("key_instant_file_upload_remote_directory");
        }
        editor.apply();
    }
}
