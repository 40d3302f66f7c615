/*
 * Holds two composable lambdas as static fields of one shared instance. The first draws a close
 * icon tinted with the theme's icon color and is handed out through getIconSlot. The second fills
 * a box with the theme background and places an sftpPageToolbar inside it, with a fixed path, no
 * filter, no selection, name-ascending sort and callbacks that return without acting. Each lambda
 * casts its two arguments and forwards them to a private static content method. That method checks
 * the flag bits before drawing and calls composer.K instead when the check fails.
 */
package sftp.presentation;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.valmenex.termius.libtermius.wrappers.sftp.FilterState;
import com.valmenex.termius.libtermius.wrappers.sftp.SelectionModeState;
import com.server.auditor.ssh.client.utils.sort.SftpSortType;

import app.files.FileModel;

import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material.icons.filled.CloseKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;

public final class ComposableSingletonsSftpPageToolbar {
    /**
     * The single shared instance; every member that does work is static, so this object only
     * serves as the receiver for getIconSlot.
     */
    public static final ComposableSingletonsSftpPageToolbar INSTANCE = new ComposableSingletonsSftpPageToolbar();

    /**
     * The key -998439344 is the same number iconContent passes to ComposerKt.p with its trace
     * label; the two must stay equal if either is edited.
     */
    private static Function2 iconSlot = ComposableLambdaKt.b(-998439344, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Unit iconResult;
            // obj must be a Composer and obj2 a non-null Integer, otherwise the cast or unboxing
            // throws before iconContent runs.
            iconResult = ComposableSingletonsSftpPageToolbar.iconContent((Composer) obj, ((Integer) obj2).intValue());
            return iconResult;
        }
    });

    // Toolbar sample with placeholder values and no-op callbacks
    private static Function2 toolbarPreview = ComposableLambdaKt.b(-552018916, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Unit previewResult;
            previewResult = ComposableSingletonsSftpPageToolbar.toolbarPreviewContent((Composer) obj, ((Integer) obj2).intValue());
            return previewResult;
        }
    });

    /**
     * The first argument to composer.p is false only when the low two bits of i10 are exactly 2,
     * e.g. i10 = 2 gives (2 & 3) = 2, so false, and i10 & 1 = 0; i10 = 3 gives true and 1. On
     * false the else branch is skipped and composer.K runs instead of drawing.
     */
    private static final Unit iconContent(Composer composer, int i10) {
        if (!composer.p((i10 & 3) != 2, i10 & 1)) {
            composer.K();
        } else {
            // The ComposerKt.p call here and the ComposerKt.o call after drawing sit behind the
            // same ComposerKt.k check, so they run as a pair or not at all.
            if (ComposerKt.k()) {
                ComposerKt.p(-998439344, i10, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpPageToolbarKt.lambda$-998439344.<anonymous> (SftpPageToolbar.kt:110)");
            }
            // The icon image comes from CloseKt.getClose on Icons.Filled, and the color from the
            // icon entry of the theme colors read through the same composer.
            IconKt.e(CloseKt.getClose(Icons.Filled.INSTANCE), null, null, ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getIcon(), composer, 48, 4);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Follows the same flag test as iconContent, then builds one box node by hand and composes the
     * toolbar inside it.
     */
    private static final Unit toolbarPreviewContent(Composer composer, int i10) {
        if (!composer.p((i10 & 3) != 2, i10 & 1)) {
            composer.K();
        } else {
            if (ComposerKt.k()) {
                ComposerKt.p(-552018916, i10, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpPageToolbarKt.lambda$-552018916.<anonymous> (SftpPageToolbar.kt:224)");
            }
            // The box gets the background color from the theme; the modifier is built once and
            // materialized against the composer before the node is set up.
            Modifier boxModifier = BackgroundKt.d(SizeKt.f(Modifier.Companion, 0.0f, 1, null), ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground(), null, 2, null);
            MeasurePolicy measurePolicy = BoxKt.i(Alignment.Companion.o(), false);
            int keyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, boxModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.b();
            // When composer.j() returns null, ComposablesKt.d() runs before any node work starts.
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            // composer.e() picks between creating the node from the ComposeUiNode constructor via
            // X and the s path; the Updater writes below run in both cases.
            if (composer.e()) {
                composer.X(constructor);
            } else {
                composer.s();
            }
            Composer updater = Updater.c(composer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, keyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            FilterState.NoFilter filter = FilterState.NoFilter.INSTANCE;
            SftpSortType type = SftpSortType.ByNameAscending;
            SelectionModeState.None none = SelectionModeState.None.INSTANCE;
            // Each of the four callbacks follows one pattern: if composer.C returns the sentinel
            // from Composer.Companion.a, a new lambda is built and passed to composer.t; any other
            // returned object is cast and used as it is.
            Object toggleValue = composer.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (toggleValue == composerCompanion.a()) {
                toggleValue = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        Unit toggleResult;
                        toggleResult = ComposableSingletonsSftpPageToolbar.onToggle(((Boolean) obj).booleanValue());
                        return toggleResult;
                    }
                };
                composer.t(toggleValue);
            }
            Function1 toggleCallback = (Function1) toggleValue;
            Object flagsValue = composer.C();
            if (flagsValue == composerCompanion.a()) {
                flagsValue = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        Unit flagsResult;
                        flagsResult = ComposableSingletonsSftpPageToolbar.onFlags(((Boolean) obj).booleanValue());
                        return flagsResult;
                    }
                };
                composer.t(flagsValue);
            }
            Function1 flagsCallback = (Function1) flagsValue;
            Object pathValue = composer.C();
            if (pathValue == composerCompanion.a()) {
                pathValue = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        Unit pathResult;
                        pathResult = ComposableSingletonsSftpPageToolbar.onUpdatePath((String) obj);
                        return pathResult;
                    }
                };
                composer.t(pathValue);
            }
            Function1 pathCallback = (Function1) pathValue;
            Object entryValue = composer.C();
            if (entryValue == composerCompanion.a()) {
                entryValue = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        Unit entryResult;
                        entryResult = ComposableSingletonsSftpPageToolbar.onSelectEntry((FileModel) obj);
                        return entryResult;
                    }
                };
                composer.t(entryValue);
            }
            // The path string, the three state objects, the false flags and the null slots are
            // fixed. The three trailing ints are flag words passed along with this exact argument
            // list.
            SftpPageToolbarKt.sftpPageToolbar("/home/user", filter, none, false, type, false, false, false, false, null, toggleCallback, flagsCallback, pathCallback, null, (Function1) entryValue, composer, 115043766, 25014, 8704);
            // Pairs with composer.H above; it must come after the toolbar so the toolbar ends up
            // inside the box.
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores its flag and returns Unit.
     */
    private static final Unit onFlags(boolean z10) {
        return Unit.INSTANCE;
    }

    /**
     * Rejects a null entry through Intrinsics.checkNotNullParameter, which throws; any other entry
     * is ignored.
     */
    private static final Unit onSelectEntry(FileModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit onToggle(boolean z10) {
        return Unit.INSTANCE;
    }

    /**
     * Rejects a null path the same way; a non-null path is ignored.
     */
    private static final Unit onUpdatePath(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Returns the same static lambda on every call.
     */
    public final Function2 getIconSlot() {
        return iconSlot;
    }
}
