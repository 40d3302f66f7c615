package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.miletra.MileTraDesktopPromoScreen
import app.miletra.MileTraMainScreen
import app.miletra.MileTraOptionScreen
import com.server.auditor.ssh.client.R

/**
 * Hosts the quick import in [NavigationPopUpWhenLargeActivity]: the main screen; an option's
 * screen, whose Start import goes on to the desktop app promo. Nothing names the options, so no
 * row of the main screen opens an option yet.
 */
internal fun NavigationPopUpWhenLargeActivity.showMileTra(savedInstanceState: Bundle?) {
    setContentView(FragmentContainerView(this).apply { id = R.id.mile_tra_nav_host })
    val host = savedInstanceState?.let { supportFragmentManager.findFragmentById(R.id.mile_tra_nav_host) as NavHostFragment }
        ?: NavHostFragment().also {
            supportFragmentManager.beginTransaction().replace(R.id.mile_tra_nav_host, it).setPrimaryNavigationFragment(it).commitNow()
        }
    host.navController.graph = host.navController.createGraph(R.id.mile_tra_graph, R.id.mileTraMainScreen) {
        fragment<MileTraMainScreen>(R.id.mileTraMainScreen)
        fragment<MileTraOptionScreen>(R.id.mileTraOptionScreen) {
            action(R.id.action_mileTraOptionScreen_to_mileTraDesktopPromoScreen) {
                destinationId = R.id.mileTraDesktopPromoScreen
            }
        }
        fragment<MileTraDesktopPromoScreen>(R.id.mileTraDesktopPromoScreen)
    }
}
