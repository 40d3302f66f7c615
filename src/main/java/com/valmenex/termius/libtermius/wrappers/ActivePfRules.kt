/*
 * Loads the port-forwarding rule items for the given session ids and keeps only the ones marked
 * active.
 */
package com.valmenex.termius.libtermius.wrappers

import com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem
import app.di.ServiceContainer

fun activePfRules(pfSessionIds: List<Int>): List<PFRuleViewItem> =
    ServiceContainer.instance.pfRulesDBAdapter.getItemsForBaseAdapter(pfSessionIds)
        .filter { it.isActive }
