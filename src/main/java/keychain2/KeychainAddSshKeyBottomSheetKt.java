/*
 * Builds a modal bottom sheet offering three SSH-key actions: paste, import and generate, each a
 * BottomSheetItem with its own icon and string. KeychainAddSshKeyBottomSheet packs per-argument
 * flags into i3 and resolves defaulted arguments: a sheet state from ModalBottomSheetKt.T and
 * no-op callbacks. It then passes the dismiss callback, the sheet state and a content lambda to
 * ModalBottomSheetKt.s. The content lambda lays out a column of the three items, and clicking any
 * item calls onDismissRequest first and the chosen action second. A lambda capturing the resolved
 * values lets the call be made again with the same arguments.
 */
package keychain2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.BottomSheetItemKt;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class KeychainAddSshKeyBottomSheetKt {
    /**
     * In i, each argument has a three-bit group in parameter order: onDismissRequest 2/4,
     * sheetState 16/32, onPaste 128/256, onGenerate 1024/2048, onImport 8192/16384. In i2, bit 2
     * marks sheetState as defaulted, 4 onPaste, 8 onGenerate and 16 onImport. onDismissRequest has
     * no default and is checked for null.
     */
    public static final void KeychainAddSshKeyBottomSheet(Function0 onDismissRequest, SheetState sheetState, Function0 onPaste, Function0 onGenerate, Function0 onImport, Composer composer, int i, int i2) {
        int i3;
        SheetState sheetState1 = sheetState;
        Function0 a1 = onPaste;
        Function0 a2 = onGenerate;
        Function0 a3 = onImport;
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer composer1 = composer.g(914733665);
        // When the caller left bits 1–2 clear, E(onDismissRequest) sets 4 on true or 2 on false.
        if ((i & 6) == 0) {
            i3 = (composer1.E(onDismissRequest) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
             // In this branch sheetState gets 32 only when it is not defaulted and V(sheetState)
             // returns true; a defaulted sheetState always yields 16.
             i3 |= ((i2 & 2) == 0 && composer1.V(sheetState)) ? 32 : 16;
        }
        int i4 = i2 & 4;
        // A defaulted onPaste sets both 128 and 256 (384); the same pattern gives 3072 for
        // onGenerate and 24576 for onImport.
        if (i4 != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composer1.E(onPaste) ? 256 : 128;
        }

        int i5 = i2 & 8;
        if (i5 != 0) {
            i3 |= 3072;
        } else if ((i & 3072) == 0) {
            i3 |= composer1.E(onGenerate) ? 2048 : 1024;
        }

        int i6 = i2 & 16;
        if (i6 != 0) {
            i3 |= 24576;
        } else if ((i & 24576) == 0) {
            i3 |= composer1.E(onImport) ? 16384 : 8192;
        }

        // 9363 = 1+2+16+128+1024+8192 selects bit 0 plus the lower bit of each group, and the
        // first argument is false only when that selection equals 9362. Example: onDismissRequest
        // flag 2, sheetState defaulted (16), callbacks defaulted (384, 3072, 24576) give 9362, so
        // it is false. A flag of 4 for onDismissRequest instead makes it true.
        if (!composer1.p((i3 & 9363) != 9362, i3 & 1)) {
            composer1.K();
        } else {
            composer1.F();
             // Defaults are filled in when bit 0 of i is clear or N() returns true; otherwise K is
             // called and the passed values are kept.
             if ((i & 1) == 0 || composer1.N()) {
                if ((i2 & 2) != 0) {
                    // A defaulted sheetState is replaced by ModalBottomSheetKt.T(true, ...), and
                    // i3 &= -113 (that is ~112) clears bits 4–6, the sheetState group (16, 32,
                    // 64).
                    sheetState1 = ModalBottomSheetKt.T(true, null, composer1, 6, 2);
                    i3 &= -113;
                }
                 if (i4 != 0) {
                    // The no-op reference is taken from C(); only when C() returns the same object
                    // as Composer.Companion.a() is a new reference made and handed to t.
                    Object value = composer1.C();
                    if (value == Composer.Companion.a()) {
                        value = (Function0) KeychainAddSshKeyBottomSheetKt::KeychainAddSshKeyBottomSheet$lambda$0;
                        composer1.t(value);
                    }
                    a1 = (Function0) value;
                }
                // onGenerate and onImport follow the paste pattern with lambda$1 and lambda$2.
                if (i5 != 0) {
                    Object value = composer1.C();
                    if (value == Composer.Companion.a()) {
                        value = (Function0) KeychainAddSshKeyBottomSheetKt::KeychainAddSshKeyBottomSheet$lambda$1;
                        composer1.t(value);
                    }
                    a2 = (Function0) value;
                }
                if (i6 != 0) {
                    Object value = composer1.C();
                    if (value == Composer.Companion.a()) {
                        value = (Function0) KeychainAddSshKeyBottomSheetKt::KeychainAddSshKeyBottomSheet$lambda$2;
                        composer1.t(value);
                    }
                    a3 = (Function0) value;
                }

           } else {
                composer1.K();
                // Even without filling defaults, a defaulted sheetState still has its flag group
                // cleared, as in the other branch.
                if ((i2 & 2) != 0) {
                     i3 &= -113;
                }

            }
            composer1.w();
            if (ComposerKt.k()) {
                ComposerKt.p(914733665, i3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainAddSshKeyBottomSheet (KeychainAddSshKeyBottomSheet.kt:30)");
            }

            // sheetState1 and a1–a3 are reassigned above, and a Java lambda can capture only
            // effectively final locals, so final copies are made here.
            SheetState sheetState2 = sheetState1;
            Function0 pasteAction = a1;
            Function0 generateAction = a2;
            Function0 importAction = a3;
            // onDismissRequest goes first and sheetState2 third; the content lambda is built by
            // ComposableLambdaKt.d under key 123228867. The flags keep bits 1–3 of i3 for
            // onDismissRequest and shift the sheetState group left by 3 into 896 = 128+256+512,
            // its third-position group; e.g. 32 becomes 256. The content lambda takes paste,
            // import, generate in that order, unlike this method's parameters.
            ModalBottomSheetKt.s(onDismissRequest, null, sheetState2, 0.0f, false, null, 0L, 0L, 0.0f, 0L, null, null, null, ComposableLambdaKt.d(123228867, true, (Function3) (given0, given1, given2) -> KeychainAddSshKeyBottomSheet$lambda$3(onDismissRequest, pasteAction, importAction, generateAction, (ColumnScope) given0, (Composer) given1, ((Integer) given2).intValue()), composer1, 54), composer1, (i3 & 14) | ((i3 << 3) & 896), 3072, 8186);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }

        // The lambda captures the values after defaults were resolved, passes i | 1 through
        // RecomposeScopeImplKt.a and keeps i2 unchanged; the copies exist again because the
        // originals are reassigned.
        ScopeUpdateScope scope = composer1.k();
        if (scope != null) {
            SheetState sheetState3 = sheetState1;
            Function0 pasteCallback = a1;
            Function0 generateCallback = a2;
            Function0 importCallback = a3;
            scope.a((given0, given1) -> KeychainAddSshKeyBottomSheet$lambda$4(onDismissRequest, sheetState3, pasteCallback, generateCallback, importCallback, i, i2, (Composer) given0, ((Integer) given1).intValue()));
        }

    }

    /**
     * No-op callbacks used when onPaste, onGenerate or onImport is defaulted; each returns Unit
     * and does nothing else.
     */
    private static final Unit KeychainAddSshKeyBottomSheet$lambda$0() {
        return Unit.INSTANCE;
    }

    private static final Unit KeychainAddSshKeyBottomSheet$lambda$1() {
        return Unit.INSTANCE;
    }

    private static final Unit KeychainAddSshKeyBottomSheet$lambda$2() {
        return Unit.INSTANCE;
    }

    /**
     * Column content for the sheet, with parameters ordered onPaste, onImport, onGenerate to match
     * the call site; reordering either side wires an action to the wrong item.
     */
    private static final Unit KeychainAddSshKeyBottomSheet$lambda$3(Function0 onDismissRequest, Function0 onPaste, Function0 onImport, Function0 onGenerate, ColumnScope ModalBottomSheet, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(ModalBottomSheet, "$this$ModalBottomSheet");
        // 17 = 1+16: the first argument is false only when i has 16 set and bit 0 clear, e.g. i =
        // 16; i = 17 or 0 give true.
        if (!composer.p((i & 17) != 16, 1 & i)) {
            composer.K();
            return Unit.INSTANCE;
        }


        if (ComposerKt.k()) {
            ComposerKt.p(123228867, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainAddSshKeyBottomSheet.<anonymous> (KeychainAddSshKeyBottomSheet.kt:36)");
        }
        Arrangement form = Arrangement.INSTANCE;
        // The value 10, wrapped by Dp.m, is both the column spacing given to Arrangement.p and the
        // fourth padding argument of PaddingKt.r, whose other three slots get 0 with mask 7.
        float f = 10;
        float spacingDp = Dp.m(f);
        Arrangement.HorizontalOrVertical spacing = form.p(spacingDp);
        Modifier.Companion companion = Modifier.Companion;
        Modifier modifier = PaddingKt.r(SizeKt.y(companion, null, false, 3, null), 0.0f, 0.0f, 0.0f, Dp.m(f), 7, null);
        MeasurePolicy measurePolicy = ColumnKt.a(spacing, Alignment.Companion.k(), composer, 6);
        int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
        CompositionLocalMap compositionLocalMap = composer.r();
        Modifier modifier1 = ComposedModifierKt.e(composer, modifier);
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0 constructor = companion2.b();
        if (composer.j() == null) {
            ComposablesKt.d();
        }
        composer.H();
        if (composer.e()) {
            composer.X(constructor);
        } else {
            composer.s();
        }
        Composer composer1 = Updater.c(composer);
        Updater.i(composer1, measurePolicy, companion2.d());
        Updater.i(composer1, compositionLocalMap, companion2.f());
        Updater.i(composer1, hashCode, companion2.c());
        Updater.g(composer1, companion2.a());
        Updater.i(composer1, modifier1, companion2.e());
        ColumnScopeInstance columnContent = ColumnScopeInstance.INSTANCE;
        Painter pastePainter = PainterResources_androidKt.c(R.drawable.ic_paste_key_from_clipboard, composer, 6);
        String pasteText = StringResources_androidKt.b(R.string.paste_ssh_key, composer, 6);
        // Using | rather than || calls V for both callbacks every time. The click lambda is
        // rebuilt and handed to t when either V returns true or C() returns the
        // Composer.Companion.a() object; otherwise the value from C() is used.
        boolean z = composer.V(onDismissRequest) | composer.V(onPaste);
        Object function0 = composer.C();
        if (z || function0 == Composer.Companion.a()) {
            function0 = (Function0) () -> {
                KeychainAddSshKeyBottomSheet$lambda$3$lambda$5$lambda$8(onDismissRequest, onPaste);
                return Unit.INSTANCE;
            };
            composer.t(function0);
        }
        Function0 pasteAction = (Function0) function0;

        // Painter.$stable is passed as the flag argument to all three BottomSheetItem calls.
        int t = Painter.$stable;
        BottomSheetItemKt.BottomSheetItem(pastePainter, null, pasteText, pasteAction, composer, t, 2);

        Painter importPainter = PainterResources_androidKt.c(R.drawable.ic_import, composer, 6);
        String importText = StringResources_androidKt.b(R.string.import_ssh_key, composer, 6);
        // The import item repeats the paste pattern with onImport; it is second in the column
        // although onImport is the last public parameter.
        boolean z1 = composer.V(onDismissRequest) | composer.V(onImport);
        Object importAction = composer.C();
        if (z1 || importAction == Composer.Companion.a()) {
            importAction = (Function0) () -> {
                KeychainAddSshKeyBottomSheet$lambda$3$lambda$10$lambda$9(onDismissRequest, onImport);
                return Unit.INSTANCE;
            };
            composer.t(importAction);
        }
        BottomSheetItemKt.BottomSheetItem(importPainter, null, importText, (Function0) importAction, composer, t, 2);

        Painter generatePainter = PainterResources_androidKt.c(R.drawable.ic_generate_a_key, composer, 6);
        String generateText = StringResources_androidKt.b(R.string.generate_ssh_key, composer, 6);
        // The generate item, third in the column, pairs onDismissRequest with onGenerate the same
        // way.
        boolean z2 = composer.V(onDismissRequest) | composer.V(onGenerate);
        Object a3 = composer.C();
        if (z2 || a3 == Composer.Companion.a()) {
            a3 = (Function0) () -> {
                KeychainAddSshKeyBottomSheet$lambda$3$lambda$12$lambda$11(onDismissRequest, onGenerate);
                return Unit.INSTANCE;
            };
            composer.t(a3);
        }
        BottomSheetItemKt.BottomSheetItem(generatePainter, null, generateText, (Function0) a3, composer, t, 2);

        // One v, matching the single H for the column node.
        composer.v();
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return Unit.INSTANCE;
    }

    /**
     * onDismissRequest runs before onPaste, so an exception from onDismissRequest stops onPaste
     * from running.
     */
    private static final Unit KeychainAddSshKeyBottomSheet$lambda$3$lambda$5$lambda$8(Function0 onDismissRequest, Function0 onPaste) {
        onDismissRequest.invoke();
        onPaste.invoke();
        return Unit.INSTANCE;
    }


    /**
     * Same dismiss-then-act order for the import item.
     */
    private static final Unit KeychainAddSshKeyBottomSheet$lambda$3$lambda$10$lambda$9(Function0 onDismissRequest, Function0 onImport) {
        onDismissRequest.invoke();
        onImport.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Same dismiss-then-act order for the generate item.
     */
    private static final Unit KeychainAddSshKeyBottomSheet$lambda$3$lambda$12$lambda$11(Function0 onDismissRequest, Function0 onGenerate) {
        onDismissRequest.invoke();
        onGenerate.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Second entry point: calls KeychainAddSshKeyBottomSheet with the captured resolved values, i
     * | 1 through RecomposeScopeImplKt.a and the original i2; the int i3 given to the lambda is
     * not used.
     */
    private static final Unit KeychainAddSshKeyBottomSheet$lambda$4(Function0 onDismissRequest, SheetState sheetState, Function0 onPaste, Function0 onGenerate, Function0 onImport, int i, int i2, Composer composer, int i3) {
        KeychainAddSshKeyBottomSheet(onDismissRequest, sheetState, onPaste, onGenerate, onImport, composer, RecomposeScopeImplKt.a(i | 1), i2);
        return Unit.INSTANCE;
    }
}
