/*
 * Registers a navigation destination for a color-scheme picker and defines the picker screen
 * itself. The route's arguments feed a ViewModel. The screen shows the model's theme list in a
 * grid and sends taps on a theme to the model. When the model emits an accepted result, the result
 * goes into the previous back stack entry's saved state and the screen then navigates back. Going
 * back pops the stack when an entry sits below; otherwise the detail pane is dismissed.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import android.app.Application
import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute

import com.server.auditor.ssh.client.R
import app.melsalia.details.TabletPanelWrapper
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs
import com.server.auditor.ssh.client.navigation.ui.compose.FontStyleDialogGrid
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute

import effects.FlowCollectEffect
import theme.AppTheme

fun NavGraphBuilder.registerColorSchemeManagerRoute(
    navController: NavController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit
) {
    // All four transitions use the same dialog animations, so the screen animates alike when it is
    // pushed, popped or covered.
    composable<HostsNavGraphRoute.ColorSchemeManagerRoute>(
        enterTransition = { DialogAnimationSpecs.enterTransition() },
        exitTransition = { DialogAnimationSpecs.exitTransition() },
        popEnterTransition = { DialogAnimationSpecs.enterTransition() },
        popExitTransition = { DialogAnimationSpecs.exitTransition() }
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<HostsNavGraphRoute.ColorSchemeManagerRoute>()

        TabletPanelWrapper(navigationSuiteType) {
            // isSelectMode is true only for a NavigationBar layout, and it picks the background
            // color of both the top bar and the grid.
            ComposeColorSchemeManagerScreen(
                modifier = Modifier.fillMaxSize(),
                isSelectMode = navigationSuiteType == NavigationSuiteType.NavigationBar,
                inGroupEditor = route.isInGroupEditor,
                initialColorScheme = route.initialColorScheme,
                defaultColorScheme = route.defaultColorScheme,
                onNavigateBack = {
                    if (navController.previousBackStackEntry != null) {
                        // The stack is popped only when an entry exists below. When this screen is
                        // the first entry, dismissDetailPane closes the pane instead.
                        navController.popBackStack()
                    } else {
                        dismissDetailPane()
                    }
                },
                onResult = { result ->
                    // Hand the chosen scheme back to the screen below in the back stack
                    navController.previousBackStackEntry?.savedStateHandle?.apply {
                        // A null result writes no scheme key, but the purpose key is still set.
                        // The receiver can therefore see a purpose without a scheme. If there is
                        // no previous entry, nothing is written.
                        result?.let { set("COLOR_SCHEME_RESULT_KEY", it) }
                        set("COLOR_SCHEME_PURPOSE_KEY", route.selectPurpose)
                    }
                }
            )
        }
    }
}

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun ComposeColorSchemeManagerScreen(
    modifier: Modifier = Modifier,
    isSelectMode: Boolean,
    inGroupEditor: Boolean,
    initialColorScheme: String?,
    defaultColorScheme: String,
    onNavigateBack: () -> Unit,
    onResult: (String?) -> Unit,
    context: Context = LocalContext.current,
    model: ColorSchemeManagerScreenViewModel = viewModel {
        // The factory runs only when the store has no ViewModel of this type yet. Later
        // recompositions reuse the existing model even if the arguments differ.
        ColorSchemeManagerScreenViewModel(
            defaultColorScheme,
            inGroupEditor,
            initialColorScheme,
            context.applicationContext as Application
        )
    }
) {
    val themes by model.terminalThemes.collectAsStateWithLifecycle()
    // Each emitted result is handed to onResult before onNavigateBack. Once the stack is popped,
    // previousBackStackEntry no longer refers to the calling screen, so the result would land in
    // the wrong entry.
    model.acceptResultEvent
        .FlowCollectEffect { result ->
            onResult(result)
            onNavigateBack()
        }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.color_scheme)) },
                navigationIcon = {
                    IconButton(onClick = { onNavigateBack() }) {
                        // The back arrow calls only onNavigateBack, so leaving this way writes
                        // nothing to the caller's saved state.
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = { model.confirmResult() }) {
                        // Done does not return a result directly. It asks the model to confirm,
                        // and the result arrives back through acceptResultEvent.
                        Icon(imageVector = Icons.Filled.Done, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = when {
                        isSelectMode -> AppTheme.colors.background
                        else -> AppTheme.colors.panelBackground
                    }
                )
            )
        }
    ) { innerPaddings ->
        FontStyleDialogGrid(
            itemStyleProviders = themes,
            onSelectProvider = { theme -> model.updateSelectedTheme(theme) },
            modifier = Modifier
                .padding(innerPaddings)
                .background(
                    color = when {
                        // This must match the top bar color chosen above, so the bar and grid
                        // share one background in each layout.
                        isSelectMode -> AppTheme.colors.background
                        else -> AppTheme.colors.panelBackground
                    }
                )
                .fillMaxSize()
        )
    }
}
