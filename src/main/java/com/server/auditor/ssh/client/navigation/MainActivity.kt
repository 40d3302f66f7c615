package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di.ServiceContainer
import app.launch.NetworkMonitor
import app.theme.TermiusThemeKt
import com.server.auditor.ssh.client.app.TermiusStorage
import app.ui.vaults.VaultsScreen
import com.server.auditor.ssh.client.navigation.ui.compose.hostsDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.portForwardingDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.keychainDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.snippetsDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem

/** The launcher activity: its content is the program's home screen. */
class MainActivity : AppCompatActivity() {

    /** Starts a sync when the network comes back while this screen is in front. */
    private var networkMonitor: NetworkMonitor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val storage = TermiusStorage.getInstance()
        networkMonitor = NetworkMonitor(this, storage.connectionManager, storage, ServiceContainer.getInstance().syncServiceHelper)
            .also { it.startNetworkMonitoring() }
        // Opens the end-of-trial flow while this screen is in front and the subscription has expired.
        app.state.LifecycleObserversKt.attachObserver(this)
        setContent {
            // The app's theme (colours, typography, keyboard observer); dark or light as the system is.
            @Suppress("UNCHECKED_CAST")
            TermiusThemeKt.TermiusTheme(false, homeContent as Function2<Composer, Int, Unit>, currentComposer, 0, 1)
        }
    }

    override fun onDestroy() {
        networkMonitor?.stopNetworkMonitoring()
        networkMonitor = null
        super.onDestroy()
    }

    private val homeContent: @Composable () -> Unit = {
        val navController = rememberNavController()
        NavHost(navController, startDestination = HomeScreenBottomNavItem.Vaults) {
            // The vaults dashboard: its rows open the vault's lists.
            composable<HomeScreenBottomNavItem.Vaults> {
                VaultsScreen(navController)
            }
            hostsDestinations(navController, false, {}, null, {})
            portForwardingDestinations(navController)
            keychainDestinations(navController, false, {})
            snippetsDestinations(navController)
        }
    }
}
