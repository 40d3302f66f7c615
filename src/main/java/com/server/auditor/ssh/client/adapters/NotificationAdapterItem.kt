package com.server.auditor.ssh.client.adapters

/** A row of the notifications feed: a plain notice, or a team member's request with their avatar. */
sealed interface NotificationAdapterItem
