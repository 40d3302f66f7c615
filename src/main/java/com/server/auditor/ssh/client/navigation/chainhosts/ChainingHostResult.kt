package com.server.auditor.ssh.client.navigation.chainhosts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The chain the chain editor hands back to the host editor: the SSH config and the chained hosts' ids. */
@Parcelize
data class ChainingHostResult(
    val firstId: Long?,
    val chainList: List<Long>,
) : Parcelable
