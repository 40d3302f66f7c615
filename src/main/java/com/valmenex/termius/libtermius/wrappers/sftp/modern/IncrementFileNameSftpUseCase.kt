package com.valmenex.termius.libtermius.wrappers.sftp.modern

/**
 * The next candidate for a name that is taken: "notes.txt" becomes "notes (1).txt", "notes (1).txt"
 * becomes "notes (2).txt", a folder "docs" becomes "docs (1)". Only the last path segment changes.
 */
class IncrementFileNameSftpUseCase {
    operator fun invoke(fileName: String?): String {
        if (fileName == null) return ""
        val directory = fileName.substringBeforeLast('/', "")
        val name = fileName.substringAfterLast('/')
        val dot = name.lastIndexOf('.')
        val (base, extension) = if (dot > 0) name.substring(0, dot) to name.substring(dot) else name to ""
        val match = COUNTER.find(base)
        val next = match?.let { "${base.substring(0, it.range.first)} (${it.groupValues[1].toInt() + 1})" } ?: "$base (1)"
        val newName = next + extension
        return if (fileName.contains('/')) "$directory/$newName" else newName
    }

    private companion object {
        val COUNTER = Regex(" \\((\\d+)\\)$")
    }
}
