package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.ui.vaults.DashboardItem
import app.ui.vaults.DashboardItemViewKt
import app.theme.TermiusThemeKt
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.hostsDestinations
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute

/** The launcher activity: its content is the program's home screen. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The app's theme (colours, typography, keyboard observer); dark or light as the system is.
            @Suppress("UNCHECKED_CAST")
            TermiusThemeKt.TermiusTheme(false, homeContent as Function2<Composer, Int, Unit>, currentComposer, 0, 1)
        }
    }

    private val homeContent: @Composable () -> Unit = {
        val navController = rememberNavController()
        NavHost(navController, startDestination = HomeScreenBottomNavItem.Vaults) {
            // The vaults dashboard: its hosts row opens the hosts screen.
            composable<HomeScreenBottomNavItem.Vaults> {
                Column {
                    Text(stringResource(R.string.app_name))
                    val hostsItem = DashboardItem(stringResource(R.string.vaults_navigation_hosts), R.drawable.ic_nav_hosts, null) {
                        navController.navigate(HostsNavGraphRoute.HostsRoute)
                    }
                    DashboardItemViewKt.DashboardItemView(true, true, hostsItem, hostsItem.onClick, currentComposer, 0)
                }
            }
            hostsDestinations(navController, false, {}, null, {})
        }
    }
}
