/*
 * Drives the dynamic rule's local port presenter through a view that logs each call, including the
 * wizard data it is shown. attached builds the presenter around a given wizard data object, drains
 * the main looper and clears the log, so assertions see only calls made after attach. checkPort
 * gives only enable or disable signals, while applyPortAndAddress writes into the shared data
 * object and shows it. The test reads that object back to see what was stored. After each
 * presenter call the main looper is idled so posted view calls land before asserting.
 */
package com.server.auditor.ssh.client.presenters.portforwardingwizard

import android.os.Looper
import com.server.auditor.ssh.client.contracts.portforwardingwizard.PortForwardingWizardFormView
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The dynamic rule's local port step: the typed port is checked (1-65535) and only an all-digit
 * port that makes a number goes into the wizard data, which is then handed on.
 */
@RunWith(RobolectricTestRunner::class)
class SetUpPortForwardingRulePortStepTest {

    /**
     * Records every view call as a string, with the port and bind address for showWizardData, so
     * order and values can be asserted together.
     */
    private class RecordingView : PortForwardingWizardFormView {
        val calls = mutableListOf<String>()
        override fun initView() { calls += "initView" }
        override fun showWizardData(data: PortForwardingWizardData) { calls += "showWizardData ${data.localPortNumber} ${data.bindAddress}" }
        override fun showProgress() { calls += "showProgress" }
        override fun hideProgress() { calls += "hideProgress" }
        override fun setButtonEnabled(enabled: Boolean) { calls += "setButtonEnabled $enabled" }
    }

    private fun attached(data: PortForwardingWizardData): Pair<PortForwardingDynamicRuleLocalPortPresenter, RecordingView> {
        val presenter = PortForwardingDynamicRuleLocalPortPresenter(data)
        val view = RecordingView()
        presenter.attachView(view)
        // Idling before clearing makes calls that attach posts to the main thread land now, so
        // they are cleared too.
        shadowOf(Looper.getMainLooper()).idle()
        view.calls.clear()
        return presenter to view
    }

    @Test
    fun portsInRangeEnableTheButtonAndOthersDisableIt() {
        val (presenter, view) = attached(PortForwardingWizardData(2))
        presenter.checkPort("1080")
        shadowOf(Looper.getMainLooper()).idle()
        // 1080 lies within 1-65535, so the button is enabled and progress hidden.
        assertEquals(listOf("setButtonEnabled true", "hideProgress"), view.calls)

        // 0 is below the range, 65536 above it, "80a" is not all digits and the empty string has
        // no digits. Each ends with the button disabled.
        for (port in listOf("0", "65536", "80a", "")) {
            view.calls.clear()
            presenter.checkPort(port)
            shadowOf(Looper.getMainLooper()).idle()
            // The port is the assertion message, so a failure names the input that broke it.
            assertEquals(port, listOf("showProgress", "setButtonEnabled false"), view.calls)
        }
    }

    @Test
    fun onlyAnAllDigitPortGoesIntoTheWizardData() {
        val data = PortForwardingWizardData(2)
        val (presenter, view) = attached(data)

        // An empty or overlong port is refused as well, without failing on the main thread.
        val crashes = mutableListOf<Throwable>()
        // Exceptions thrown on the main looper are collected instead of ending the test. The
        // handler is put back in finally so later tests keep the normal one.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // "99999999999" is all digits but larger than an Int holds, so it makes no number and
            // must be refused like the others.
            for (port in listOf("80a", "", "99999999999")) {
                presenter.applyPortAndAddress(port, "127.0.0.1")
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(port, emptyList<String>(), view.calls)
                // The data keeps its initial port 0 after each refused input.
                assertEquals(0, data.localPortNumber)
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)

        presenter.applyPortAndAddress("1080", "127.0.0.1")
        shadowOf(Looper.getMainLooper()).idle()
        // A valid port is shown once with both values, and both are written into the same data
        // object the presenter was built with.
        assertEquals(listOf("showWizardData 1080 127.0.0.1"), view.calls)
        assertEquals(1080, data.localPortNumber)
        assertEquals("127.0.0.1", data.bindAddress)
    }
}
