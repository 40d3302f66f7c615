package com.server.auditor.ssh.client.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A vault entity named by its local id and its model class, as handed to the team vault setup. */
@Parcelize
data class TypedEntityIdentifier(val id: Long, val type: Class<*>) : Parcelable
