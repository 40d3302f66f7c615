package app.di

import java.io.File

/** Files in one of the app's private folders. */
class AppFilesStore(private val dir: File) {

    /** Creates the empty file at [path] under the folder; an existing file stays as it is. */
    fun createFile(path: String): Boolean = File(dir, path.trimStart('/')).createNewFile()
}
