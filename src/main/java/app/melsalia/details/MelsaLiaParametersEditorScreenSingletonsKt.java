/*
 * Holds the parameters editor screen's composable content as static lambdas, each built once when
 * the class loads, so callers reuse one instance instead of allocating a new lambda on every
 * recomposition. Each field wraps a private static method through composableLambdaInstance with a
 * fixed key. Each wrapper casts the untyped composer and change-flag arguments before delegating.
 * Two lambdas pass accent-colored vectors from ExtendedMaterialTheme to IconKt.e. The other three
 * build fixed SshIdSettingsData samples with no-op callbacks and render them through
 * MelsaLiaParametersEditorScreenKt.parametersEditorContent. Every method has the same shape: ask
 * the composer whether to run, bracket the body with optional trace events, or skip to the group
 * end.
 */
package app.melsalia.details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.material3.IconKt;

import com.server.auditor.ssh.client.ui.sshid.data.SshIdParametersFieldValue;
import com.server.auditor.ssh.client.ui.sshid.data.SshIdSettingsData;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.material.icons.filled.CheckKt;

public final class MelsaLiaParametersEditorScreenSingletonsKt {
    /**
     * Shared instance through which callers reach the getters; the lambda fields are static, so
     * every access through it sees the same objects.
     */
    public static final MelsaLiaParametersEditorScreenSingletonsKt INSTANCE = new MelsaLiaParametersEditorScreenSingletonsKt();

    /**
     * Lambda for the first icon slot, passing false for the tracked flag; its key is repeated in
     * drawPrimaryIcon's traceEventStart call, so trace events can be matched to this lambda.
     */
    private static Function2 primaryIconContent = ComposableLambdaKt.composableLambdaInstance(-295763318, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            // Arguments arrive as Object through the raw Function2 interface; the Integer cast
            // unboxes the change bitmask, and any other boxed type here would throw
            // ClassCastException.
            result = MelsaLiaParametersEditorScreenSingletonsKt.drawPrimaryIcon((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    /**
     * Same pattern as primaryIconContent, delegating to drawSecondaryIcon under its own key.
     */
    private static Function2 secondaryIconContent = ComposableLambdaKt.composableLambdaInstance(-518918143, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = MelsaLiaParametersEditorScreenSingletonsKt.drawSecondaryIcon((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    /**
     * Preview lambda for the all-blank sample; its key matches the one emptyFieldsPreview reports
     * to the tracer.
     */
    private static Function2 emptyFieldsPreviewContent = ComposableLambdaKt.composableLambdaInstance(-920236369, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = MelsaLiaParametersEditorScreenSingletonsKt.emptyFieldsPreview((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    /**
     * Preview lambda for the sample whose two field values start with non-empty first arguments.
     */
    private static Function2 filledFieldsPreviewContent = ComposableLambdaKt.composableLambdaInstance(1231829705, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = MelsaLiaParametersEditorScreenSingletonsKt.filledFieldsPreview((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    /**
     * Preview lambda for the sample built with non-empty second and third field-value arguments
     * and the final settings flag set to true.
     */
    private static Function2 parentFieldsPreviewContent = ComposableLambdaKt.composableLambdaInstance(-1826506104, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = MelsaLiaParametersEditorScreenSingletonsKt.parentFieldsPreview((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    /**
     * Returns the static icon lambda, so screen code receives the same stable object as slot
     * content on every call, and recomposition does not see a new lambda.
     */
    public final Function2 getPrimaryIconContent() {
        return primaryIconContent;
    }

    public final Function2 getSecondaryIconContent() {
        return secondaryIconContent;
    }

    /**
     * Renders the editor with sample data whose two field values begin with "sa" and "pass". The
     * same two strings are passed again as the sixth and seventh arguments. Returns Unit so the
     * method fits the Function2 wrapper.
     */
    private static final Unit filledFieldsPreview(Composer $composer, int $changed) {
        // shouldExecute decides whether the body runs; the two low bits of $changed come from the
        // caller, and only the value 2 makes the first argument false. For $changed = 2, 2 & 3 =
        // 2, so skipping is allowed; for $changed = 0 or 3 the result is true and the body runs.
        // Bit 0 is passed on separately as the second argument.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // Trace events are emitted only while a trace is active; the start call here and the
            // end call after the body must stay paired so the traced section closes.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1231829705, $changed, -1, "com.server.auditor.ssh.client.ui.sshid.presentation.screens.ComposableSingletons$MelsaLiaParametersEditorScreenKt.lambda$1231829705.<anonymous> (MelsaLiaParametersEditorScreen.kt:777)");
            }
            // Choices list shared by all three previews; the fifth SshIdSettingsData argument,
            // "One", is one of its entries.
            List list = CollectionsKt.listOf(new String[]{"One", "Two", "Three"});
            SshIdParametersFieldValue value = new SshIdParametersFieldValue("sa", null, "");
            SshIdParametersFieldValue value1 = new SshIdParametersFieldValue("pass", null, "");
            // The settings object is rebuilt each time the body executes rather than remembered;
            // only the callbacks below are kept across recompositions.
            SshIdSettingsData data = new SshIdSettingsData(value, value1, "root", "", "One", list, false);
            // Each callback lives in the composer's slot table. On the first composition
            // rememberedValue returns the Empty sentinel, so a no-op lambda is created and stored;
            // later recompositions get that same instance back. Slots are read in call order, so
            // these seven remember blocks must keep their sequence and must never be made
            // conditional. Otherwise a block would read a value stored by another block.
            Object rememberedFirstAction = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedFirstAction == companion.getEmpty()) {
                rememberedFirstAction = (Function0) () -> Unit.INSTANCE;
                $composer.updateRememberedValue(rememberedFirstAction);
            }
            Function0 onFirstAction = (Function0) rememberedFirstAction;
            Object rememberedSecondAction = $composer.rememberedValue();
            if (rememberedSecondAction == companion.getEmpty()) {
                rememberedSecondAction = (Function0) () -> Unit.INSTANCE;
                $composer.updateRememberedValue(rememberedSecondAction);
            }
            Function0 onSecondAction = (Function0) rememberedSecondAction;
            Object rememberedThirdAction = $composer.rememberedValue();
            if (rememberedThirdAction == companion.getEmpty()) {
                rememberedThirdAction = (Function0) () -> Unit.INSTANCE;
                $composer.updateRememberedValue(rememberedThirdAction);
            }
            Function0 onThirdAction = (Function0) rememberedThirdAction;
            // Built on every execution, not remembered, so a new empty AnnotatedString instance
            // reaches the callee each time the body runs.
            AnnotatedString emptyValue = new AnnotatedString("", null, 2, null);
            Object rememberedFirstTextChange = $composer.rememberedValue();
            if (rememberedFirstTextChange == companion.getEmpty()) {
                rememberedFirstTextChange = (Function1) text -> Unit.INSTANCE;
                $composer.updateRememberedValue(rememberedFirstTextChange);
            }
            Function1 onFirstTextChange = (Function1) rememberedFirstTextChange;
            Object rememberedSecondTextChange = $composer.rememberedValue();
            if (rememberedSecondTextChange == companion.getEmpty()) {
                rememberedSecondTextChange = (Function1) text -> Unit.INSTANCE;
                $composer.updateRememberedValue(rememberedSecondTextChange);
            }
            Function1 onSecondTextChange = (Function1) rememberedSecondTextChange;
            Object rememberedThirdTextChange = $composer.rememberedValue();
            if (rememberedThirdTextChange == companion.getEmpty()) {
                rememberedThirdTextChange = (Function1) text -> Unit.INSTANCE;
                $composer.updateRememberedValue(rememberedThirdTextChange);
            }
            Function1 onThirdTextChange = (Function1) rememberedThirdTextChange;
            Object rememberedCheckedChange = $composer.rememberedValue();
            if (rememberedCheckedChange == companion.getEmpty()) {
                // The checked-change callback is cast at the call site instead of being held in a
                // local, but it still comes from the seventh remember slot.
                rememberedCheckedChange = (Function1) checked -> Unit.INSTANCE;
                $composer.updateRememberedValue(rememberedCheckedChange);
            }
            // Passes the sample data, the remembered callbacks, the literal flags and the composer
            // to the shared screen content. All three previews use the same booleans and trailing
            // ints here. They differ only in the data object and in the sixth to eighth strings.
            MelsaLiaParametersEditorScreenKt.parametersEditorContent(data, false, onFirstAction, onSecondAction, onThirdAction, "sa", "pass", "", true, false, emptyValue, onFirstTextChange, onSecondTextChange, onThirdTextChange, (Function1) rememberedCheckedChange, $composer, 920350128, 28086);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When shouldExecute returns false, the composer jumps past this group, leaving the
            // earlier output and its remembered slots as they were.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same flow as filledFieldsPreview. Here both field values have empty first arguments,
     * "loginName" and "*****" as second arguments, and "Parent1" and "Parent2" as third. The
     * fourth settings argument is "One" instead of empty, and the last flag is true.
     */
    private static final Unit parentFieldsPreview(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1826506104, $changed, -1, "com.server.auditor.ssh.client.ui.sshid.presentation.screens.ComposableSingletons$MelsaLiaParametersEditorScreenKt.lambda$-1826506104.<anonymous> (MelsaLiaParametersEditorScreen.kt:825)");
            }
            List list = CollectionsKt.listOf(new String[]{"One", "Two", "Three"});
            SshIdParametersFieldValue value = new SshIdParametersFieldValue("", "loginName", "Parent1");
            SshIdParametersFieldValue value1 = new SshIdParametersFieldValue("", "*****", "Parent2");
            // Compared with the other previews, the fourth argument and the trailing boolean are
            // the only settings fields that change. The list, "root" and the "One" selection stay
            // the same.
            SshIdSettingsData data = new SshIdSettingsData(value, value1, "root", "One", "One", list, true);
            Object rememberedFirstAction = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedFirstAction == companion.getEmpty()) {
                rememberedFirstAction = (Function0) () -> Unit.INSTANCE;
                $composer.updateRememberedValue(rememberedFirstAction);
            }
            Function0 onFirstAction = (Function0) rememberedFirstAction;
            Object rememberedSecondAction = $composer.rememberedValue();
            if (rememberedSecondAction == companion.getEmpty()) {
                rememberedSecondAction = (Function0) () -> Unit.INSTANCE;
                $composer.updateRememberedValue(rememberedSecondAction);
            }
            Function0 onSecondAction = (Function0) rememberedSecondAction;
            Object rememberedThirdAction = $composer.rememberedValue();
            if (rememberedThirdAction == companion.getEmpty()) {
                rememberedThirdAction = (Function0) () -> Unit.INSTANCE;
                $composer.updateRememberedValue(rememberedThirdAction);
            }
            Function0 onThirdAction = (Function0) rememberedThirdAction;
            AnnotatedString emptyValue = new AnnotatedString("", null, 2, null);
            Object rememberedFirstTextChange = $composer.rememberedValue();
            if (rememberedFirstTextChange == companion.getEmpty()) {
                rememberedFirstTextChange = (Function1) text -> Unit.INSTANCE;
                $composer.updateRememberedValue(rememberedFirstTextChange);
            }
            Function1 onFirstTextChange = (Function1) rememberedFirstTextChange;
            Object rememberedSecondTextChange = $composer.rememberedValue();
            if (rememberedSecondTextChange == companion.getEmpty()) {
                rememberedSecondTextChange = (Function1) text -> Unit.INSTANCE;
                $composer.updateRememberedValue(rememberedSecondTextChange);
            }
            Function1 onSecondTextChange = (Function1) rememberedSecondTextChange;
            Object rememberedThirdTextChange = $composer.rememberedValue();
            if (rememberedThirdTextChange == companion.getEmpty()) {
                rememberedThirdTextChange = (Function1) text -> Unit.INSTANCE;
                $composer.updateRememberedValue(rememberedThirdTextChange);
            }
            Function1 onThirdTextChange = (Function1) rememberedThirdTextChange;
            Object rememberedCheckedChange = $composer.rememberedValue();
            if (rememberedCheckedChange == companion.getEmpty()) {
                rememberedCheckedChange = (Function1) checked -> Unit.INSTANCE;
                $composer.updateRememberedValue(rememberedCheckedChange);
            }
            // Unlike filledFieldsPreview, the sixth and seventh strings are empty here, so only
            // the data object carries the non-empty values.
            MelsaLiaParametersEditorScreenKt.parametersEditorContent(data, false, onFirstAction, onSecondAction, onThirdAction, "", "", "", true, false, emptyValue, onFirstTextChange, onSecondTextChange, onThirdTextChange, (Function1) rememberedCheckedChange, $composer, 920350128, 28086);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of primaryIconContent: passes the auto-mirrored filled arrow vector and the theme
     * accent color to IconKt.e, along with the composer. The accent is looked up through the
     * composer on each execution.
     */
    private static final Unit drawPrimaryIcon(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-295763318, $changed, -1, "com.server.auditor.ssh.client.ui.sshid.presentation.screens.ComposableSingletons$MelsaLiaParametersEditorScreenKt.lambda$-295763318.<anonymous> (MelsaLiaParametersEditorScreen.kt:247)");
            }
            // Both nulls and the trailing 48 and 4 are shared with drawSecondaryIcon, so the two
            // icons differ only in the vector passed first.
            IconKt.e(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.a(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), null, null, ExtendedMaterialTheme.INSTANCE.getColors($composer, 6).getAccent(), $composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of secondaryIconContent: identical to drawPrimaryIcon except that it uses the filled
     * check vector from CheckKt and its own trace key.
     */
    private static final Unit drawSecondaryIcon(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-518918143, $changed, -1, "com.server.auditor.ssh.client.ui.sshid.presentation.screens.ComposableSingletons$MelsaLiaParametersEditorScreenKt.lambda$-518918143.<anonymous> (MelsaLiaParametersEditorScreen.kt:266)");
            }
            IconKt.e(CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE), null, null, ExtendedMaterialTheme.INSTANCE.getColors($composer, 6).getAccent(), $composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the baseline sample. Both field values are ("", null, ""), the fourth settings
     * argument is empty, the last flag is false, and the sixth to eighth strings passed on are all
     * empty.
     */
    private static final Unit emptyFieldsPreview(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-920236369, $changed, -1, "com.server.auditor.ssh.client.ui.sshid.presentation.screens.ComposableSingletons$MelsaLiaParametersEditorScreenKt.lambda$-920236369.<anonymous> (MelsaLiaParametersEditorScreen.kt:730)");
            }
            List list = CollectionsKt.listOf(new String[]{"One", "Two", "Three"});
            SshIdParametersFieldValue value = new SshIdParametersFieldValue("", null, "");
            SshIdParametersFieldValue value1 = new SshIdParametersFieldValue("", null, "");
            SshIdSettingsData data = new SshIdSettingsData(value, value1, "root", "", "One", list, false);
            Object rememberedFirstAction = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedFirstAction == companion.getEmpty()) {
                rememberedFirstAction = (Function0) () -> Unit.INSTANCE;
                $composer.updateRememberedValue(rememberedFirstAction);
            }
            Function0 onFirstAction = (Function0) rememberedFirstAction;
            Object rememberedSecondAction = $composer.rememberedValue();
            if (rememberedSecondAction == companion.getEmpty()) {
                rememberedSecondAction = (Function0) () -> Unit.INSTANCE;
                $composer.updateRememberedValue(rememberedSecondAction);
            }
            Function0 onSecondAction = (Function0) rememberedSecondAction;
            Object rememberedThirdAction = $composer.rememberedValue();
            if (rememberedThirdAction == companion.getEmpty()) {
                rememberedThirdAction = (Function0) () -> Unit.INSTANCE;
                $composer.updateRememberedValue(rememberedThirdAction);
            }
            Function0 onThirdAction = (Function0) rememberedThirdAction;
            AnnotatedString emptyValue = new AnnotatedString("", null, 2, null);
            Object rememberedFirstTextChange = $composer.rememberedValue();
            if (rememberedFirstTextChange == companion.getEmpty()) {
                rememberedFirstTextChange = (Function1) text -> Unit.INSTANCE;
                $composer.updateRememberedValue(rememberedFirstTextChange);
            }
            Function1 onFirstTextChange = (Function1) rememberedFirstTextChange;
            Object rememberedSecondTextChange = $composer.rememberedValue();
            if (rememberedSecondTextChange == companion.getEmpty()) {
                rememberedSecondTextChange = (Function1) text -> Unit.INSTANCE;
                $composer.updateRememberedValue(rememberedSecondTextChange);
            }
            Function1 onSecondTextChange = (Function1) rememberedSecondTextChange;
            Object rememberedThirdTextChange = $composer.rememberedValue();
            if (rememberedThirdTextChange == companion.getEmpty()) {
                rememberedThirdTextChange = (Function1) text -> Unit.INSTANCE;
                $composer.updateRememberedValue(rememberedThirdTextChange);
            }
            Function1 onThirdTextChange = (Function1) rememberedThirdTextChange;
            Object rememberedCheckedChange = $composer.rememberedValue();
            if (rememberedCheckedChange == companion.getEmpty()) {
                rememberedCheckedChange = (Function1) checked -> Unit.INSTANCE;
                $composer.updateRememberedValue(rememberedCheckedChange);
            }
            // Same call as in the other two previews. With every text argument empty, this render
            // shows the editor before any value is entered into the sample data.
            MelsaLiaParametersEditorScreenKt.parametersEditorContent(data, false, onFirstAction, onSecondAction, onThirdAction, "", "", "", true, false, emptyValue, onFirstTextChange, onSecondTextChange, onThirdTextChange, (Function1) rememberedCheckedChange, $composer, 920350128, 28086);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
