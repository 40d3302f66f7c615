package com.server.auditor.ssh.client.adapters

/** A plain notice of the feed (rooted device, crypto migration, changelog): its text, time, read mark and action. */
data class NotificationItemModel(
    val id: Int,
    val title: String?,
    val description: String?,
    val time: String,
    val isRead: Boolean,
    val action: String?,
    val buttonText: String?,
) : NotificationAdapterItem
