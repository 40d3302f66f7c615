package com.valmenex.termius.libtermius.wrappers.sftp.modern

/**
 * What a transfer does when its target already exists: ask the user, overwrite it, write under a
 * new name, or give up.
 */
enum class ConflictResolve {
    Ask,
    Overwrite,
    Rename,
    Cancel
}
