/*
 * Shows a dialog for picking the terminal color scheme, typeface and font size, backed by a
 * TerminalAppearanceSelectorViewModel. The composable collects the view model's state flows with
 * lifecycle awareness and passes them to FontStyleDialogContent. That content's actions go back to
 * view model methods, whose updated flows trigger recomposition. Back press, an outside tap and
 * the top bar button all run the same callback, which hands the current size, scheme name and
 * typeface to onResult. On navigation-rail window layouts the dialog is narrower and shows a close
 * icon instead of a back arrow.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.server.auditor.ssh.client.navigation.ui.compose

import android.app.Application
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.compose.foundation.layout.imePadding
import app.theme.ExtendedMaterialThemeValues as ExtendedMaterialTheme
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel
import com.server.auditor.ssh.client.ui.terminal.domain.TerminalAppearanceSelectorViewModel
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
/**
 * The view model is keyed by id, so each id gets its own instance in the current
 * ViewModelStoreOwner. The factory, and with it the initial scheme, font and size, is only used
 * when no instance exists yet for that key.
 */
@Composable
fun FontStyleDialog(
    showDialog: Boolean,
    id: Int,
    initialColorScheme: String ,
    initialFontTypeName: String,
    initialFontSize: Int ,
    onResult:  (Int, String, TypefaceModel?)->Unit,
    context: Context = LocalContext.current,
    viewModel: TerminalAppearanceSelectorViewModel = viewModel(
        key = id.toString(),
        factory = viewModelFactory {
            initializer {
                // The view model takes an Application, so it is built from the application context
                // of the context parameter.
                val application = (context.applicationContext as Application)
                TerminalAppearanceSelectorViewModel(
                    initialColorScheme,
                    initialFontTypeName,
                    initialFontSize,
                    application
                )
            }
        }
    ),
    modifier: Modifier = Modifier,
) {
    
    // Despite its name, this holds the NavigationSuiteType derived from the window's adaptive
    // info. It decides both the dialog width and the navigation icon.
    val currentThemeName = NavigationSuiteScaffoldDefaults.calculateFromAdaptiveInfo(currentWindowAdaptiveInfo())
    val availableFonts by viewModel.availableFonts.collectAsStateWithLifecycle()
    val fontSize by viewModel.fontSize.collectAsStateWithLifecycle()
    val fontType by viewModel.fontType.collectAsStateWithLifecycle()
    val terminalSchemes by viewModel.terminalSchemes.collectAsStateWithLifecycle()
    val selectedThemeName by viewModel.selectedThemeName.collectAsStateWithLifecycle()
    // The dismissal callback always reports the view model's collected values, never the initial
    // arguments, so a caller receives the user's edits.
    val onDismiss = { onResult(fontSize, selectedThemeName, fontType) }

    // The view model is obtained above this check, so its state survives while the dialog is
    // hidden and shown again under the same id.
    if (showDialog) {
        // usePlatformDefaultWidth is turned off so the Scaffold modifier alone sets the width.
        // decorFitsSystemWindows is off so imePadding can lift the content above the keyboard.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )
        ) {
            // The order of the modifiers matters. widthIn comes before fillMaxWidth, so filling
            // stops at the tablet maximum width, and the shadow and background share the same 25
            // dp rounded shape.
            Scaffold (
                modifier = (
                    Modifier
                        .shadow(8.dp, RoundedCornerShape(25.dp))
                        .widthIn(max = dimensionResource(R.dimen.max_width_tablet_land_alt))
                        .let {
                            // On a rail layout the dialog fills 80% of the available width, up to
                            // that maximum. For example, in a 1000 dp window below the cap it is
                            // 800 dp wide.
                            if (currentThemeName == NavigationSuiteType.NavigationRail) {
                                it.fillMaxWidth(0.8f)
                            } else it.fillMaxWidth()
                        }
                        .background(
                            ExtendedMaterialTheme.colors.surface,
                            RoundedCornerShape(25.dp)
                        )
                ).imePadding(),
                
                topBar = {
                    TopAppBar(
                        title = {  },
                        navigationIcon = {
                            IconButton(onClick = onDismiss) {
                                // The rail layout gets a close icon and other layouts get an
                                // auto-mirrored back arrow. Both call onDismiss.
                                Icon(
                                    imageVector = if (
                                        currentThemeName == NavigationSuiteType.NavigationRail
                                    ) Icons.Filled.Close else Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = stringResource(R.string.dismiss_font_settings_dialog)
                                )
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(
                            containerColor = ExtendedMaterialTheme.colors.surface
                        )
                    )
                }
            ) {
                // Applying the Scaffold's inner padding keeps the content below the top app bar.
                Box(
                    modifier = Modifier.padding(it),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The caller's modifier is applied here, to the inner content, rather than to
                    // the dialog frame.
                    FontStyleDialogContent(
                        modifier = modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 15.dp),
                        backGround = ExtendedMaterialTheme.colors.surface,
                        themes = terminalSchemes,
                        onThemeSelectedAction = viewModel::updateSelectedTheme,
                        onFontSelectedAction = viewModel::selectFont,
                        availableFonts = availableFonts,
                        onIncreaseFontSizeAction = viewModel::increaseFontSize,
                        onDecreaseFontSizeAction = viewModel::decreaseFontSize,
                        currentTypeface = fontType,
                        fontSize = fontSize
                    )
                }

            }
        }
    }
}
