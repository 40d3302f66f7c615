/*
 * Draws one row of a lazy list. It takes the item at the given index from $this_items, compares
 * the index with the last index of $devices, and passes both results with the stored modifier to
 * DeviceBiometricInfoItem. invoke unboxes its four boxed arguments and forwards them to drawItem.
 */
package melsalia.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.ui.sshid.data.DeviceBiometricData;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function4;

public final class DeviceItemContent implements Function4 {
    final Modifier $modifier;
    /**
     * $this_items supplies the row data and $devices supplies only the last index; nothing here
     * checks that the two lists have the same size.
     */
    final List $this_items;
    final List $devices;

    public DeviceItemContent(List items, List devices, Modifier modifier) {
        this.$this_items = items;
        this.$devices = devices;
        this.$modifier = modifier;
    }

    public final void drawItem(LazyItemScope itemScope, int index, Composer composer, int changed) {
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.V(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.c(index) ? 32 : 16;
        }
        // No line here sets bit 128, so this test can be false only when the caller's changed
        // already carries it.
        if (composer.p((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            DeviceBiometricData deviceBiometricData = (DeviceBiometricData) this.$this_items.get(index);
            composer.W(-28908885);
            // getLastIndex is size minus one. With three devices, only index 2 gets isLast true;
            // an empty list gives -1, which never matches an index.
            boolean isLast = CollectionsKt.getLastIndex(this.$devices) == index;
            DeviceBiometricInfoItemKt.DeviceBiometricInfoItem(this.$modifier, deviceBiometricData, isLast, composer, 0, 0);
            composer.Q();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
            return;
        }
        composer.K();
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        drawItem((LazyItemScope) itemScope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
