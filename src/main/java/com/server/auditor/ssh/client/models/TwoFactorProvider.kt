package com.server.auditor.ssh.client.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A two-factor provider the account can enable: its id, picture, name and description. */
data class TwoFactorProvider(
    val id: Long,
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
)
