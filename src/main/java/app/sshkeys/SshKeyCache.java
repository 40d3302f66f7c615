/*
 * Builds a cache directory path under external storage once, when the class loads. clearCache
 * removes the files inside that directory and then the directory itself.
 */
package app.sshkeys;

import android.os.Environment;

import java.io.File;

public abstract class SshKeyCache {
    private static final String cacheDirPath;

    static {
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory());
        String str = File.separator;
        sb.append(str);
        sb.append("ShellApp");
        sb.append(str);
        sb.append("SshKeys");
        sb.append(str);
        sb.append("Cache");
        cacheDirPath = sb.toString();
    }

    public static void clearCache() {
        String[] list;
        File file = new File(cacheDirPath);
        if (file.isDirectory()) {
            list = file.list();
            if (list == null) {
                return;
            }
            for (int i = 0; i < list.length; i++) {
                // Only direct children are deleted. A non-empty subdirectory fails to delete, and
                // then the final directory delete fails too.
                new File(file, list[i]).delete();
            }
        }
        file.delete();
    }
}
