package com.server.auditor.ssh.client.utils.sort

/**
 * The orders an SFTP file list can be sorted in.
 */
enum class SftpSortType {
    ByNameAscending,
    ByNameDescending,
    ByDateNewestToOldest,
    ByDateOldestToNewest,
    BySizeSmallestToLargest,
    BySizeLargestToSmallest,
    ByKindAscending,
    ByKindDescending,
}
