package preview

/**
 * The sort key of a file's kind: its extension in lower case, empty when the name has none
 * (a leading dot alone, as in ".bashrc", is not an extension).
 */
object FileExtensionNormalizer {
    fun normalize(fileName: String): String {
        val dot = fileName.lastIndexOf('.')
        return if (dot > 0) fileName.substring(dot + 1).lowercase() else ""
    }
}
