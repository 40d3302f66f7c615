/*
 * Builds fixed sample renderings of the snippets panel slide, plus a section divider list item, as
 * Compose composable lambdas kept in static fields. Each sample method builds a search state and
 * content object from hard-coded data and remembers ten do-nothing callbacks in composer slots. It
 * reads the border color from the current terminal palette and passes everything to
 * RensaZaPanelSlideKt2.showSnippetsPanelSlideContent. Three wrapper lambdas provide the default
 * terminal palette through CompositionLocalProvider and then run the matching sample, so the
 * palette read inside comes from that provider. The divider lambda runs inside a lazy list item
 * scope and delegates drawing to RensaZaPanelSlideKt2.
 */
package terminal.extrapanel.presentation;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.ui.terminalsnippets.data.TerminalSnippetsEmptyReason;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ui.theme.TerminalPaletteLocalKt;
import ui.theme.TerminalPalette;
import ui.theme.TerminalPalettes;

import app.rensaza.model.TerminalSnippetItem;
import app.rensaza.model.RensaZaContent;
import app.rensaza.model.RensaZaPackageSection;
import app.rensaza.model.RensaZaRootSection;
import app.rensaza.model.RensaZaSearchState;

// Holds the composable lambdas of the snippets panel slide: the section divider item and preview contents.
public final class RensaZaPanelSlideKt {
    /**
     * Single shared instance. Every field and helper is static, so the instance exists only to
     * reach getSectionDividerItem.
     */
    public static final RensaZaPanelSlideKt INSTANCE = new RensaZaPanelSlideKt();
    /**
     * Divider item lambda for a lazy list, receiving the item scope, the composer and the change
     * flags. Its key 1240531283 is the same number renderItem passes to traceEventStart, so trace
     * events line up with this lambda. It is the only field exposed through a getter.
     */
    private static Function3 sectionDividerItem = ComposableLambdaKt.composableLambdaInstance(1240531283, false,
            (Function3) (scope, composer, changed) -> renderItem((LazyItemScope) scope, (Composer) composer, (Integer) changed));
    /**
     * Sample with a populated snippet list and an active search. renderText reads this field when
     * it runs, not when the class loads, so the field order here does not matter.
     */
    private static Function2 snippetsListContent = ComposableLambdaKt.composableLambdaInstance(958896106, false,
            (Function2) (composer, changed) -> renderSnippetsList((Composer) composer, (Integer) changed));
    /**
     * Wraps snippetsListContent so that it runs with the default terminal palette provided.
     */
    private static Function2 themedSnippetsListContent = ComposableLambdaKt.composableLambdaInstance(1845175082, false,
            (Function2) (composer, changed) -> renderText((Composer) composer, (Integer) changed));
    /**
     * Sample with no snippets at all and search inactive.
     */
    private static Function2 noSnippetsContent = ComposableLambdaKt.composableLambdaInstance(-1098919290, false,
            (Function2) (composer, changed) -> renderNoSnippets((Composer) composer, (Integer) changed));
    /**
     * Wraps noSnippetsContent so that it runs with the default terminal palette provided.
     */
    private static Function2 themedNoSnippetsContent = ComposableLambdaKt.composableLambdaInstance(-1378988602, false,
            (Function2) (composer, changed) -> renderNoSnippetsHint((Composer) composer, (Integer) changed));
    /**
     * Sample for an active search that matched nothing.
     */
    private static Function2 searchResultsContent = ComposableLambdaKt.composableLambdaInstance(2001440291, false,
            (Function2) (composer, changed) -> renderSearchResults((Composer) composer, (Integer) changed));
    /**
     * Wraps searchResultsContent so that it runs with the default terminal palette provided.
     */
    private static Function2 themedSearchResultsContent = ComposableLambdaKt.composableLambdaInstance(997440227, false,
            (Function2) (composer, changed) -> renderSearchText((Composer) composer, (Integer) changed));

     /**
      * Draws the panel with two package sections and a root section under the query "ro". The body
      * runs only when the composer says it must. Returns Unit because the Function2 interface
      * needs a return value.
      */
     private static final Unit renderSnippetsList(Composer composer, int changed) {
        // The first argument is false only when the low two bits of changed equal 2. For example,
        // changed = 2 gives false and lets the composer skip, while changed = 0 or 3 gives true.
        // When shouldExecute returns false, the else branch skips the whole group.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Tracing is bracketed only while a trace is in progress. The matching end call below
            // checks the same flag, so a start is never left without its end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(958896106, changed, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.ComposableSingletons$RensaZaPanelSlideKt.lambda$958896106.<anonymous> (RensaZaPanelSlide.kt:784)");
            }
            // The query text must agree with the highlight ranges in the root snippets below.
            RensaZaSearchState.Active searchState = new RensaZaSearchState.Active("ro");
            // The first package holds one snippet and the second holds an empty list, so both a
            // filled and an empty section appear. In each root snippet, the pair (0, 2) spans "ro"
            // in "root #1" and "root #2", and (5, 7) spans "ro" in "echo root", counting
            // end-exclusive from zero, which matches the query "ro".
            RensaZaContent content = new RensaZaContent(
                    CollectionsKt.listOf(new RensaZaPackageSection[]{new RensaZaPackageSection(1L, "Package #1", null, true, CollectionsKt.listOf(new TerminalSnippetItem(1L, "List files", "ls -la", null, null, true, 24, null)), 4, null), new RensaZaPackageSection(2L, "Package #2", null, true, CollectionsKt.emptyList(), 4, null)}),
                    new RensaZaRootSection(CollectionsKt.listOf(new TerminalSnippetItem[]{new TerminalSnippetItem(2L, "root #1", "echo root", CollectionsKt.listOf(TuplesKt.to(0, 2)), CollectionsKt.listOf(TuplesKt.to(5, 7)), true), new TerminalSnippetItem(3L, "root #2", "echo root", CollectionsKt.listOf(TuplesKt.to(0, 2)), CollectionsKt.listOf(TuplesKt.to(5, 7)), true)})),
                    null,
                    null,
                    8,
                    null
            );
            // The border color comes from whatever palette is nearest in the composition. Under
            // themedSnippetsListContent, that is the default palette.
            Modifier backgroundModifier = BackgroundKt.d(Modifier.Companion, ((TerminalPalette) composer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getBorderColor(), null, 2, null);
            // Each rememberedValue call reads the next slot in this group, in order. These ten
            // reads must keep the same order and count on every pass, or a callback would be read
            // from another callback's slot.
            Object value = composer.rememberedValue();
            Composer.Companion empty = Composer.Companion;
            // The slot still holds the empty sentinel only on the first composition, so each
            // lambda is created once and then reused on recomposition.
            if (value == empty.getEmpty()) {
                value = (Function0) () -> snippetsListOnPrimary();
                composer.updateRememberedValue(value);
            }
            Function0 onRecents = (Function0) value;
            Object value2 = composer.rememberedValue();
            if (value2 == empty.getEmpty()) {
                value2 = (Function1) query -> snippetsListOnQueryChange((String) query);
                composer.updateRememberedValue(value2);
            }
            Function1 onQueryChange = (Function1) value2;
            Object value3 = composer.rememberedValue();
            if (value3 == empty.getEmpty()) {
                value3 = (Function0) () -> snippetsListOnTertiary();
                composer.updateRememberedValue(value3);
            }
            Function0 onPackages = (Function0) value3;
            Object value4 = composer.rememberedValue();
            if (value4 == empty.getEmpty()) {
                value4 = (Function0) () -> snippetsListOnSecondary();
                composer.updateRememberedValue(value4);
            }
            Function0 onSecondary = (Function0) value4;
            Object value5 = composer.rememberedValue();
            if (value5 == empty.getEmpty()) {
                // The callback receives a boxed Long, which is unboxed before the handler is
                // called. A null argument would throw here.
                value5 = (Function1) id -> snippetsListOnLongOne(((Long) id).longValue());
                composer.updateRememberedValue(value5);
            }
            Function1 onLongOne = (Function1) value5;
            Object value6 = composer.rememberedValue();
            if (value6 == empty.getEmpty()) {
                value6 = (Function1) id -> snippetsListOnLongTwo(((Long) id).longValue());
                composer.updateRememberedValue(value6);
            }
            Function1 onLongTwo = (Function1) value6;
            Object value7 = composer.rememberedValue();
            if (value7 == empty.getEmpty()) {
                value7 = (Function1) id -> snippetsListOnLongThree(((Long) id).longValue());
                composer.updateRememberedValue(value7);
            }
            Function1 onLongThree = (Function1) value7;
            Object value8 = composer.rememberedValue();
            if (value8 == empty.getEmpty()) {
                value8 = (Function1) id -> snippetsListOnLongFour(((Long) id).longValue());
                composer.updateRememberedValue(value8);
            }
            Function1 onLongFour = (Function1) value8;
            Object value9 = composer.rememberedValue();
            if (value9 == empty.getEmpty()) {
                value9 = (Function1) id -> snippetsListOnLongFive(((Long) id).longValue());
                composer.updateRememberedValue(value9);
            }
            Function1 onLongFive = (Function1) value9;
            Object value10 = composer.rememberedValue();
            if (value10 == empty.getEmpty()) {
                // The tenth callback is passed straight into the call below rather than stored in
                // a named local.
                value10 = (Function0) () -> snippetsListOnTrailingAction();
                composer.updateRememberedValue(value10);
            }
            // Arguments go in a fixed order: two flags, search state, content, ten callbacks, the
            // background modifier, the composer and three int flags. Swapping callbacks of the
            // same type would still compile but wire the wrong handler to the wrong slot.
            RensaZaPanelSlideKt2.showSnippetsPanelSlideContent(false, true, searchState, content, onRecents, onQueryChange, onPackages, onSecondary, onLongOne, onLongTwo, onLongThree, onLongFour, onLongFive, (Function0) value10, backgroundModifier, composer, 920350134, 3510, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing has changed, so the previously emitted group is reused as it stands.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the panel for an active search on "hello" whose result is an empty list with the
     * reason NoSearchResults. It follows the same skip, trace, remember and call sequence as
     * renderSnippetsList.
     */
    private static final Unit renderSearchResults(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2001440291, changed, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.ComposableSingletons$RensaZaPanelSlideKt.lambda$2001440291.<anonymous> (RensaZaPanelSlide.kt:883)");
            }
            // Search stays active, so the panel shows the query rather than the idle state.
            RensaZaSearchState.Active searchState = new RensaZaSearchState.Active("hello");
            // Only the empty reason is given. Packages, root section and the fourth value are left
            // null, unlike the list sample, which supplies both sections.
            RensaZaContent content = new RensaZaContent(null, null, TerminalSnippetsEmptyReason.NoSearchResults, null, 11, null);
            // The palette is read from the composition here as well, so the border color follows
            // the nearest provided palette.
            Modifier backgroundModifier = BackgroundKt.d(Modifier.Companion, ((TerminalPalette) composer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getBorderColor(), null, 2, null);
            // The same ten remember slots are read in the same order as in the other samples. Each
            // sample is its own lambda with its own group, so the slots do not clash.
            Object value = composer.rememberedValue();
            Composer.Companion empty = Composer.Companion;
            if (value == empty.getEmpty()) {
                value = (Function0) () -> searchResultsOnPrimary();
                composer.updateRememberedValue(value);
            }
            Function0 onPrimary = (Function0) value;
            Object value2 = composer.rememberedValue();
            if (value2 == empty.getEmpty()) {
                value2 = (Function1) query -> searchResultsOnQueryChange((String) query);
                composer.updateRememberedValue(value2);
            }
            Function1 onQueryChange = (Function1) value2;
            Object value3 = composer.rememberedValue();
            if (value3 == empty.getEmpty()) {
                value3 = (Function0) () -> searchResultsOnTertiary();
                composer.updateRememberedValue(value3);
            }
            Function0 onTertiary = (Function0) value3;
            Object value4 = composer.rememberedValue();
            if (value4 == empty.getEmpty()) {
                value4 = (Function0) () -> searchResultsOnSecondary();
                composer.updateRememberedValue(value4);
            }
            Function0 onSecondary = (Function0) value4;
            Object value5 = composer.rememberedValue();
            if (value5 == empty.getEmpty()) {
                value5 = (Function1) id -> searchResultsOnLongOne(((Long) id).longValue());
                composer.updateRememberedValue(value5);
            }
            Function1 onLongOne = (Function1) value5;
            Object value6 = composer.rememberedValue();
            if (value6 == empty.getEmpty()) {
                value6 = (Function1) id -> searchResultsOnLongTwo(((Long) id).longValue());
                composer.updateRememberedValue(value6);
            }
            Function1 onLongTwo = (Function1) value6;
            Object value7 = composer.rememberedValue();
            if (value7 == empty.getEmpty()) {
                value7 = (Function1) id -> searchResultsOnLongThree(((Long) id).longValue());
                composer.updateRememberedValue(value7);
            }
            Function1 onLongThree = (Function1) value7;
            Object value8 = composer.rememberedValue();
            if (value8 == empty.getEmpty()) {
                value8 = (Function1) id -> searchResultsOnLongFour(((Long) id).longValue());
                composer.updateRememberedValue(value8);
            }
            Function1 onLongFour = (Function1) value8;
            Object value9 = composer.rememberedValue();
            if (value9 == empty.getEmpty()) {
                value9 = (Function1) id -> searchResultsOnLongFive(((Long) id).longValue());
                composer.updateRememberedValue(value9);
            }
            Function1 onLongFive = (Function1) value9;
            Object value10 = composer.rememberedValue();
            if (value10 == empty.getEmpty()) {
                value10 = (Function0) () -> searchResultsOnTrailingAction();
                composer.updateRememberedValue(value10);
            }
            // Same argument layout and flag values as the list sample. Only the search state,
            // content and callbacks differ.
            RensaZaPanelSlideKt2.showSnippetsPanelSlideContent(false, true, searchState, content, onPrimary, onQueryChange, onTertiary, onSecondary, onLongOne, onLongTwo, onLongThree, onLongFour, onLongFive, (Function0) value10, backgroundModifier, composer, 920350134, 3510, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skips the group when shouldExecute reports nothing to recompose.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

     /**
      * Draws the panel with search inactive and an empty list with the reason NoSnippets. This
      * separates the "nothing stored" case from the "nothing matched" case in renderSearchResults.
      */
     private static final Unit renderNoSnippets(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1098919290, changed, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.ComposableSingletons$RensaZaPanelSlideKt.lambda$-1098919290.<anonymous> (RensaZaPanelSlide.kt:854)");
            }
            // Inactive is a singleton, so no query text is carried.
            RensaZaSearchState.Inactive searchState = RensaZaSearchState.Inactive.INSTANCE;
            // As in the search sample, only the empty reason is set. The reason here is NoSnippets
            // rather than NoSearchResults.
            RensaZaContent content = new RensaZaContent(null, null, TerminalSnippetsEmptyReason.NoSnippets, null, 11, null);
            Modifier backgroundModifier = BackgroundKt.d(Modifier.Companion, ((TerminalPalette) composer.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getBorderColor(), null, 2, null);
            Object value = composer.rememberedValue();
            Composer.Companion empty = Composer.Companion;
            if (value == empty.getEmpty()) {
                value = (Function0) () -> noSnippetsOnPrimary();
                composer.updateRememberedValue(value);
            }
            Function0 onEmpty = (Function0) value;
            Object value2 = composer.rememberedValue();
            if (value2 == empty.getEmpty()) {
                value2 = (Function1) query -> noSnippetsOnQueryChange((String) query);
                composer.updateRememberedValue(value2);
            }
            Function1 onEmptyText = (Function1) value2;
            Object value3 = composer.rememberedValue();
            if (value3 == empty.getEmpty()) {
                value3 = (Function0) () -> noSnippetsOnTertiary();
                composer.updateRememberedValue(value3);
            }
            Function0 onEmptyA = (Function0) value3;
            Object value4 = composer.rememberedValue();
            if (value4 == empty.getEmpty()) {
                value4 = (Function0) () -> noSnippetsOnSecondary();
                composer.updateRememberedValue(value4);
            }
            Function0 onEmptyB = (Function0) value4;
            Object value5 = composer.rememberedValue();
            if (value5 == empty.getEmpty()) {
                value5 = (Function1) id -> noSnippetsOnLongOne(((Long) id).longValue());
                composer.updateRememberedValue(value5);
            }
            Function1 onEmptyLong = (Function1) value5;
            Object value6 = composer.rememberedValue();
            if (value6 == empty.getEmpty()) {
                value6 = (Function1) id -> noSnippetsOnLongTwo(((Long) id).longValue());
                composer.updateRememberedValue(value6);
            }
            Function1 onEmptyLongB = (Function1) value6;
            Object value7 = composer.rememberedValue();
            if (value7 == empty.getEmpty()) {
                value7 = (Function1) id -> noSnippetsOnLongThree(((Long) id).longValue());
                composer.updateRememberedValue(value7);
            }
            Function1 onLongEleven = (Function1) value7;
            Object value8 = composer.rememberedValue();
            if (value8 == empty.getEmpty()) {
                value8 = (Function1) id -> noSnippetsOnLongFour(((Long) id).longValue());
                composer.updateRememberedValue(value8);
            }
            Function1 onLongTwelve = (Function1) value8;
            Object value9 = composer.rememberedValue();
            if (value9 == empty.getEmpty()) {
                value9 = (Function1) id -> noSnippetsOnLongFive(((Long) id).longValue());
                composer.updateRememberedValue(value9);
            }
            Function1 onLongThirteen = (Function1) value9;
            Object value10 = composer.rememberedValue();
            if (value10 == empty.getEmpty()) {
                value10 = (Function0) () -> noSnippetsOnTrailingAction();
                composer.updateRememberedValue(value10);
            }
            // Same call shape as the other two samples, with callbacks taken from this group's own
            // remembered slots.
            RensaZaPanelSlideKt2.showSnippetsPanelSlideContent(false, true, searchState, content, onEmpty, onEmptyText, onEmptyA, onEmptyB, onEmptyLong, onEmptyLongB, onLongEleven, onLongTwelve, onLongThirteen, (Function0) value10, backgroundModifier, composer, 920350134, 3510, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Provides the default terminal palette to LocalTerminalPalette, then composes
     * noSnippetsContent inside that scope.
     */
    private static final Unit renderNoSnippetsHint(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1378988602, changed, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.ComposableSingletons$RensaZaPanelSlideKt.lambda$-1378988602.<anonymous> (RensaZaPanelSlide.kt:853)");
            }
            // Any composer.consume of the palette local inside noSnippetsContent now returns the
            // default palette, whatever an outer caller provides.
            CompositionLocalKt.CompositionLocalProvider(TerminalPaletteLocalKt.getLocalTerminalPalette().provides(TerminalPalettes.INSTANCE.getDefaultPalette()), noSnippetsContent, composer, ProvidedValue.$stable | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Provides the default terminal palette, then composes searchResultsContent inside that scope.
     */
    private static final Unit renderSearchText(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(997440227, changed, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.ComposableSingletons$RensaZaPanelSlideKt.lambda$997440227.<anonymous> (RensaZaPanelSlide.kt:882)");
            }
            // Reads the searchResultsContent field at call time and runs it as the provider's
            // content.
            CompositionLocalKt.CompositionLocalProvider(TerminalPaletteLocalKt.getLocalTerminalPalette().provides(TerminalPalettes.INSTANCE.getDefaultPalette()), searchResultsContent, composer, ProvidedValue.$stable | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Provides the default terminal palette, then composes snippetsListContent inside that scope.
     */
    private static final Unit renderText(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1845175082, changed, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.ComposableSingletons$RensaZaPanelSlideKt.lambda$1845175082.<anonymous> (RensaZaPanelSlide.kt:783)");
            }
            // The palette given here is what renderSnippetsList later reads for its border color.
            CompositionLocalKt.CompositionLocalProvider(TerminalPaletteLocalKt.getLocalTerminalPalette().provides(TerminalPalettes.INSTANCE.getDefaultPalette()), snippetsListContent, composer, ProvidedValue.$stable | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

     /**
      * Draws one section divider inside a lazy list item. The item scope is the receiver, and its
      * change state decides whether the body can be skipped.
      */
     private static final Unit renderItem(LazyItemScope item, Composer composer, int changed) {
        // A null scope fails here with an exception naming the receiver parameter.
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // If the caller gave no change information for the item (bits 1 and 2 both clear), the
        // composer is asked. The result is 4 if the item changed and 2 if it is the same, so the
        // skip check below has a value to test.
        if ((changed & 6) == 0) {
            changed |= composer.changed(item) ? 4 : 2;
        }
        // Skipping is possible only when changed & 0x13 equals 18. For example, 18 & 19 = 18
        // allows a skip, while 20 (item changed) gives 20 & 19 = 16 and forces execution.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1240531283, changed, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.ComposableSingletons$RensaZaPanelSlideKt.lambda$1240531283.<anonymous> (RensaZaPanelSlide.kt:484)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            float f = Dp.m(5);
            // The padded modifier and the item scope go into animateSnippetItemPublic, and its
            // result becomes the divider's modifier. The item's change bits move up three places
            // into that call's flag slot: changed = 4 gives 32 & 0x70 = 32, and changed = 18 gives
            // 144 & 0x70 = 16.
            RensaZaPanelSlideKt2.showSectionDivider(RensaZaPanelSlideKt2.animateSnippetItemPublic(PaddingKt.o(modifier, Dp.m(10), f), item, composer, changed << 3 & 0x70), composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reuses the previous divider group when the skip condition held.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // No-op callbacks for the search results preview.
    private static final Unit searchResultsOnPrimary() {
        return Unit.INSTANCE;
    }

    /**
     * The query argument is ignored, so typing never changes what is shown. The search state is
     * rebuilt with "hello" on each run of renderSearchResults.
     */
    private static final Unit searchResultsOnQueryChange(String it) {
        return Unit.INSTANCE;
    }

    private static final Unit searchResultsOnTertiary() {
        return Unit.INSTANCE;
    }

    private static final Unit searchResultsOnSecondary() {
        return Unit.INSTANCE;
    }

    /**
     * The id is ignored, and each of the five id callbacks returns Unit without side effects.
     */
    private static final Unit searchResultsOnLongOne(long id) {
        return Unit.INSTANCE;
    }

    private static final Unit searchResultsOnLongTwo(long id) {
        return Unit.INSTANCE;
    }

    private static final Unit searchResultsOnLongThree(long id) {
        return Unit.INSTANCE;
    }

    private static final Unit searchResultsOnLongFour(long id) {
        return Unit.INSTANCE;
    }

    private static final Unit searchResultsOnLongFive(long id) {
        return Unit.INSTANCE;
    }

    /**
     * Trailing action callback. It returns Unit so it fits the Function0 slot.
     */
    private static final Unit searchResultsOnTrailingAction() {
        return Unit.INSTANCE;
    }

    // No-op callbacks for the snippets list preview.
    private static final Unit snippetsListOnPrimary() {
        return Unit.INSTANCE;
    }

    /**
     * Ignores the query. The "ro" search state stays fixed, so the highlight ranges stay valid.
     */
    private static final Unit snippetsListOnQueryChange(String it) {
        return Unit.INSTANCE;
    }

    private static final Unit snippetsListOnTertiary() {
        return Unit.INSTANCE;
    }

    private static final Unit snippetsListOnSecondary() {
        return Unit.INSTANCE;
    }

    /**
     * The ids 1, 2 and 3 used in the sample snippets reach these callbacks but are not acted on.
     */
    private static final Unit snippetsListOnLongOne(long id) {
        return Unit.INSTANCE;
    }

    private static final Unit snippetsListOnLongTwo(long id) {
        return Unit.INSTANCE;
    }

    private static final Unit snippetsListOnLongThree(long id) {
        return Unit.INSTANCE;
    }

    private static final Unit snippetsListOnLongFour(long id) {
        return Unit.INSTANCE;
    }

    private static final Unit snippetsListOnLongFive(long id) {
        return Unit.INSTANCE;
    }

    /**
     * Does nothing when the trailing action fires in the list sample.
     */
    private static final Unit snippetsListOnTrailingAction() {
        return Unit.INSTANCE;
    }

    // No-op callbacks for the empty snippets preview.
    private static final Unit noSnippetsOnPrimary() {
        return Unit.INSTANCE;
    }

    /**
     * Ignores the query. The search state in renderNoSnippets is inactive and is not switched by
     * input.
     */
    private static final Unit noSnippetsOnQueryChange(String it) {
        return Unit.INSTANCE;
    }

    private static final Unit noSnippetsOnTertiary() {
        return Unit.INSTANCE;
    }

    private static final Unit noSnippetsOnSecondary() {
        return Unit.INSTANCE;
    }

    /**
     * Ignores the id. With no snippets in this sample, there are no items to pass one.
     */
    private static final Unit noSnippetsOnLongOne(long id) {
        return Unit.INSTANCE;
    }

    private static final Unit noSnippetsOnLongTwo(long id) {
        return Unit.INSTANCE;
    }

    private static final Unit noSnippetsOnLongThree(long id) {
        return Unit.INSTANCE;
    }

    private static final Unit noSnippetsOnLongFour(long id) {
        return Unit.INSTANCE;
    }

    private static final Unit noSnippetsOnLongFive(long id) {
        return Unit.INSTANCE;
    }

    /**
     * Does nothing when the trailing action fires in the empty sample.
     */
    private static final Unit noSnippetsOnTrailingAction() {
        return Unit.INSTANCE;
    }

    /**
     * Returns the divider lambda for use as a lazy list item. The same instance is returned on
     * every call.
     */
    public final Function3 getSectionDividerItem() {
        return sectionDividerItem;
    }

}
