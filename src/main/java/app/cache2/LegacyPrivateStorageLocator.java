/*
 * Resolves a directory named private inside the app's files directory. It only builds the File
 * path and neither creates nor checks the directory.
 */
package app.cache2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class LegacyPrivateStorageLocator {
    public static final LegacyPrivateStorageLocator instance = new LegacyPrivateStorageLocator();

    private LegacyPrivateStorageLocator() {
    }

    public final File getPrivateDirectory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String filesAbsolutePath = context.getFilesDir().getAbsolutePath();

        return new File(filesAbsolutePath + "/private");
    }
}
