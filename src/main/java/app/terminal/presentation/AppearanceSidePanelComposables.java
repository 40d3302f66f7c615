/*
 * Defines three composable lambdas for the terminal appearance side panel. Each lambda is built
 * once in a static field by wrapping a singleton body object with composableLambdaInstance. The
 * themes title lambda draws a localized heading, tinted with the UI color of the palette read from
 * LocalTerminalPalette, and it is the only one returned by a getter. The preview lambda passes the
 * themes from TerminalThemes to renderContent with no-op callbacks and a background in the border
 * color. The default-palette lambda wraps the preview in a CompositionLocalProvider, so
 * LocalTerminalPalette is set before the preview reads it.
 */
package app.terminal.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel;
import com.server.auditor.ssh.client.ssh.terminal.domain.TerminalViewGestureController;

import androidx.compose.ui.res.StringResources_androidKt;

import java.util.List;

import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import kotlin.collections.CollectionsKt;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.material3.TextKt;

import ui.theme.TerminalPalette;
import ui.theme.TerminalPaletteLocalKt;
import ui.theme.TerminalPalettes;

import terminal.appearance.TerminalThemes;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AppearanceSidePanelComposables {
    /**
     * Shared holder: the lambdas live in static fields, so every caller gets the same instances.
     */
    public static final AppearanceSidePanelComposables INSTANCE = new AppearanceSidePanelComposables();
    /**
     * The body takes a LazyItemScope receiver, so this lambda is meant as the content of a lazy
     * list item. It is created with the same key that its body later passes to traceEventStart.
     */
    private static Function3 themesTitleItem = ComposableLambdaKt.composableLambdaInstance(-1303831065, false, ThemesTitleItem.INSTANCE);
    /**
     * Preview body with no receiver, run by previewWithDefaultPalette rather than called directly.
     */
    private static Function2 previewContent = ComposableLambdaKt.composableLambdaInstance(-1974257055, false, PreviewContent.INSTANCE);
    /**
     * Wraps previewContent so that it runs with the default terminal palette in scope.
     */
    private static Function2 previewWithDefaultPalette = ComposableLambdaKt.composableLambdaInstance(-321030367, false, PreviewWithDefaultPalette.INSTANCE);

    /**
     * Body of the themes heading item. The generic invoke unboxes the Integer change flags and
     * delegates to the typed overload.
     */
    private static final class ThemesTitleItem implements Function3 {

        public static final ThemesTitleItem INSTANCE = new ThemesTitleItem();

        ThemesTitleItem() {
        }

        @Override
        public Object invoke(Object item, Object composer, Object changed) {
            // A third argument that is not an Integer fails the cast here with ClassCastException.
            invoke((LazyItemScope) item, (Composer) composer, ((Integer) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(LazyItemScope item, Composer composer, int changed) {
            Intrinsics.checkNotNullParameter(item, "$this$item");
            // Three-parameter lambdas test changed & 17 against 16. With changed = 16, the test
            // (16 & 17) != 16 is false, so the composer may skip and keep the previous output.
            // With changed = 17, bit 0 is set and passed on as the second argument.
            if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                composer.skipToGroupEnd();
                return;
            }
            // Tracing is bracketed: the matching traceEventEnd below runs under the same check, so
            // no trace event is opened when tracing is off.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1303831065, changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.ComposableSingletons$TerminalAppearanceSelectorSidePanelKt.lambda$-1303831065.<anonymous> (TerminalAppearanceSelectorSidePanel.kt:176)");
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.themes_nav_title, composer, 6);
            TextStyle titleMedium = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTitleMedium();
            // The color comes from the palette that an enclosing provider supplies, so the heading
            // follows the active terminal palette rather than the Material color scheme.
            long uiColor = ((TerminalPalette) composer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiColor();
            // Only the text, the UI color and the titleMedium style are given explicit values in
            // this call.
            TextKt.Text_Nvy7gAk(stringResource, null, uiColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, composer, 0, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Body of the preview. It reads the palette for its background and builds its callbacks
     * through remembered composer slots.
     */
    private static final class PreviewContent implements Function2 {

        public static final PreviewContent INSTANCE = new PreviewContent();

        PreviewContent() {
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Integer) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1974257055, changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.ComposableSingletons$TerminalAppearanceSelectorSidePanelKt.lambda$-1974257055.<anonymous> (TerminalAppearanceSelectorSidePanel.kt:428)");
            }
            // The theme list is fetched each time this body executes, not once when the class
            // loads.
            List themes = TerminalThemes.instance.getThemes();
            List emptyList = CollectionsKt.emptyList();
            // Each remember block reads the next slot from the composer, so the three blocks must
            // keep this order. On the first pass the slot holds Empty, so the callback is built
            // and stored. Later recompositions reuse that same instance.
            Object zoomCallback = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (zoomCallback == companion.getEmpty()) {
                zoomCallback = new Function1() {
                    @Override
                    public final Object invoke(Object direction) {
                        return ignoreZoomDirection((TerminalViewGestureController.ZoomDirection) direction);
                    }
                };
                composer.updateRememberedValue(zoomCallback);
            }
            Function1 onZoomDirection = (Function1) zoomCallback;
            Object typefaceCallback = composer.rememberedValue();
            if (typefaceCallback == companion.getEmpty()) {
                typefaceCallback = new Function1() {
                    @Override
                    public final Object invoke(Object model) {
                        return ignoreTypefaceModel((TypefaceModel) model);
                    }
                };
                composer.updateRememberedValue(typefaceCallback);
            }
            Function1 onTypeface = (Function1) typefaceCallback;
            Object stringCallback = composer.rememberedValue();
            if (stringCallback == companion.getEmpty()) {
                stringCallback = new Function1() {
                    @Override
                    public final Object invoke(Object value) {
                        return ignoreString((String) value);
                    }
                };
                composer.updateRememberedValue(stringCallback);
            }
            // The modifier's background is the border color consumed from LocalTerminalPalette at
            // this point, such as the default palette supplied by PreviewWithDefaultPalette.
            // renderContent receives the themes, an empty list, and the three no-op callbacks.
            TerminalAppearanceSelectorSidePanelKt.renderContent(themes, emptyList, 14, null, onZoomDirection, onTypeface, (Function1) stringCallback, BackgroundKt.d(Modifier.Companion, ((TerminalPalette) composer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getBorderColor(), null, 2, null), composer, 1797552, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    // No-op callbacks used by the preview content.
    private static final Unit ignoreString(String it) {
        // Each ignore method rejects a null argument through checkNotNullParameter and then
        // returns Unit, so calls from renderContent change no state.
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit ignoreTypefaceModel(TypefaceModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit ignoreZoomDirection(TerminalViewGestureController.ZoomDirection it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Entry point for the preview. previewContent is read when this body runs, after class
     * initialization has already set that field.
     */
    private static final class PreviewWithDefaultPalette implements Function2 {

        public static final PreviewWithDefaultPalette INSTANCE = new PreviewWithDefaultPalette();

        PreviewWithDefaultPalette() {
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Integer) changed).intValue());
            return Unit.INSTANCE;
        }

        /**
         * Uses the same skip check and trace bracketing as the other bodies. Its only work is
         * installing the provider around previewContent.
         */
        public final void invoke(Composer composer, int changed) {
            if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-321030367, changed, -1, "com.server.auditor.ssh.client.ui.terminal.presentation.ComposableSingletons$TerminalAppearanceSelectorSidePanelKt.lambda$-321030367.<anonymous> (TerminalAppearanceSelectorSidePanel.kt:427)");
            }
            // Shows the preview content with the default terminal palette provided.
            CompositionLocalKt.CompositionLocalProvider(TerminalPaletteLocalKt.getLocalTerminalPalette().provides(TerminalPalettes.INSTANCE.getDefaultPalette()), previewContent, composer, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * The single accessor on this holder. The returned lambda needs a LazyItemScope receiver, so
     * callers use it as a lazy item body.
     */
    public final Function3 getThemesTitleItem() {
        return themesTitleItem;
    }
}
