/*
 * Shows a popup menu with two entries, one for a new snippet package and one for a new snippet,
 * aligned to the bottom end of its parent and shifted by an offset. ShowAddPopup checks its
 * callbacks, folds their state into $dirty, and, when the test on $dirty is true, builds the popup
 * whose content (popupContent) draws a surface holding the column from menuContent. Each entry
 * calls onDismissRequest before its own callback. After either branch, a non-null scope from
 * $composer2.k() receives a lambda that reruns ShowAddPopup through restartShowAddPopup with the
 * same four arguments.
 */
package snippets;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupProperties;
import app.theme.ExtendedMaterialTheme;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.BottomSheetItemKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import shapes.AppShapes;

public abstract class SnippetsAddPopup {

    /**
     * Reruns ShowAddPopup with the original $changed, not $dirty, with bit 1 ORed in before
     * RecomposeScopeImplKt.a, and with the original $default; its own changed argument is ignored.
     */
    private static final Unit restartShowAddPopup(long offset, Function0 onDismissRequest, Function0 onNewPackageClick, Function0 onNewSnippetClick, int $changed, int $default, Composer composer, int changed) {
        ShowAddPopup(offset, onDismissRequest, onNewPackageClick, onNewSnippetClick, composer, RecomposeScopeImplKt.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    private static final Unit menuContent(Function0 onDismissRequest, Function0 onNewPackageClick, Function0 onNewSnippetClick, Composer $composer, int $changed) {
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-282376667, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.SnippetsAddPopup.<anonymous>.<anonymous> (SnippetsAddPopup.kt:49)");
            }
            Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.p(Dp.m(10));
            float f = 10;
            Modifier columnModifier = PaddingKt.r(SizeKt.y(Modifier.Companion, null, false, 3, null), 0.0f, Dp.m(f), 0.0f, Dp.m(f), 5, null);
            MeasurePolicy measurePolicy = ColumnKt.a(arrangement, Alignment.Companion.k(), $composer, 6);
            // Long.hashCode folds the 64-bit value to an int by XOR of its halves, for example
            // 0x0000000100000002 becomes 1 ^ 2 = 3.
            int compositeKeyHash = Long.hashCode(ComposablesKt.b($composer, 0));
            CompositionLocalMap localMap = $composer.r();
            Modifier materializedModifier = ComposedModifierKt.e($composer, columnModifier);
            final ComposeUiNode.Companion constructors = ComposeUiNode.Companion;
            Function0 nodeFactory = constructors.b();
            // From here to $composer.v() the code sets up one layout node from the column measure
            // policy, local map, hash and modifier, and the two BottomSheetItem calls sit between
            // that setup and v(); the e() test picks X(nodeFactory) over s().
            if ($composer.j() == null) {
                ComposablesKt.d();
            }
            $composer.H();
            if ($composer.e()) {
                $composer.X(nodeFactory);
            } else {
                $composer.s();
            }
            Composer nodeComposer = Updater.c($composer);
            Updater.i(nodeComposer, measurePolicy, constructors.d());
            Updater.i(nodeComposer, localMap, constructors.f());
            Updater.i(nodeComposer, compositeKeyHash, constructors.c());
            Updater.g(nodeComposer, constructors.a());
            Updater.i(nodeComposer, materializedModifier, constructors.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            Painter packageIcon = PainterResources_androidKt.c(R.drawable.ic_snippet_package, $composer, 6);
            String packageLabel = StringResources_androidKt.b(R.string.new_snippet_package_menu_item, $composer, 6);
            // Using | rather than || makes both V calls run on every pass; a new click lambda is
            // built only if either reports true or C() returns the same object as
            // Composer.Companion.a(), otherwise the object from C() is reused.
            boolean packageClickChanged = $composer.V(onDismissRequest) | $composer.V(onNewPackageClick);
            Object packageClickAction = $composer.C();
            if (packageClickChanged || packageClickAction == Composer.Companion.a()) {
                // The lambda holds the callbacks it was built with, so a newer onDismissRequest or
                // onNewPackageClick is used only after the test above rebuilds it.
                packageClickAction = (Function0) () -> onNewPackageItemClick(onDismissRequest, onNewPackageClick);
                $composer.t(packageClickAction);
            }
            int painterFlags = Painter.$stable;
            BottomSheetItemKt.BottomSheetItem(packageIcon, null, packageLabel, (Function0) packageClickAction, $composer, painterFlags, 2);
            Painter snippetIcon = PainterResources_androidKt.c(R.drawable.ic_snippets_fam, $composer, 6);
            String snippetLabel = StringResources_androidKt.b(R.string.snippet_new, $composer, 6);
            boolean snippetClickChanged = $composer.V(onDismissRequest) | $composer.V(onNewSnippetClick);
            Object snippetClickAction = $composer.C();
            if (snippetClickChanged || snippetClickAction == Composer.Companion.a()) {
                snippetClickAction = (Function0) () -> onNewSnippetItemClick(onDismissRequest, onNewSnippetClick);
                $composer.t(snippetClickAction);
            }
            BottomSheetItemKt.BottomSheetItem(snippetIcon, null, snippetLabel, (Function0) snippetClickAction, $composer, painterFlags, 2);
            $composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Calls onDismissRequest first and then onNewPackageClick; if onDismissRequest throws,
     * onNewPackageClick is never called.
     */
    private static final Unit onNewPackageItemClick(Function0 onDismissRequest, Function0 onNewPackageClick) {
        onDismissRequest.invoke();
        onNewPackageClick.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit onNewSnippetItemClick(Function0 onDismissRequest, Function0 onNewSnippetClick) {
        onDismissRequest.invoke();
        onNewSnippetClick.invoke();
        return Unit.INSTANCE;
    }

    public static final void ShowAddPopup(long offset, Function0 onDismissRequest, Function0 onNewPackageClick, Function0 onNewSnippetClick, Composer $composer, int $changed, int $default) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Intrinsics.checkNotNullParameter(onNewPackageClick, "onNewPackageClick");
        Intrinsics.checkNotNullParameter(onNewSnippetClick, "onNewSnippetClick");
        Composer $composer2 = $composer.g(-1241338269);
        // $dirty starts as $changed; for each parameter whose slot in $changed is 0, one of two
        // bits is added from the composer check: offset 4 or 2, onDismissRequest 32 or 16,
        // onNewPackageClick 256 or 128, onNewSnippetClick 2048 or 1024. When $default & 1 is set,
        // offset gets 6 without a check.
        int offsetDefaulted = $default & 1;
        if (offsetDefaulted != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.d(offset) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.E(onDismissRequest) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.E(onNewPackageClick) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.E(onNewSnippetClick) ? 2048 : 1024;
        }
        // 1171 keeps bits 1, 2, 16, 128 and 1024; if all four checks return false with an empty
        // $changed, $dirty is 1170, the test is false and only K runs, while a true check on
        // onDismissRequest swaps 16 for 32, giving 1154 and building the popup.
        if ($composer2.p(($dirty & 1171) != 1170, $dirty & 1)) {
            // The default replaces offset only in this branch, so offset keeps the passed value
            // when K runs, and finalOffset below captures whichever value it ends with.
            if (offsetDefaulted != 0) {
                // Default offset packs x = 0 and y = 0 into one value
                long zero = 0;
                offset = IntOffset.f(zero & 0xffffffffL | zero << 32);
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-1241338269, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.SnippetsAddPopup (SnippetsAddPopup.kt:32)");
            }
            Alignment alignment = Alignment.Companion.getBottomEnd();
            PopupProperties popupProperties = new PopupProperties(true, true, true, false, false, 24, null);
            ComposableLambda content = ComposableLambdaKt.d(1634532576, true,
                    (Function2) (composer, changed) -> popupContent(onDismissRequest, onNewPackageClick, onNewSnippetClick, (Composer) composer, (Integer) changed),
                    $composer2, 54);
            // Shifting by 3 moves each 3-bit slot up one place: offset's 2 and 4 become 16 and 32
            // inside 112, and onDismissRequest's 16 and 32 become 128 and 256 inside 896, matching
            // their second and third positions in Popup_K5zGePQ; 27654 is ORed in unchanged.
            int shiftedDirty = $dirty << 3;
            AndroidPopup_androidKt.Popup_K5zGePQ(alignment, offset, onDismissRequest, popupProperties, content, $composer2, (shiftedDirty & 112) | 27654 | (shiftedDirty & 896), 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer2.K();
        }
        ScopeUpdateScope scope = $composer2.k();
        if (scope != null) {
            // offset is reassigned above, so Java only lets the lambda capture this final copy,
            // not offset itself.
            final long finalOffset = offset;
            scope.a((composer, changed) -> restartShowAddPopup(finalOffset, onDismissRequest, onNewPackageClick, onNewSnippetClick, $changed, $default, (Composer) composer, (Integer) changed));
        }
    }

    /**
     * Draws the popup body as a surface with AppShapes.getMenuShape() and the theme's surface
     * color, whose content lambda forwards the same three callbacks to menuContent.
     */
    private static final Unit popupContent(Function0 onDismissRequest, Function0 onNewPackageClick, Function0 onNewSnippetClick, Composer $composer, int $changed) {
        if ($composer.p(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1634532576, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.SnippetsAddPopup.<anonymous> (SnippetsAddPopup.kt:43)");
            }
            SurfaceKt.c(SizeKt.u(Modifier.Companion, Dp.m(260)), AppShapes.getMenuShape(), ExtendedMaterialTheme.INSTANCE.getColors($composer, 6).getSurface(), 0L, 0.0f, Dp.m(3), null,
                    ComposableLambdaKt.d(-282376667, true,
                            (Function2) (composer, changed) -> menuContent(onDismissRequest, onNewPackageClick, onNewSnippetClick, (Composer) composer, (Integer) changed),
                            $composer, 54),
                    $composer, 12779574, 88);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            $composer.K();
        }
        return Unit.INSTANCE;
    }
}
