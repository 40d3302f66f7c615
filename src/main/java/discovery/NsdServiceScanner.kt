/*
 * Scans the local network for a list of DNS-SD service types one after another and forwards each
 * service that resolves to one caller-supplied discovery listener. start stores the listener and
 * the types, then startServiceScan holds a multicast lock while a ServiceResolver runs discovery
 * for the type at currentIndex. The resolver reports back through onFinished or onError. Finishing
 * releases the lock and moves on to the next type, and after the last type the listener gets
 * onDiscoveryStopped. An error releases the lock but does not advance, so any remaining types are
 * not scanned.
 */
package discovery

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiManager
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class NsdServiceScanner(context: Context) {

    private val nsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager
    private val wifiManager =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private var listener: NsdManager.DiscoveryListener? = null
    /**
     * Index in serviceTypes of the type being scanned; only onScanFinished advances it.
     */
    private var currentIndex = 0
    /**
     * Resolvers in the order they started; each finish or error removes the oldest entry, not
     * necessarily the one that reported.
     */
    private var activeResolvers = arrayListOf<ServiceResolver>()
    private val serviceTypes = arrayListOf<String>()

    private fun startServiceScan(serviceType: String) {
        val multicastLock = wifiManager.createMulticastLock("multicastLock")
        // With reference counting every acquire needs its own release; each scan makes a fresh
        // lock and releases it in whichever callback runs.
        multicastLock.setReferenceCounted(true)

        val onError = { code: Int ->
            handleScanError(multicastLock, serviceType, code)
        }

        val onAllFinished = {
            onScanFinished(serviceType, multicastLock)
        }

        multicastLock.acquire()
        startResolver(serviceType, onAllFinished, onError)
    }

    private fun handleScanError(
        multicastLock: WifiManager.MulticastLock,
        serviceType: String,
        code: Int
    ) {
        multicastLock.release()
        Timber.d("service $serviceType error code $code")
        // The emptiness check keeps removeAt(0) from throwing when no resolver is tracked.
        if (activeResolvers.isNotEmpty()) {
            activeResolvers.removeAt(0)
        }
    }

    private fun onScanFinished(serviceType: String, multicastLock: WifiManager.MulticastLock) {
        Timber.d("finished service $serviceType")
        multicastLock.release()
        currentIndex++
        if (serviceTypes.size > currentIndex) {
            val nextServiceType = serviceTypes[currentIndex]
            startServiceScan(nextServiceType)
        } else {
            listener?.onDiscoveryStopped("")
        }
        if (activeResolvers.isNotEmpty()) {
            activeResolvers.removeAt(0)
        }
    }

    private fun startResolver(
        serviceType: String,
        onFinished: () -> Unit,
        onError: (Int) -> Unit
    ) {
        // No resolver is created while no listener has been set.
        listener?.also { listener ->
            ServiceResolver(nsdManager, serviceType, listener, onFinished, onError).apply {
                startDiscovery()
                activeResolvers.add(this)
            }
        }
    }

    fun start(listener: NsdManager.DiscoveryListener, sshServiceType: List<String>) {
        this.listener = listener
        serviceTypes.clear()
        serviceTypes.addAll(sshServiceType)
        // first() throws NoSuchElementException on an empty list, so at least one service type is
        // required.
        startServiceScan(this.serviceTypes.first())
    }

    /**
     * Runs one discovery session for one service type and collects the services found by name.
     * Once discovery stops, it resolves them one at a time and then calls onFinished.
     */
    internal class ServiceResolver(
        private val nsdManager: NsdManager,
        private val serviceType: String,
        private val discoveryListener: NsdManager.DiscoveryListener,
        private val onFinished: () -> Unit,
        private val onError: (Int) -> Unit
    ) {
        /**
         * Counts resolve failures over the resolver's whole life; once it passes 50, discovery is
         * stopped again.
         */
        private var restartCount = 0
        private var scopeJob = SupervisorJob()
        private val scope = CoroutineScope(Dispatchers.Default + scopeJob)

        /**
         * Keyed by service name, so a service found twice is kept once and the later info replaces
         * the earlier.
         */
        private var resolvedServices = hashMapOf<String, NsdServiceInfo>()
        private val scanListener = object : NsdManager.DiscoveryListener {
            // Cancels any pending restart and stops discovery after the given delay
            private fun scheduleRestart(delayTime: Int = 4000) {
                // Cancelling first keeps only the newest timer alive, so discovery stops 4 s after
                // the last service found, or 15 s after start if none turns up.
                scopeJob.cancelChildren()
                scope.launch {
                    delay(delayTime.toLong())
                    stopDiscovery()
                    scopeJob.cancelChildren()
                }
            }

            override fun onDiscoveryStarted(regType: String) {
                discoveryListener.onDiscoveryStarted(regType)
                scheduleRestart(15000)
            }

            override fun onServiceFound(service: NsdServiceInfo) {
                Timber.d("onServiceFound $service")
                scheduleRestart()
                resolvedServices[service.serviceName] = service
            }

            override fun onDiscoveryStopped(serviceType: String) {
                // A pending stop timer is no longer needed once discovery has stopped.
                scopeJob.cancelChildren()
                if (resolvedServices.isEmpty()) {
                    onFinished()
                    return
                }
                scope.launch {
                    // Each resolve suspends until its callback resumes it, so services are
                    // resolved strictly in turn and onFinished runs only after every one has
                    // reported.
                    resolvedServices.values.forEach { serviceInfo ->
                        suspendCancellableCoroutine<NsdServiceInfo> { cont ->
                            resolveService(
                                serviceInfo,
                                object : NsdManager.ResolveListener {
                                    override fun onResolveFailed(
                                        serviceInfo: NsdServiceInfo,
                                        errorCode: Int
                                    ) {
                                        restartCount++
                                        if (restartCount > 50) {
                                            stopDiscovery()
                                        }
                                        // A failed service still resumes the loop so the rest get
                                        // resolved; it is just not forwarded to the listener.
                                        cont.resume(serviceInfo)
                                    }

                                    override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
                                        discoveryListener.onServiceFound(serviceInfo)
                                        cont.resume(serviceInfo)
                                    }
                                }
                            )
                        }
                    }
                    onFinished()
                }
            }

            override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                // Discovery is stopped first, ignoring any exception, and then the error code goes
                // to the scanner.
                try {
                    nsdManager.stopServiceDiscovery(this)
                } catch (ignore: Exception) {
                }
                onError(errorCode)
            }

            override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
                try {
                    nsdManager.stopServiceDiscovery(this)
                } catch (ignore: Exception) {
                }
                onError(errorCode)
            }

            override fun onServiceLost(service: NsdServiceInfo) {
                Timber.d("onServiceLost $service")
            }
        }

        private fun resolveService(info: NsdServiceInfo, listener: NsdManager.ResolveListener) {
            nsdManager.resolveService(info, listener)
        }

        private fun stopDiscovery() {
            try {
                nsdManager.stopServiceDiscovery(scanListener)
            } catch (ignore: Exception) {
            }
        }

        fun startDiscovery() {
            nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, scanListener)
        }
    }

    companion object
}
