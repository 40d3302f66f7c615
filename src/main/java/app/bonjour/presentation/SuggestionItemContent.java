/*
 * Draws one grid item: takes the HostSuggestion at the given index from list and renders a
 * DiscoverHostItem with the index as key, the label text, the command and a cached
 * HostPortSelector that reports the choice to onSelectHostPort. addLocalDevicesItems creates one
 * instance per grid, which then runs for each index.
 */
package app.bonjour.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.fragments.quickconnect.suggestion.models.HostSuggestion;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class SuggestionItemContent implements Function4 {
    final List list;
    final Function1 onSelectHostPort;

    public SuggestionItemContent(List list, Function1 onSelectHostPort) {
        this.list = list;
        this.onSelectHostPort = onSelectHostPort;
    }

    /**
     * Slots: the item scope at mask 6, probed with V, and index at 0x30, probed with c; p gets
     * false only when dirty & 0x93 equals 146. The index also serves as the item key, so item 3
     * gets key 3.
     */
    public final void itemContent(LazyGridItemScope $this$itemsIndexed, int index, Composer $composer, int $changed) {
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.V($this$itemsIndexed) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.c(index) ? 32 : 16;
        }
        if ($composer.p(($dirty & 0x93) != 146, $dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1942245546, $dirty, -1,
                        "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:576)");
            }
            HostSuggestion suggestion = (HostSuggestion) this.list.get(index);
            $composer.W(1905519955);
            long key = index;
            // getLabel is turned into text with toString, and a null from getCommand makes
            // checkNotNullExpressionValue throw.
            String title = suggestion.getLabel().toString();
            String command = suggestion.getCommand();
            Intrinsics.checkNotNullExpressionValue(command, "getCommand(...)");
            // A new HostPortSelector is built and stored with t when the callback or the
            // suggestion check returns true, or when C yields the Composer.Companion.a() marker;
            // otherwise the cached selector is reused.
            boolean changedHostSelector = $composer.V(this.onSelectHostPort) | $composer.E(suggestion);
            Object selector = $composer.C();
            if (changedHostSelector || selector == Composer.Companion.a()) {
                selector = new HostPortSelector(this.onSelectHostPort, suggestion);
                $composer.t(selector);
            }
            DiscoverHostItemKt.DiscoverHostItem(false, key, title, command, (Function1) selector, null, $composer, 6, 32);
            $composer.Q();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
            return;
        }
        $composer.K();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Casts the scope and composer, unboxes the index and flags from Numbers, then delegates.
        itemContent((LazyGridItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
