/*
 * Holds shared composable lambdas for the session-log comment editor bottom sheet: a save-button
 * label, plus three sheets that each open in one comment mode (View and Edit with a fixed sample
 * text, Create with none). Each static field is built once at class initialization and wraps a
 * private static method. That method asks the composer through shouldExecute whether to run, and
 * brackets its work with optional trace events. The sheet methods pass a sheet state, a
 * CommentMode value and two remembered handlers to
 * SessionLogCommentEditorBottomSheet.showBottomSheet; the handlers ignore text changes and
 * dismissal. Only the save-label lambda has a public getter.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.SheetState;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * All lambda fields and content methods are static; the getter is an instance method, so callers
 * reach it through INSTANCE.
 */
public final class CommentEditorBottomSheetComposables {
    public static final CommentEditorBottomSheetComposables INSTANCE = new CommentEditorBottomSheetComposables();
    /**
     * Created with composableLambdaInstance and the tracking flag false. The Function3 adapter
     * casts the scope and composer and unboxes changed before delegating, so an argument of the
     * wrong type fails with a ClassCastException.
     */
    private static Function3 saveButtonLambda = ComposableLambdaKt.composableLambdaInstance(1168384103, false, new Function3() {
        @Override
        public final Object invoke(Object buttonScope, Object composer, Object changed) {
            return CommentEditorBottomSheetComposables.saveButtonContent((RowScope) buttonScope, (Composer) composer, ((Integer) changed).intValue());
        }
    });
    /**
     * Wraps shortCommentEditorContent, the Edit-mode sheet. Unboxing changed with intValue means a
     * null Integer would throw before the method runs.
     */
    private static Function2 shortCommentEditorLambda = ComposableLambdaKt.composableLambdaInstance(-2136283172, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit shortCommentEditorContent;
            shortCommentEditorContent = CommentEditorBottomSheetComposables.shortCommentEditorContent((Composer) composer, ((Integer) changed).intValue());
            return shortCommentEditorContent;
        }
    });
    /**
     * Wraps linkEditorContent, the Create-mode sheet, using the same two-argument adapter shape.
     */
    private static Function2 linkEditorLambda = ComposableLambdaKt.composableLambdaInstance(-1454287963, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit linkEditorContent;
            linkEditorContent = CommentEditorBottomSheetComposables.linkEditorContent((Composer) composer, ((Integer) changed).intValue());
            return linkEditorContent;
        }
    });
    /**
     * Wraps commentEditorContent, the View-mode sheet.
     */
    private static Function2 commentEditorLambda = ComposableLambdaKt.composableLambdaInstance(1327001696, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit commentEditorContent;
            commentEditorContent = CommentEditorBottomSheetComposables.commentEditorContent((Composer) composer, ((Integer) changed).intValue());
            return commentEditorContent;
        }
    });

    /**
     * Shows the sheet in View mode with a fixed sample text. With changed = 2, (2 & 3) != 2 is
     * false and the force bit is 0, so the decision is left to the composer. With changed = 0 or 3
     * the first argument is true.
     */
    private static final Unit commentEditorContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1327001696, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogCommentEditorBottomSheetKt.lambda$1327001696.<anonymous> (SessionLogCommentEditorBottomSheet.kt:289)");
            }
            SheetState sheetState = BottomSheetScaffoldKt.d(null, null, false, composer, 0, 7);
            // View mode carries the text the sheet displays; the same sample string seeds the Edit
            // mode in shortCommentEditorContent.
            CommentMode.View view = new CommentMode.View("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.Link detection: https://acme.example/");
            // Remember pattern: on the first run the slot holds Composer.Companion.getEmpty(), so
            // a new handler is created and stored. Later runs read the stored instance back, which
            // keeps the callback identity stable across recompositions.
            Object rememberedTextChange = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedTextChange == companion.getEmpty()) {
                rememberedTextChange = new Function1() {
                    @Override
                    public final Object invoke(Object text) {
                        Unit ignoreEditorTextChange;
                        ignoreEditorTextChange = CommentEditorBottomSheetComposables.ignoreEditorTextChange((String) text);
                        return ignoreEditorTextChange;
                    }
                };
                // Storing the handler is what lets the next run skip creating it; without this
                // call a new Function1 would be built on every execution.
                composer.updateRememberedValue(rememberedTextChange);
            }
            Function1 onTextChange = (Function1) rememberedTextChange;
            // Each rememberedValue call reads the next slot, so the two reads must stay in this
            // order. Swapping them between compositions would hand the Function1 cast the stored
            // Function0.
            Object rememberedDismiss = composer.rememberedValue();
            if (rememberedDismiss == companion.getEmpty()) {
                rememberedDismiss = new Function0() {
                    @Override
                    public final Object invoke() {
                        Unit noopCommentEditorDismiss;
                        noopCommentEditorDismiss = CommentEditorBottomSheetComposables.noopCommentEditorDismiss();
                        return noopCommentEditorDismiss;
                    }
                };
                composer.updateRememberedValue(rememberedDismiss);
            }
            // Typing in or dismissing this sheet changes nothing, because both handlers only
            // return Unit.
            SessionLogCommentEditorBottomSheet.showBottomSheet(sheetState, view, onTextChange, (Function0) rememberedDismiss, null, composer, 3456, 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached when shouldExecute returns false; the sheet body does not run then.
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dismiss callback for the View sheet; it returns Unit and touches no state.
     */
    private static final Unit noopCommentEditorDismiss() {
        return Unit.INSTANCE;
    }

    /**
     * Same flow as commentEditorContent, but with the CommentMode.Create singleton, which carries
     * no text, so the sheet starts empty instead of from the sample string.
     */
    private static final Unit linkEditorContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1454287963, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogCommentEditorBottomSheetKt.lambda$-1454287963.<anonymous> (SessionLogCommentEditorBottomSheet.kt:275)");
            }
            SheetState sheetState = BottomSheetScaffoldKt.d(null, null, false, composer, 0, 7);
            // Create is a shared singleton, so each execution passes the same mode object.
            CommentMode.Create create = CommentMode.Create.INSTANCE;
            Object rememberedTextChange = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedTextChange == companion.getEmpty()) {
                rememberedTextChange = new Function1() {
                    @Override
                    public final Object invoke(Object text) {
                        Unit ignoreLinkTextChange;
                        ignoreLinkTextChange = CommentEditorBottomSheetComposables.ignoreLinkTextChange((String) text);
                        return ignoreLinkTextChange;
                    }
                };
                composer.updateRememberedValue(rememberedTextChange);
            }
            Function1 onTextChange = (Function1) rememberedTextChange;
            Object rememberedDismiss = composer.rememberedValue();
            if (rememberedDismiss == companion.getEmpty()) {
                rememberedDismiss = new Function0() {
                    @Override
                    public final Object invoke() {
                        Unit noopLinkEditorDismiss;
                        noopLinkEditorDismiss = CommentEditorBottomSheetComposables.noopLinkEditorDismiss();
                        return noopLinkEditorDismiss;
                    }
                };
                composer.updateRememberedValue(rememberedDismiss);
            }
            // Apart from the mode, the only difference from the View and Edit calls is the first
            // flag value: 3504 here instead of 3456.
            SessionLogCommentEditorBottomSheet.showBottomSheet(sheetState, create, onTextChange, (Function0) rememberedDismiss, null, composer, 3504, 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit noopLinkEditorDismiss() {
        return Unit.INSTANCE;
    }

    /**
     * Edit-mode sheet, seeded with the same sample text as the View sheet. Like the others, its
     * handlers discard input and dismissal.
     */
    private static final Unit shortCommentEditorContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2136283172, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogCommentEditorBottomSheetKt.lambda$-2136283172.<anonymous> (SessionLogCommentEditorBottomSheet.kt:257)");
            }
            SheetState sheetState = BottomSheetScaffoldKt.d(null, null, false, composer, 0, 7);
            // Edit is built anew on each execution from the constant string.
            CommentMode.Edit edit = new CommentMode.Edit("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.Link detection: https://acme.example/");
            Object rememberedTextChange = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedTextChange == companion.getEmpty()) {
                rememberedTextChange = new Function1() {
                    @Override
                    public final Object invoke(Object text) {
                        Unit ignoreShortTextChange;
                        ignoreShortTextChange = CommentEditorBottomSheetComposables.ignoreShortTextChange((String) text);
                        return ignoreShortTextChange;
                    }
                };
                composer.updateRememberedValue(rememberedTextChange);
            }
            Function1 onTextChange = (Function1) rememberedTextChange;
            Object rememberedDismiss = composer.rememberedValue();
            if (rememberedDismiss == companion.getEmpty()) {
                rememberedDismiss = new Function0() {
                    @Override
                    public final Object invoke() {
                        Unit noopShortCommentEditorDismiss;
                        noopShortCommentEditorDismiss = CommentEditorBottomSheetComposables.noopShortCommentEditorDismiss();
                        return noopShortCommentEditorDismiss;
                    }
                };
                composer.updateRememberedValue(rememberedDismiss);
            }
            SessionLogCommentEditorBottomSheet.showBottomSheet(sheetState, edit, onTextChange, (Function0) rememberedDismiss, null, composer, 3456, 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit noopShortCommentEditorDismiss() {
        return Unit.INSTANCE;
    }

    /**
     * Text-change handler for the View sheet. The new text is dropped, but checkNotNullParameter
     * still throws on a null value before Unit is returned.
     */
    private static final Unit ignoreEditorTextChange(String newValue) {
        Intrinsics.checkNotNullParameter(newValue, "<unused var>");
        return Unit.INSTANCE;
    }

    /**
     * Same contract as ignoreEditorTextChange, used by the Create sheet.
     */
    private static final Unit ignoreLinkTextChange(String newValue) {
        Intrinsics.checkNotNullParameter(newValue, "<unused var>");
        return Unit.INSTANCE;
    }

    /**
     * Same contract again, used by the Edit sheet.
     */
    private static final Unit ignoreShortTextChange(String newValue) {
        Intrinsics.checkNotNullParameter(newValue, "<unused var>");
        return Unit.INSTANCE;
    }

    /**
     * Button label content: it runs in the button's RowScope and shows the localized save string.
     */
    private static final Unit saveButtonContent(RowScope buttonScope, Composer composer, int changed) {
        // A null receiver scope throws here, before any composition work; the string names the
        // receiver in the error.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$AccentAcmeButton");
        // Three-argument lambdas test mask 17 rather than 3. With changed = 16 the first argument
        // is false and the decision falls to the composer and the force bit; with changed = 0 or
        // 17 it is true.
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.K();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1168384103, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogCommentEditorBottomSheetKt.lambda$1168384103.<anonymous> (SessionLogCommentEditorBottomSheet.kt:223)");
            }
            // The text comes from R.string.save, resolved through the composer for the current
            // configuration. All styling arguments are left null or zero.
            TextKt.j(StringResources_androidKt.stringResource(R.string.save, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Exposes the save-label lambda so it can fill a button's RowScope content.
     */
    public final Function3 getSaveButtonLambda() {
        return saveButtonLambda;
    }
}
