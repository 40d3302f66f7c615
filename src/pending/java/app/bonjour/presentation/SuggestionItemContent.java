package app.bonjour.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import aw.t_2;

import com.server.auditor.ssh.client.fragments.quickconnect.suggestion.models.HostSuggestion;

import d0.z_2;

import java.util.List;

import lv.m0_2;

import zv.l_2;
import zv.r_2;

/**
 * Item content lambda for the lazy grid. It renders the element at the given index as a
 * discoverHostItem and casts it to HostSuggestion, which throws if the list holds other types.
 */
public final class SuggestionItemContent implements r_2 {
    final List list;
    final l_2 onSelectHostPort;

    public SuggestionItemContent(List list, l_2 onSelectHostPort) {
        this.list = list;
        this.onSelectHostPort = onSelectHostPort;
    }

    public final void itemContent(z_2 $this$itemsIndexed, int index, Composer $composer, int $changed) {
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.V($this$itemsIndexed) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.c(index) ? 32 : 16;
        }
        // 146 marks both the scope and index pairs as unchanged, so the item can be skipped.
        if ($composer.p(($dirty & 0x93) != 146, $dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1942245546, $dirty, -1,
                        "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:576)");
            }
            HostSuggestion suggestion = (HostSuggestion) this.list.get(index);
            $composer.W(1905519955);
            // The item's key is its position, so reordering the list shifts keys between
            // suggestions.
            long key = index;
            String title = suggestion.getLabel().toString();
            String command = suggestion.getCommand();
            t_2.f(command, "getCommand(...)");
            // The HostPortSelector is rebuilt when either the callback or the suggestion at this
            // index changes. Otherwise the cached instance is reused.
            boolean changedHostSelector = $composer.V(this.onSelectHostPort) | $composer.E(suggestion);
            Object selector = $composer.C();
            if (changedHostSelector || selector == Composer.a.a()) {
                selector = new HostPortSelector(this.onSelectHostPort, suggestion);
                $composer.t(selector);
            }
            DiscoverHostItemKt.discoverHostItem(false, key, title, command, (l_2) selector, null, $composer, 6, 32);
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
        itemContent((z_2) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return m0_2.a;
    }
}
