package sftp

/**
 * Remote SFTP paths always use "/".
 */
object SftpPaths {
    fun join(parent: String, name: String): String =
        if (parent.endsWith("/")) parent + name else "$parent/$name"
}
