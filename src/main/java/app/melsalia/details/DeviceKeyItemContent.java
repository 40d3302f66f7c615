/*
 * Renders one row of the device key list. Given an index, it reads the DeviceKeyData at that index
 * in val$keys, puts a spacer above it, and draws a DetailedPasskeyItem from the key's device type,
 * device name, key body and formatted creation time. The invoke bridge unboxes the arguments so
 * the list can call the row as a four-argument function. MelsaLiaDetailsScreenKt.keysListItems
 * passes the same list for both fields.
 */
package app.melsalia.details;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.server.auditor.ssh.client.ui.melsalia.presentation.viewmodels.DetailsScreenViewModel;

import melsalia.components.DetailedPasskeyItemKt;

import app.melsalia.sync.CreatedAtFormatter;

import kotlin.jvm.functions.Function4;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

public final class DeviceKeyItemContent implements Function4 {
    /**
     * val$keys supplies each row's data by index, while val$items is only used to decide which
     * element counts as the first.
     */
    final List val$keys;
    final List val$items;

    public DeviceKeyItemContent(List list, List list2) {
        this.val$keys = list;
        this.val$items = list2;
    }

    public final void itemContent(LazyItemScope itemScope, int index, Composer composer, int changed) {
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.V(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.c(index) ? 32 : 16;
        }
        // The row body runs unless dirty & 0x93 equals 146, which needs bit 0 clear and bits 2, 16
        // and 128 all set. For example, a scope check giving 2 and an index check giving 16, with
        // 128 already in changed, makes the first argument false.
        if (composer.p((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            DetailsScreenViewModel.DeviceKeyData deviceKeyData = (DetailsScreenViewModel.DeviceKeyData)this.val$keys.get(index);
            composer.W(1693389959);
            // Intrinsics.areEqual compares with equals, so the first element gets a 10 spacer, and
            // so does any later element equal to it; every other row gets 15.
            if (Intrinsics.areEqual(CollectionsKt.first(this.val$items), deviceKeyData)) {
                composer.W(1693413177);
                SpacerKt.Spacer(SizeKt.i(Modifier.Companion, Dp.m(10)), composer, 6);
                composer.Q();
            } else {
                composer.W(1693515353);
                SpacerKt.Spacer(SizeKt.i(Modifier.Companion, Dp.m(15)), composer, 6);
                composer.Q();
            }
            DetailedPasskeyItemKt.DetailedPasskeyItem(deviceKeyData.getDeviceType(), deviceKeyData.getDeviceName(), deviceKeyData.getKeyBody(), CreatedAtFormatter.Companion.formatCreatedAt(deviceKeyData.getCreatedAt()), null, composer, 0, 16);
            composer.Q();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
            return;
        }
        composer.K();
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3, Object object4) {
        this.itemContent((LazyItemScope)object, ((Number)object2).intValue(), (Composer)object3, ((Number)object4).intValue());
        return Unit.INSTANCE;
    }
}
