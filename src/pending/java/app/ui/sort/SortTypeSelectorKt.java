package app.ui.sort;

import a0.e0_2;
import a0.i0_2;
import a0.i_2;
import a0.y2_2;

import a3.s0_2;

import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t6_2;
import androidx.compose.ui.platform.m1_2;
import androidx.compose.ui.window.x_2;

import b1.mf_2;

import c2.c_2;

import com.server.auditor.ssh.client.navigation.ui.compose.components.BottomSheetItemKt;
import com.server.auditor.ssh.client.navigation.ui.compose.components.SortingItemKt;
import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import g1.c0_2;

import h0.g_2;

import lv.m0_2;

import app.theme.ExtendedMaterialTheme;

import y3.d_2;
import y3.h_2;
import y3.n_2;

import zv.a_2;
import zv.l_2;
import zv.p_2;

public abstract class SortTypeSelectorKt {
    public static m0_2 invokeSurfaceContent(TermiusSortType currentSortType, l_2 onSortingChanged, a_2 onDismissRequest,
            r_2 composer, int changed) {
        return surfaceContent(currentSortType, onSortingChanged, onDismissRequest, composer, changed);
    }

    public static m0_2 invokePopupContent(TermiusSortType currentSortType, l_2 onSortingChanged, a_2 onDismissRequest,
            r_2 composer, int changed) {
        return popupContent(currentSortType, onSortingChanged, onDismissRequest, composer, changed);
    }

    public static m0_2 invokeSortingContentRestart(c2.m_2 modifier, TermiusSortType currentSortType,
            l_2 onSortingChanged, a_2 onDismissRequest, int changed, int defaults, r_2 composer, int forced) {
        return sortingContentRestart(modifier, currentSortType, onSortingChanged, onDismissRequest, changed, defaults,
                composer, forced);
    }

    public static m0_2 invokeSortingPopupRestart(long offset, TermiusSortType currentSortType, l_2 onSortingChanged,
            a_2 onDismissRequest, int changed, int defaults, r_2 composer, int forced) {
        return sortingPopupRestart(offset, currentSortType, onSortingChanged, onDismissRequest, changed, defaults,
                composer, forced);
    }

    public static m0_2 invokeSortTypeSelectorRestart(String label, TermiusSortType currentSortType,
            l_2 onSortingChanged, a_2 onDismissSortTypeSelector, int changed, int defaults, r_2 composer, int forced) {
        return sortTypeSelectorRestart(label, currentSortType, onSortingChanged, onDismissSortTypeSelector, changed,
                defaults, composer, forced);
    }

    /**
     * Shows the sort choices as a popup; label is resolved but never passed to SortingPopup.
     */
    public static final void SortTypeSelector(String label, TermiusSortType currentSortType, l_2 onSortingChanged,
            a_2 onDismissSortTypeSelector, r_2 composer, int changed, int defaults) {
        int dirty = changed;
        r_2 restartComposer = composer.g(1399061393);
        // Each argument owns a bit group in changed and dirty: sort type at 0x30, onSortingChanged
        // at 0x180, dismiss at 0xc00. A value is compared with the stored one only when the caller
        // left its group unknown, and the result marks it changed (upper bit) or same (lower bit).
        if ((changed & 0x30) == 0) {
            dirty = (restartComposer.c(currentSortType.ordinal()) ? 32 : 16) | changed;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.E(onSortingChanged) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.E(onDismissSortTypeSelector) ? 2048 : 1024;
        }
        String resolvedLabel;
        // Composition is skipped only when every tracked group reports "same" (0x491 masked to
        // 1168) and nothing forces a recompose through bit 0.
        if (restartComposer.p((dirty & 0x491) != 1168, dirty & 1)) {
            restartComposer.F();
            // Bit 0 of changed together with an existing composition means defaults were already
            // computed earlier, so the stored label is kept.
            if ((changed & 1) != 0 && !restartComposer.N()) {
                restartComposer.K();
                if ((defaults & 1) != 0) {
                    dirty &= ~0xe;
                }
                resolvedLabel = label;
            } else if ((defaults & 1) != 0) {
                // A defaulted label is computed only on the first composition, and its bits are
                // cleared so the label counts as unstable.
                resolvedLabel = c0_2.b.a();
                dirty &= ~0xe;
            } else {
                resolvedLabel = label;
            }
            restartComposer.w();
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.p(1399061393, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortTypeSelector (SortTypeSelector.kt:37)");
            }
            d_2 density = (d_2) restartComposer.n(m1_2.g());
            // Popup offset of (0dp, 50dp) converted to pixels and packed into an IntOffset
            SortingPopup(n_2.f((long) (int) density.D1(h_2.m(0)) << 32 | (int) density.D1(h_2.m(50)) & 0xffffffffL),
                    currentSortType, onSortingChanged, onDismissSortTypeSelector, restartComposer, dirty & 0x1ff0, 0);
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.o();
            }
        } else {
            restartComposer.K();
            resolvedLabel = label;
        }
        // The restart lambda recomposes this function by itself, with the original changed and
        // defaults values.
        d5_2 scope = restartComposer.k();
        if (scope != null) {
            String finalLabel = resolvedLabel;
            scope.a((innerComposer, innerChanged) -> invokeSortTypeSelectorRestart(finalLabel, currentSortType,
                    onSortingChanged, onDismissSortTypeSelector, changed, defaults, (r_2) innerComposer,
                    (Integer) innerChanged));
        }
    }

    private static final m0_2 sortTypeSelectorRestart(String label, TermiusSortType currentSortType,
            l_2 onSortingChanged, a_2 onDismissSortTypeSelector, int changed, int defaults, r_2 composer, int forced) {
        SortTypeSelector(label, currentSortType, onSortingChanged, onDismissSortTypeSelector, composer,
                g4_2.a(changed | 1), defaults);
        return m0_2.a;
    }

    /**
     * Column of the four sort options, each marked when it equals the current sort type, with a
     * divider between the name and date groups.
     */
    public static final void SortingContent(c2.m_2 modifier, TermiusSortType currentSortType, l_2 onSortingChanged,
            a_2 onDismissRequest, r_2 composer, int changed, int defaults) {
        int dirty = changed;
        r_2 restartComposer = composer.g(-1160440110);
        int modifierDefault = defaults & 1;
        c2.m_2 resolvedModifier;
        // A defaulted modifier is marked "same" (6), since it is replaced by the empty modifier
        // later anyway.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 6) == 0) {
            resolvedModifier = modifier;
            dirty = (restartComposer.V(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
        }
        int sortTypeDefault = defaults & 2;
        if (sortTypeDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            // A null sort type is compared as -1, so it never collides with a real ordinal.
            dirty |= restartComposer.c(currentSortType == null ? -1 : currentSortType.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.E(onSortingChanged) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.E(onDismissRequest) ? 2048 : 1024;
        }
        TermiusSortType sortType;
        // This check also reads the modifier's group, so the mask is 0x493 and the expected value
        // 1170.
        if (restartComposer.p((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                resolvedModifier = c2.m_2.a_5;
            }
            if (sortTypeDefault != 0) {
                // With no sort type given, name ascending counts as selected.
                sortType = TermiusSortType.ByNameAscending;
            } else {
                sortType = currentSortType;
            }
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.p(-1160440110, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortingContent (SortTypeSelector.kt:91)");
            }
            i_2 arrangements = i_2.a;
            float spacing = 10;
            // 10dp goes between items and also below the column as bottom padding.
            i_2.f_2 verticalArrangement = arrangements.p(h_2.m(spacing));
            c2.m_2 columnModifier = y2_2.r(androidx.compose.foundation.layout.d_2.y(resolvedModifier, null, false, 3, null),
                    0.0F, 0.0F, 0.0F, h_2.m(spacing), 7, null);
            s0_2 measurePolicy = e0_2.a(verticalArrangement, c_2.a.k(), restartComposer, 6);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(restartComposer, 0));
            f0_2 localMap = restartComposer.r();
            c2.m_2 materializedModifier = c2.j_2.e(restartComposer, columnModifier);
            androidx.compose.ui.node.c_2.a_2 nodeFactory = androidx.compose.ui.node.c_2.i_4;
            a_2 nodeConstructor = nodeFactory.b();
            // This layout may only be emitted inside a composer that has an applier; otherwise the
            // error call runs before the node is built.
            if (restartComposer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            restartComposer.H();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and only its properties are updated.
            if (restartComposer.e()) {
                restartComposer.X(nodeConstructor);
            } else {
                restartComposer.s();
            }
            r_2 updater = t6_2.c(restartComposer);
            t6_2.i(updater, measurePolicy, nodeFactory.d());
            t6_2.i(updater, localMap, nodeFactory.f());
            t6_2.i(updater, compositeKeyHash, nodeFactory.c());
            t6_2.g(updater, nodeFactory.a());
            t6_2.i(updater, materializedModifier, nodeFactory.e());
            i0_2 columnScope = i0_2.a;
            TermiusSortType byNameAscending = TermiusSortType.ByNameAscending;
            boolean byNameAscendingSelected = sortType == byNameAscending;
            int byNameAscendingIcon = byNameAscending.getIconId();
            String byNameAscendingTitle = h3.h_2.b(byNameAscending.getTextId(), restartComposer, 6);
            int sortTypeBits = dirty & 0x70;
            int sortingChangedBits = dirty & 0x380;
            int dismissBits = dirty & 0x1c00;
            // Click handlers are re-created only when one of their captured arguments changed
            int byNameAscendingInvalid = (sortTypeBits == 32 ? 1 : 0) | (sortingChangedBits == 256 ? 1 : 0)
                    | (dismissBits == 2048 ? 1 : 0);
            Object byNameAscendingClick = restartComposer.C();
            // A stored handler is reused unless a captured value changed or nothing was stored
            // yet, which the empty marker shows.
            if (byNameAscendingInvalid != 0 || byNameAscendingClick == r_2.a.a()) {
                TermiusSortType selectedType = sortType;
                byNameAscendingClick = (a_2) () -> selectByNameAscending(selectedType, onSortingChanged, onDismissRequest);
                restartComposer.t(byNameAscendingClick);
            }
            // 48 tells SortingItem that the icon argument is static.
            SortingItemKt.SortingItem(byNameAscendingSelected, byNameAscendingIcon, byNameAscendingTitle,
                    (a_2) byNameAscendingClick, restartComposer, 48);
            TermiusSortType byNameDescending = TermiusSortType.ByNameDescending;
            boolean byNameDescendingSelected = sortType == byNameDescending;
            int byNameDescendingIcon = byNameDescending.getIconId();
            String byNameDescendingTitle = h3.h_2.b(byNameDescending.getTextId(), restartComposer, 6);
            int byNameDescendingInvalid = (sortTypeBits == 32 ? 1 : 0) | (sortingChangedBits == 256 ? 1 : 0)
                    | (dismissBits == 2048 ? 1 : 0);
            Object byNameDescendingClick = restartComposer.C();
            if (byNameDescendingInvalid != 0 || byNameDescendingClick == r_2.a.a()) {
                TermiusSortType selectedType = sortType;
                byNameDescendingClick = (a_2) () -> selectByNameDescending(selectedType, onSortingChanged, onDismissRequest);
                restartComposer.t(byNameDescendingClick);
            }
            SortingItemKt.SortingItem(byNameDescendingSelected, byNameDescendingIcon, byNameDescendingTitle,
                    (a_2) byNameDescendingClick, restartComposer, 48);
            // The divider sits between the name items and the date items.
            BottomSheetItemKt.BottomSheetDivider(restartComposer, 0);
            TermiusSortType byDateDescending = TermiusSortType.ByDateDescending;
            boolean byDateDescendingSelected = sortType == byDateDescending;
            int byDateDescendingIcon = byDateDescending.getIconId();
            String byDateDescendingTitle = h3.h_2.b(byDateDescending.getTextId(), restartComposer, 6);
            int byDateDescendingInvalid = (sortTypeBits == 32 ? 1 : 0) | (sortingChangedBits == 256 ? 1 : 0)
                    | (dismissBits == 2048 ? 1 : 0);
            Object byDateDescendingClick = restartComposer.C();
            if (byDateDescendingInvalid != 0 || byDateDescendingClick == r_2.a.a()) {
                TermiusSortType selectedType = sortType;
                byDateDescendingClick = (a_2) () -> selectByDateDescending(selectedType, onSortingChanged, onDismissRequest);
                restartComposer.t(byDateDescendingClick);
            }
            SortingItemKt.SortingItem(byDateDescendingSelected, byDateDescendingIcon, byDateDescendingTitle,
                    (a_2) byDateDescendingClick, restartComposer, 48);
            TermiusSortType byDateAscending = TermiusSortType.ByDateAscending;
            boolean byDateAscendingSelected = sortType == byDateAscending;
            int byDateAscendingIcon = byDateAscending.getIconId();
            String byDateAscendingTitle = h3.h_2.b(byDateAscending.getTextId(), restartComposer, 6);
            int byDateAscendingInvalid = (sortTypeBits == 32 ? 1 : 0) | (sortingChangedBits == 256 ? 1 : 0)
                    | (dismissBits == 2048 ? 1 : 0);
            Object byDateAscendingClick = restartComposer.C();
            if (byDateAscendingInvalid != 0 || byDateAscendingClick == r_2.a.a()) {
                TermiusSortType selectedType = sortType;
                byDateAscendingClick = (a_2) () -> selectByDateAscending(selectedType, onSortingChanged, onDismissRequest);
                restartComposer.t(byDateAscendingClick);
            }
            SortingItemKt.SortingItem(byDateAscendingSelected, byDateAscendingIcon, byDateAscendingTitle,
                    (a_2) byDateAscendingClick, restartComposer, 48);
            // Closes the node that was opened above; this must pair with the start call or the
            // slot table falls out of sync.
            restartComposer.v();
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.o();
            }
        } else {
            restartComposer.K();
            sortType = currentSortType;
        }
        d5_2 scope = restartComposer.k();
        if (scope != null) {
            c2.m_2 finalModifier = resolvedModifier;
            TermiusSortType finalSortType = sortType;
            scope.a((innerComposer, innerChanged) -> invokeSortingContentRestart(finalModifier, finalSortType,
                    onSortingChanged, onDismissRequest, changed, defaults, (r_2) innerComposer, (Integer) innerChanged));
        }
    }

    private static final m0_2 selectByNameAscending(TermiusSortType currentSortType, l_2 onSortingChanged,
            a_2 onDismissRequest) {
        TermiusSortType newSortType = TermiusSortType.ByNameAscending;
        // The change callback runs only when the choice differs from the current one, but the
        // popup is dismissed in either case.
        if (currentSortType != newSortType) {
            onSortingChanged.invoke(newSortType);
        }
        onDismissRequest.a();
        return m0_2.a;
    }

    private static final m0_2 selectByNameDescending(TermiusSortType currentSortType, l_2 onSortingChanged,
            a_2 onDismissRequest) {
        TermiusSortType newSortType = TermiusSortType.ByNameDescending;
        if (currentSortType != newSortType) {
            onSortingChanged.invoke(newSortType);
        }
        onDismissRequest.a();
        return m0_2.a;
    }

    private static final m0_2 selectByDateDescending(TermiusSortType currentSortType, l_2 onSortingChanged,
            a_2 onDismissRequest) {
        TermiusSortType newSortType = TermiusSortType.ByDateDescending;
        if (currentSortType != newSortType) {
            onSortingChanged.invoke(newSortType);
        }
        onDismissRequest.a();
        return m0_2.a;
    }

    private static final m0_2 selectByDateAscending(TermiusSortType currentSortType, l_2 onSortingChanged,
            a_2 onDismissRequest) {
        TermiusSortType newSortType = TermiusSortType.ByDateAscending;
        if (currentSortType != newSortType) {
            onSortingChanged.invoke(newSortType);
        }
        onDismissRequest.a();
        return m0_2.a;
    }

    private static final m0_2 sortingContentRestart(c2.m_2 modifier, TermiusSortType currentSortType,
            l_2 onSortingChanged, a_2 onDismissRequest, int changed, int defaults, r_2 composer, int forced) {
        SortingContent(modifier, currentSortType, onSortingChanged, onDismissRequest, composer, g4_2.a(changed | 1),
                defaults);
        return m0_2.a;
    }

    /**
     * Top-centred popup that shows SortingContent; the offset is the popup's position as a packed
     * IntOffset.
     */
    public static final void SortingPopup(long offset, TermiusSortType currentSortType, l_2 onSortingChanged,
            a_2 onDismissRequest, r_2 composer, int changed, int defaults) {
        int dirty = changed;
        r_2 restartComposer = composer.g(2115476902);
        int offsetDefault = defaults & 1;
        // A defaulted offset is marked "same" and is replaced with (0, 0) below.
        if (offsetDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.d(offset) ? 4 : 2) | changed;
        }
        int sortTypeDefault = defaults & 2;
        if (sortTypeDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.c(currentSortType == null ? -1 : currentSortType.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.E(onSortingChanged) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.E(onDismissRequest) ? 2048 : 1024;
        }
        TermiusSortType sortType;
        if (restartComposer.p((dirty & 0x493) != 1170, dirty & 1)) {
            if (offsetDefault != 0) {
                long zero = 0;
                // Packs x into the high 32 bits and y into the low 32; both are 0 here.
                offset = n_2.f(zero & 0xffffffffL | zero << 32);
            }
            if (sortTypeDefault != 0) {
                sortType = TermiusSortType.ByNameAscending;
            } else {
                sortType = currentSortType;
            }
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.p(2115476902, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortingPopup (SortTypeSelector.kt:56)");
            }
            TermiusSortType selectedType = sortType;
            // Masks taken from dirty move the offset and dismiss groups into the popup's own
            // parameter slots; the constant bits mark the alignment, properties and content
            // arguments as static.
            androidx.compose.ui.window.c_2.c(c_2.a.n(), offset, onDismissRequest,
                    new x_2(true, true, true, false, false, 24, null),
                    v1.m_2.d(-1304343607, true,
                    (p_2) (innerComposer, innerChanged) -> invokePopupContent(selectedType, onSortingChanged,
                            onDismissRequest, (r_2) innerComposer, (Integer) innerChanged),
                    restartComposer, 54),
                    restartComposer, dirty << 3 & 0x70 | 0x6c06 | dirty >> 3 & 0x380, 0);
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.o();
            }
        } else {
            restartComposer.K();
            sortType = currentSortType;
        }
        d5_2 scope = restartComposer.k();
        if (scope != null) {
            long finalOffset = offset;
            TermiusSortType finalSortType = sortType;
            scope.a((innerComposer, innerChanged) -> invokeSortingPopupRestart(finalOffset, finalSortType,
                    onSortingChanged, onDismissRequest, changed, defaults, (r_2) innerComposer, (Integer) innerChanged));
        }
    }

    /**
     * Gives the popup a surface 220dp wide with 20dp rounded corners and 3dp of shadow.
     */
    private static final m0_2 popupContent(TermiusSortType currentSortType, l_2 onSortingChanged,
            a_2 onDismissRequest, r_2 composer, int changed) {
        // The lambda takes only the composer, so its "skip" bits are checked in the low mask 3.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.p(-1304343607, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortingPopup.<anonymous> (SortTypeSelector.kt:67)");
            }
            mf_2.c(androidx.compose.foundation.layout.d_2.u(c2.m_2.a_5, h_2.m(220)), g_2.c(h_2.m(20)),
                    ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getElevated(), 0L, 0.0F, h_2.m(3), null,
                    v1.m_2.d(-2091868124, true,
                    (p_2) (innerComposer, innerChanged) -> invokeSurfaceContent(currentSortType, onSortingChanged,
                            onDismissRequest, (r_2) innerComposer, (Integer) innerChanged),
                    composer, 54),
                    composer, 12779526, 88);
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 surfaceContent(TermiusSortType currentSortType, l_2 onSortingChanged,
            a_2 onDismissRequest, r_2 composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.p(-2091868124, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortingPopup.<anonymous>.<anonymous> (SortTypeSelector.kt:73)");
            }
            c2.m_2 contentModifier = androidx.compose.foundation.layout.d_2.y(c2.m_2.a_5, null, false, 3, null);
            float verticalPadding = 10;
            // Vertical padding of 10dp above and below the list; 6 marks the modifier as static
            // for SortingContent.
            SortingContent(y2_2.r(contentModifier, 0.0F, h_2.m(verticalPadding), 0.0F, h_2.m(verticalPadding), 5, null),
                    currentSortType, onSortingChanged, onDismissRequest, composer, 6, 0);
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    private static final m0_2 sortingPopupRestart(long offset, TermiusSortType currentSortType, l_2 onSortingChanged,
            a_2 onDismissRequest, int changed, int defaults, r_2 composer, int forced) {
        // Bit 0 in changed forces the restarted call to recompose instead of skipping.
        SortingPopup(offset, currentSortType, onSortingChanged, onDismissRequest, composer, g4_2.a(changed | 1),
                defaults);
        return m0_2.a;
    }
}
