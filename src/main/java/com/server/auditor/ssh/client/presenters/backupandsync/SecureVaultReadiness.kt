package com.server.auditor.ssh.client.presenters.backupandsync

import com.server.auditor.ssh.client.models.ExpiredSubscriptionScreenType
import promo.ExpiredSubscriptionTypeInteractor

/**
 * The secure vault can be used: no expired subscription is stored for the account.
 */
internal fun ExpiredSubscriptionTypeInteractor.isSecureVaultReady(): Boolean =
    getScreenType() == ExpiredSubscriptionScreenType.UndefinedType
