package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.IdentityEditorView
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `SshConfigEditorPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = SshConfigEditorViewState()
}

/**
 * Replays the SSH config editor's calls to its view, the last call of each method kept (by tag:
 * the commands are all of one class); the sheets and the SSH ID parameters it opens and closes, once.
 */
class SshConfigEditorViewState private constructor(private val self: Array<SshConfigEditorViewState?>) :
    MvpViewState<IdentityEditorView>(), IdentityEditorView by forwarder(self) {

    constructor() : this(arrayOfNulls(1))

    init {
        self[0] = this
    }

    internal fun command(method: Method, args: Array<Any?>): Any? {
        val once = method.name in setOf("showEnvironmentEditor", "editEnvironmentVariable", "closeEnvironmentEditor", "applySettings")
        val command = object : ViewCommand<IdentityEditorView>(
            method.toString(), if (once) OneExecutionStateStrategy::class.java else AddToEndSingleTagStrategy::class.java
        ) {
            override fun apply(view: IdentityEditorView) {
                method.invoke(view, *args)
            }
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return null
        views.forEach(command::apply)
        viewCommands.afterApply(command)
        return null
    }
}

/** The view calls, each handed to [self]'s command. */
private fun forwarder(self: Array<SshConfigEditorViewState?>): IdentityEditorView =
    Proxy.newProxyInstance(IdentityEditorView::class.java.classLoader, arrayOf(IdentityEditorView::class.java)) { _, method, args ->
        self[0]!!.command(method, args ?: emptyArray())
    } as IdentityEditorView
