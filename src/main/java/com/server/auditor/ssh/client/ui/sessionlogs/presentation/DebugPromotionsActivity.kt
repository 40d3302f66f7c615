/*
 * Shows a debug screen in the app theme. It reads the current promotion type from
 * SessionLogsPromoBannerRepository, lets the user pick a new one in SetSessionLogsPromotionDialog
 * and clears dismissed promotions through SessionLogsPromotionStore. Static texts and headers are
 * composables held by DebugPromotionsComposableSingletonsKt and invoked with the current composer.
 * The repository, store, coroutine scope and dialog state are remembered, so they survive
 * recomposition but not leaving the screen.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sessionlogs.SessionLogsPromotionStore
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsPromoBannerRepository
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsPromoDialogState
import kotlinx.coroutines.launch
import theme.AppTheme
import ui.sessionlogs.presentation.DebugPromotionsComposableSingletonsKt
import ui.sessionlogs.presentation.SetSessionLogsPromotionDialogKt

/**
 * The promotions debugger the debug panel opens: sets the promotion the session logs screen shows
 * and clears the promotions the user dismissed there.
 */
class DebugPromotionsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                DebugPromotionsScreen()
            }
        }
    }
}

/** A singleton of the first commit's, called as the ComposableLambda it is. */
@Composable
private fun SingletonContent(lambda: Any) {
    (lambda as ComposableLambda).invoke(currentComposer, 0)
}

/**
 * Same as SingletonContent, but for lambdas that take the list item scope as their receiver.
 */
@Composable
private fun LazyItemScope.SingletonItem(lambda: Any) {
    (lambda as ComposableLambda).invoke(this, currentComposer, 0)
}

@Composable
private fun DebugPromotionsScreen() {
    val singletons = DebugPromotionsComposableSingletonsKt.INSTANCE
    val bannerRepository = remember { SessionLogsPromoBannerRepository() }
    val promotionStore = remember { SessionLogsPromotionStore() }
    val scope = rememberCoroutineScope()
    // Starts as null until the flow's first value arrives; the label shows null as None.
    val currentType by bannerRepository.getBannerTypeFlow().collectAsState(null)
    // Stays Hidden until the set button makes it Visible with the type that is current at the
    // moment of the tap.
    var dialogState by remember { mutableStateOf<SessionLogsPromoDialogState>(SessionLogsPromoDialogState.Hidden) }
    Scaffold { padding ->
        LazyColumn(Modifier.padding(padding)) {
            item { SingletonItem(singletons.promotionsDebugger) }
            // The header lambda also takes the item index, so it is invoked with the index ahead
            // of the composer.
            stickyHeader { index ->
                (singletons.sessionLogsPromotionsHeader as ComposableLambda).invoke(this, index, currentComposer, 0)
            }
            item {
                SingletonContent(singletons.promotionDescription)
                Text("Current: ${currentType?.name ?: "None"}")
                Button(onClick = { dialogState = SessionLogsPromoDialogState.Visible(currentType) }) {
                    SingletonContent(singletons.setCurrentPromotionText)
                }
                SingletonContent(singletons.clearAllDescription)
                // The clearing runs in the remembered scope, so leaving the screen cancels it if
                // it is still running.
                Button(onClick = { scope.launch { promotionStore.clearDismissedPromotions() } }) {
                    SingletonContent(singletons.clearDismissedText)
                }
            }
        }
    }
    // Drawn after the Scaffold rather than inside the list. A picked type is cast back to the
    // repository's banner type, null included, and dismissing sets the state back to Hidden.
    SetSessionLogsPromotionDialogKt.SetSessionLogsPromotionDialog(
        dialogState,
        { type: Any? -> bannerRepository.setBannerType(type as SessionLogsPromoBannerRepository.SessionLogsPromoBannerType?) },
        { dialogState = SessionLogsPromoDialogState.Hidden },
        currentComposer,
        0,
    )
}
