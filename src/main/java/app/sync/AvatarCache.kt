package app.sync

import android.content.Context
import android.net.Uri
import io.sentry.instrumentation.file.SentryFileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.logging.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class AvatarCache {
    private suspend fun ensureAvatarDirectory(context: Context): File? {
    	return withContext(Dispatchers.IO) {
	    	try {
	    		return@withContext File(context.cacheDir, AVATARS_DIR_NAME).let { avatarDir ->
					if (!fileExists(avatarDir)) {
					   avatarDir.mkdirs()
					   avatarDir
				    } else {
					    avatarDir
				    }
			    }
			} catch (e: NullPointerException) {
	    		/**
				 * From the [File] constructor.
				 *
				 * @param  parent
				 *         The parent abstract path name
				 *
				 * @param  child
				 *         The child pathname string
				 *
	    		 * @throws  NullPointerException
				 *          If <code>child</code> is {@code null}
					 */
				Logger.log("Cannot create the avatar directory because of: %s".format(e))
			} catch (e: SecurityException) {
	    		/**
				 * From [File.mkdirs]
				 *
				 * @throws SecurityException
				 *         If a security manager exists and its {@link
				 * java.lang.SecurityManager#checkRead(String)}
				 *         method does not permit verification of the existence of the
				 *         named directory and all necessary parent directories; or if
				 *         the {@link java.lang.SecurityManager#checkWrite(String)}
				 *         method does not permit the named directory and all necessary
				 *         parent directories to be created
				 *
				 * From [File.exists]
				 *
				 * @throws  SecurityException
				 *          If a security manager exists and its <code>{@link
				 *          java.lang.SecurityManager#checkRead(java.lang.String)}</code>
				 *          method denies read access to the file
				 */
			    Logger.log("Cannot create the avatar directory because of: %s".format(e))
		    }
		    // Reached only after one of the exceptions above was logged; callers treat null as "no
		    // cache directory".
		    null
    	}
    }

	private fun newAvatarFile(avatarDir: File, fileName: String): File? {
		return try {
			File(avatarDir, fileName)
		} catch (e: NullPointerException) {
			/**
			 * From the [File] constructor.
			 *
			 * @param  parent
			 *         The parent abstract path name
			 *
			 * @param  child
			 *         The child pathname string
			 *
			 * @throws  NullPointerException
			 *          If <code>child</code> is {@code null}
			 */
			Logger.log("Cannot create the avatar file because of: %s".format(e))
			null
		}
	}

	/**
	 * Each user id maps to exactly one file, for example user 42 maps to "42.jpg", so caching
	 * again for the same id overwrites the earlier avatar.
	 */
	private fun avatarFileName(userId: Long): String = "$userId.jpg"

	private fun fileExists(avatarDir: File): Boolean {
		return try {
			avatarDir.exists()
		} catch (e: SecurityException) {
			/**
			 * From [File.exists]
			 *
			 * @throws  SecurityException
			 *          If a security manager exists and its <code>{@link
			 *          java.lang.SecurityManager#checkRead(java.lang.String)}</code>
			 *          method denies read access to the file
			 */
			Logger.log("Cannot check if the user avatar file exists because of: %s".format(e))
			// If the check is denied, the path is treated as absent; for the directory this leads
			// to a mkdirs call rather than a failure.
			false
		}
	}

	// Returns true when the file has content.
	private fun isFileEmpty(avatarFile: File): Boolean {
		val length = try {
			avatarFile.length()
		} catch (e: SecurityException) {
			/**
			 * From [File.length]
			 *
			 * @throws  SecurityException
			 *          If a security manager exists and its <code>{@link
			 *          java.lang.SecurityManager#checkRead(java.lang.String)}</code>
			 *          method denies read access to the file
			 */
			Logger.log("Cannot check if the user avatar file is empty because of: %s".format(e))
			// Returning false here makes an unreadable length look like an empty file, so the
			// caller treats the avatar as absent.
			return false
		}
		return length > 0
	}

	private suspend fun writeAvatarBytes(file: File, bytes: ByteArray): Boolean {
		return withContext(Dispatchers.IO) {
			try {
				// FileOutputStream truncates any existing file, so each write fully replaces the
				// previous avatar for that user; `use` closes the stream even if the write throws.
				SentryFileOutputStream.Factory.create(FileOutputStream(file), file).use {
					it.write(bytes)
					it.flush()
				}
				true
			} catch (e: IOException) {
				Logger.log("Cannot cache user avatar bytes to the file because of: %s".format(e))
				false
			}
		}
	}

    suspend fun cacheAvatar(context: Context, userId: Long, bytes: ByteArray): Boolean {
	    val avatarFileName = avatarFileName(userId)
	    val avatarsDir = ensureAvatarDirectory(context) ?: return false
	    val avatarFile = newAvatarFile(avatarsDir, avatarFileName) ?: return false
	    return writeAvatarBytes(avatarFile, bytes)
    }

    /**
     * This calls ensureAvatarDirectory first, so a missing directory is created and then deleted
     * again, and the result still reports whether the deletion succeeded.
     */
    suspend fun deleteAvatarDirectory(context: Context): Boolean = withContext(Dispatchers.IO) {
	    ensureAvatarDirectory(context)?.deleteRecursively() ?: false
    }

	/**
	 * This blocks the calling thread until the IO work finishes, so it is for callers outside a
	 * coroutine and must not run on the main thread.
	 */
	fun deleteAvatarDirectoryBlocking(context: Context): Boolean = runBlocking {
		withContext(Dispatchers.IO) {
			ensureAvatarDirectory(context)?.deleteRecursively() ?: false
		}
	}

	suspend fun deleteAvatar(context: Context, userId: Long): Boolean {
		val avatarFileName = avatarFileName(userId)
		val avatarsDir = ensureAvatarDirectory(context) ?: return false
		val avatarFile = newAvatarFile(avatarsDir, avatarFileName)
		return try {
			withContext(Dispatchers.IO) {
				// A null file or a file that does not exist both give false, so false does not
				// tell whether an avatar was ever cached.
				avatarFile?.delete() ?: false
			}
		} catch (e: SecurityException) {
			/**
			 * From [File.delete]
			 * @throws SecurityException
			 *         If a security manager exists and its {@link
			 * java.lang.SecurityManager#checkDelete} method denies
			 *         delete access to the file
			 */
			Logger.log("Cannot delete the user avatar file because of: %s".format(e))
			false
		} catch (e: IOException) {
			Logger.log("Cannot delete the user avatar file because of: %s".format(e))
			false
		}
	}

	suspend fun findAvatarUri(context: Context, userId: Long): Uri? {
	    val avatarFileName = avatarFileName(userId)
	    val avatarsDir = ensureAvatarDirectory(context) ?: return null
	    val avatarFile = newAvatarFile(avatarsDir, avatarFileName) ?: return null
	    if (!fileExists(avatarFile)) {
			return null
	    }
	    // A zero-length file counts as missing, so a partly written or truncated avatar is never
	    // handed out; a length that cannot be read is treated the same way.
	    if (!isFileEmpty(avatarFile)) {
	    	return null
	    }
	    return Uri.fromFile(avatarFile)
    }

	/**
	 * This blocks the caller for the directory check and file lookups; suspend callers should use
	 * findAvatarUri instead.
	 */
	fun findAvatarUriBlocking(context: Context, userId: Long): Uri? = runBlocking {
		findAvatarUri(context, userId)
	}

	/** The cached avatar of a user, as the settings' account row asks for it (blocking). */
	fun getAvatarUri(context: Context, userId: Int): Uri? = findAvatarUriBlocking(context, userId.toLong())

	companion object
}

private const val AVATARS_DIR_NAME = "termius_team_avatars"
