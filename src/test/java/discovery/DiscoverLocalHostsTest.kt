/*
 * Drives ServiceDiscoverer through Robolectric's NsdManager shadow by calling the listeners it
 * registered. The test reports an SSH service and stops that scan. It then answers the resolve
 * request with an address and port, and checks the line the screen's listener got. Last, it waits
 * for a scan of the next type.
 */
package discovery

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress

/**
 * Discovery looks for SSH services first; what it found is resolved (address and port) once
 * the scan of that type ends and handed to the screen's listener, then the next type is scanned.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverLocalHostsTest {

    /**
     * Polls up to 200 times, 20 ms apart (about 4 s), because the resolve and the next scan need
     * not be registered when the preceding call returns.
     */
    private fun <T : Any> waitFor(what: () -> T?): T {
        repeat(200) {
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun foundSshServiceIsResolvedForTheScreenThenTheNextTypeIsScanned() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val found = mutableListOf<String>()
        ServiceDiscoverer(context).startDiscovery(object : NsdManager.DiscoveryListener {
            override fun onDiscoveryStarted(serviceType: String) {}
            override fun onServiceFound(info: NsdServiceInfo) { found.add("${info.serviceName} ${info.host.hostAddress}:${info.port}") }
            override fun onDiscoveryStopped(serviceType: String) {}
            override fun onServiceLost(info: NsdServiceInfo) {}
            override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {}
            override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {}
        })
        val nsd = shadowOf(context.getSystemService(NsdManager::class.java))

        // single() fails unless exactly one SSH scan is registered.
        val scan = nsd.getDiscoveryListeners("_ssh._tcp")!!.single()
        val service = NsdServiceInfo().apply { serviceName = "raspberry"; serviceType = "_ssh._tcp" }
        scan.onServiceFound(service)
        // Ending the SSH scan is what lets the found service be resolved.
        scan.onDiscoveryStopped("_ssh._tcp")

        // The resolve listener is looked up by the same NsdServiceInfo that was reported as found.
        val resolver = waitFor { nsd.getResolveListeners(service)?.firstOrNull() }
        resolver.onServiceResolved(NsdServiceInfo().apply {
            serviceName = "raspberry"
            host = InetAddress.getByName("192.168.1.20")
            port = 22
        })

        // Exactly one entry, and it carries the resolved address and port.
        assertEquals(listOf("raspberry 192.168.1.20:22"), found)
        // Times out with an AssertionError unless an "_ipp._tcp" scan starts.
        waitFor { nsd.getDiscoveryListeners("_ipp._tcp")?.firstOrNull() }
    }
}
