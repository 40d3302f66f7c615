/*
 * Exposes the snippets slide's Kotlin composables to Java callers under other names. Most static
 * methods pass their arguments, the composer and the changed and defaults ints straight on to
 * RensaZaPanelSlideKt2Kt. animateSnippetItemPublic builds the item animation itself instead.
 * updateSelectedPackage only writes an id into the state the caller owns.
 */
package terminal.extrapanel.presentation;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.SpanStyle;

import app.rensaza.model.RensaZaContent;
import app.rensaza.model.RensaZaSearchState;
import app.rensaza.model.TerminalSnippetItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The snippets slide's composables (RensaZaPanelSlideKt2.kt) under the names its Java singletons
 * and lambda classes call them by, with the composer handed on as compiled.
 */
public final class RensaZaPanelSlideKt2 {

    /**
     * Private, so the class only holds static methods and is never instantiated.
     */
    private RensaZaPanelSlideKt2() {
    }

    /**
     * The lambdas arrive as raw Function0 and Function1 and are passed on unchecked.
     */
    public static void showSnippetsPanelSlideContent(boolean isTablet, boolean visible, RensaZaSearchState searchState,
            RensaZaContent content, Function0 onSearchClick, Function1 onSearchQueryChange, Function0 onDismissSearch,
            Function0 onCreateSnippetClick, Function1 onPackageClick, Function1 onExecuteSnippetClick,
            Function1 onPasteSnippetClick, Function1 onEditSnippetClick, Function1 onDeleteSnippetClick,
            Function0 onCurrentSessionFocusRequest, Modifier modifier, Composer composer, int changed, int changed1,
            int defaults) {
        // Forwards every argument in the same order, including both changed ints and the defaults
        // int the caller computed.
        RensaZaPanelSlideKt2Kt.RensaZaPanelSlideContent(isTablet, visible, searchState, content, onSearchClick,
                onSearchQueryChange, onDismissSearch, onCreateSnippetClick, onPackageClick, onExecuteSnippetClick,
                onPasteSnippetClick, onEditSnippetClick, onDeleteSnippetClick, onCurrentSessionFocusRequest, modifier,
                composer, changed, changed1, defaults);
    }

    /**
     * Same pass-through, for the divider between sections.
     */
    public static void showSectionDivider(Modifier modifier, Composer composer, int changed, int defaults) {
        // The modifier, composer and ints reach SectionDivider as given.
        RensaZaPanelSlideKt2Kt.SectionDivider(modifier, composer, changed, defaults);
    }

    /**
     * composer and changed are not used. The animation is built directly on the item scope, with
     * each tween starting without delay and using FastOutSlowIn easing. In the tween arguments,
     * duration comes first and delay second.
     */
    public static Modifier animateSnippetItemPublic(Modifier modifier, LazyItemScope itemScope, Composer composer,
            int changed) {
        // As the slide's animateSnippetItem: fades last 50 ms and moves 100 ms.
        return itemScope.animateItem(modifier, AnimationSpecKt.tween(50, 0, EasingKt.getFastOutSlowInEasing()),
                AnimationSpecKt.tween(100, 0, EasingKt.getFastOutSlowInEasing()),
                AnimationSpecKt.tween(50, 0, EasingKt.getFastOutSlowInEasing()));
    }

    /**
     * Forwards one snippet row, with the highlight style for matched text and the context menu
     * colours.
     */
    public static void displaySnippetRowItem(TerminalSnippetItem snippet, SpanStyle highlightStyle,
            RensaZaPanelContextMenuColors contextMenuColors, Function1 onExecuteClick, Function1 onPasteClick,
            Function1 onEditClick, Function1 onDeleteClick, Modifier modifier, Composer composer, int changed,
            int defaults) {
        // The four Function1 callbacks are passed through untyped, in execute, paste, edit, delete
        // order.
        RensaZaPanelSlideKt2Kt.SnippetRowItem(snippet, highlightStyle, contextMenuColors, onExecuteClick, onPasteClick,
                onEditClick, onDeleteClick, modifier, composer, changed, defaults);
    }

    /** The snippet picked for deletion, which opens the confirmation dialog. */
    public static void updateSelectedPackage(MutableState<Long> snippetIdToDelete, long snippetId) {
        // Setting the MutableState makes every composable that reads snippetIdToDelete recompose
        // with the new id. The long is boxed to fit MutableState<Long>.
        snippetIdToDelete.setValue(snippetId);
    }
}
