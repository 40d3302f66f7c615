/*
 * Wraps EndOfTrialActivity.navigationEntry as a one-argument function that turns an
 * EndOfTrialRoute into its NavEntry. The base class holds the receiver, the owner class, the
 * method name and the JVM signature.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute

import androidx.navigation3.runtime.NavEntry

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to EndOfTrialActivity.navigationEntry on the given activity.
internal class NavEntryFunction(
    instance: Any
) : FunctionReferenceImpl(1, instance, EndOfTrialActivity::class.java, "navigationEntry", "navigationEntry(Lcom/server/auditor/ssh/client/ui/chooseplan/data/EndOfTrialRoute;)Landroidx/navigation3/runtime/NavEntry;", 0), (EndOfTrialRoute) -> Any? {
    /**
     * Casts the stored receiver, so an instance that is not an EndOfTrialActivity fails here with
     * ClassCastException.
     */
    override fun invoke(route: EndOfTrialRoute): NavEntry<EndOfTrialRoute> {
        return (receiver as EndOfTrialActivity).navigationEntry(route)
    }
}
