/*
 * Renders one session-log row showing who ran a session: an avatar on the left and, beside it, a
 * column with a name line over a device line. SessionLogUserItemCell first builds the device line
 * from the IP address and device name. It then follows one of two branches. For an account it uses
 * AccountAvatar and HasAccountContent, which shows a shimmer from LoadingContent while the email
 * is blank. Without an account it uses NoAccountAvatar and NoAccountContent. Both text branches
 * end in DeviceInfoLine, which draws nothing for a blank string. Every composable here follows one
 * Compose pattern: open a restart group, fold the caller's per-parameter flags into a dirty mask,
 * skip when nothing changed, and register a lambda that reruns it with the same arguments.
 */
package app.sessionlogs.components;

import android.net.Uri;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import app.icons.IconPack;
import app.icons.VectorIcon;

import app.sessionlog.AccountState;

import app.theme.ExtendedMaterialTheme;
import app.theme.colors.ColorTokens;
import theme.ThemeColorResolver;

import app.ui.components.UserAvatarKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ShimmerKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Only SessionLogUserItemCell is public; every other method is a private step of it or the static
 * target of a rerun lambda.
 */
public abstract class SessionLogUserItemCellKt {
    /**
     * Draws the account picture through UserAvatar, sized to the row's icon size and clipped to
     * the row's shape. The dirty mask gives each parameter three bits starting at bit 1. In each
     * slot, 4 means changed and 2 means unchanged. The masks 6, 48 and 384 test whether the caller
     * already supplied that state; if so, its flags are kept instead of being compared again.
     */
    private static final void AccountAvatar(Uri avatarUri, int placeholderResId, String initials, Composer composer, int $changed) {
        int $dirty;
        Composer composerStartRestartGroup = composer.startRestartGroup(268376510);
        if (($changed & 6) == 0) {
            $dirty = (composerStartRestartGroup.changedInstance(avatarUri) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composerStartRestartGroup.changed(placeholderResId) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composerStartRestartGroup.changed(initials) ? 256 : 128;
        }
        // 147 keeps the force bit and each slot's unchanged bit. If all three arguments are
        // unchanged and no force is set, the masked value is 2+16+128 = 146 and the body is
        // skipped. A changed avatarUri puts 4 in place of 2, so the masked value becomes 144 and
        // the body runs.
        if (composerStartRestartGroup.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(268376510, $dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.AccountAvatar (SessionLogUserItemCell.kt:111)");
            }
            Modifier.Companion companion = Modifier.Companion;
            SessionLogsItemRowDefaults sessionLogsItemRowDefaults = SessionLogsItemRowDefaults.INSTANCE;
            // The three parameters sit in the same argument slots of UserAvatar, so their flag
            // bits are forwarded unchanged; 24576 fills the slot of the size-and-clip modifier so
            // it is not compared.
            UserAvatarKt.UserAvatar(avatarUri, placeholderResId, initials, 0L, ClipKt.clip(SizeKt.m920size3ABfNKs(companion, sessionLogsItemRowDefaults.getIconSize()), sessionLogsItemRowDefaults.getShape()), composerStartRestartGroup, ($dirty & 14) | 24576 | ($dirty & 112) | ($dirty & 896), 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, skipToGroupEnd leaves the previously emitted avatar in place.
            composerStartRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the group can trigger a rerun; otherwise
        // the lambda records how to call this method again with the same arguments.
        ScopeUpdateScope scopeUpdateScope = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((updateComposer, updateChanged) -> SessionLogUserItemCellKt.AccountAvatarUpdate(avatarUri, placeholderResId, initials, $changed, updateComposer, updateChanged));
        }
    }

    /**
     * Rerun entry: ORing in bit 0 before updateChangedFlags sets the force bit, so the rerun is
     * not skipped by the check in AccountAvatar.
     */
    private static final Unit AccountAvatarUpdate(Uri avatarUri, int placeholderResId, String initials, int $changed, Composer composer, int scopeChanged) {
        AccountAvatar(avatarUri, placeholderResId, initials, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Secondary line under the name, drawn in bodySmall with the theme's secondary text color. It
     * emits nothing for a blank string, such as the empty string built when both the IP and the
     * device name are blank.
     */
    private static final void DeviceInfoLine(final String deviceInfo, Composer composer, final int $changed) {
        int $dirty;
        Composer composerStartRestartGroup = composer.startRestartGroup(157700787);
        if (($changed & 6) == 0) {
            $dirty = (composerStartRestartGroup.changed(deviceInfo) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // 3 keeps the force bit and the unchanged bit of the single slot; 2 means deviceInfo is
        // unchanged and no force was requested.
        if (composerStartRestartGroup.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(157700787, $dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.DeviceInfoLine (SessionLogUserItemCell.kt:160)");
            }
            // A blank string returns early, but the restart group must still be closed and its
            // rerun lambda registered on this path too. Otherwise the composer's group nesting
            // would be left unbalanced.
            if (StringsKt.isBlank(deviceInfo)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope scopeUpdateScope = composerStartRestartGroup.endRestartGroup();
                if (scopeUpdateScope != null) {
                    scopeUpdateScope.updateScope((updateComposer, updateChanged) -> SessionLogUserItemCellKt.DeviceInfoLineUpdate(deviceInfo, $changed, updateComposer, updateChanged));
                    return;
                }
                return;
            }
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            // $dirty & 14 forwards deviceInfo's slot as the first argument's flags, since it is
            // the first argument of SessionLogsCellText as well.
            SessionLogsCellTextKt.SessionLogsCellText(deviceInfo, extendedMaterialTheme.getTypography(composerStartRestartGroup, 6).getBodySmall(), null, extendedMaterialTheme.getColors(composerStartRestartGroup, 6).getTextSecondary(), 0, composerStartRestartGroup, $dirty & 14, 20);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope2 = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScope2 != null) {
            // Same rerun as the early-return path; DeviceInfoLineRecompose and
            // DeviceInfoLineUpdate do identical work.
            scopeUpdateScope2.updateScope((updateComposer, updateChanged) -> SessionLogUserItemCellKt.DeviceInfoLineRecompose(deviceInfo, $changed, updateComposer, updateChanged));
        }
    }

    /**
     * Rerun target for the normal path of DeviceInfoLine; sets the force bit like the other update
     * methods.
     */
    private static final Unit DeviceInfoLineRecompose(String deviceInfo, int $changed, Composer composer, int scopeChanged) {
        DeviceInfoLine(deviceInfo, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Rerun target registered on the blank early-return path of DeviceInfoLine.
     */
    private static final Unit DeviceInfoLineUpdate(String deviceInfo, int $changed, Composer composer, int scopeChanged) {
        DeviceInfoLine(deviceInfo, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Text column for a row with account data. The email decides the branch. While it is blank, a
     * two-bar shimmer from LoadingContent stands in for the text. Once it is non-blank, the
     * display name is shown in bodyLarge, followed by DeviceInfoLine.
     */
    private static final void HasAccountContent(final AccountState.AccountData accountData, final String deviceInfo, Composer composer, final int $changed) {
        int $dirty;
        Composer composerStartRestartGroup = composer.startRestartGroup(575127224);
        if (($changed & 6) == 0) {
            $dirty = (composerStartRestartGroup.changedInstance(accountData) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composerStartRestartGroup.changed(deviceInfo) ? 32 : 16;
        }
        // 19 is the force bit plus the unchanged bits of both slots (1+2+16); 18 means both
        // arguments are unchanged and nothing forces a run.
        if (composerStartRestartGroup.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(575127224, $dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.HasAccountContent (SessionLogUserItemCell.kt:125)");
            }
            if (!StringsKt.isBlank(accountData.getUserEmail())) {
                // Each branch sits in its own replaceable group with a distinct key, so switching
                // between text and shimmer replaces the old content instead of matching it up.
                composerStartRestartGroup.startReplaceableGroup(990708117);
                // The display name is remembered. It is recomputed only when the full name reports
                // a change or nothing is stored yet.
                boolean zChanged = composerStartRestartGroup.changed(accountData.getUserFullName());
                Object objRememberedValue = composerStartRestartGroup.rememberedValue();
                if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    String userFullName = accountData.getUserFullName();
                    // A blank full name falls back to the email: a name of only spaces with email
                    // e yields e.
                    if (StringsKt.isBlank(userFullName)) {
                        userFullName = accountData.getUserEmail();
                    }
                    objRememberedValue = userFullName;
                    composerStartRestartGroup.updateRememberedValue(objRememberedValue);
                }
                SessionLogsCellTextKt.SessionLogsCellText((String) objRememberedValue, ExtendedMaterialTheme.INSTANCE.getTypography(composerStartRestartGroup, 6).getBodyLarge(), null, 0L, 0, composerStartRestartGroup, 0, 28);
                // Shifting by 3 moves deviceInfo's flags from this method's second slot into
                // DeviceInfoLine's first slot: a changed value of 32 becomes 4, and an unchanged
                // value of 16 becomes 2.
                DeviceInfoLine(deviceInfo, composerStartRestartGroup, ($dirty >> 3) & 14);
                composerStartRestartGroup.endReplaceableGroup();
            } else {
                composerStartRestartGroup.startReplaceableGroup(990981258);
                // LoadingContent takes no arguments, so it is passed 0 and the composer decides
                // whether it can skip.
                LoadingContent(composerStartRestartGroup, 0);
                composerStartRestartGroup.endReplaceableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((updateComposer, updateChanged) -> SessionLogUserItemCellKt.HasAccountContentUpdate(accountData, deviceInfo, $changed, updateComposer, updateChanged));
        }
    }

    /**
     * Rerun target for HasAccountContent, passing the same account data and device string with the
     * force bit set.
     */
    private static final Unit HasAccountContentUpdate(AccountState.AccountData accountData, String deviceInfo, int $changed, Composer composer, int scopeChanged) {
        HasAccountContent(accountData, deviceInfo, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Placeholder shown while the account email is blank. It draws two shimmering bars, each 12 dp
     * tall: the first 120 dp wide, the second 90 dp wide. Both have a 10 dp corner radius, with a
     * 5 dp spacer between them.
     */
    private static final void LoadingContent(Composer composer, final int $changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-1378737347);
        // With no parameters, the only meaningful flag is bit 0. Any nonzero $changed, such as the
        // 1 added on rerun, forces the body to run; 0 lets it be skipped.
        if (composerStartRestartGroup.shouldExecute($changed != 0, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1378737347, $changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.LoadingContent (SessionLogUserItemCell.kt:192)");
            }
            Modifier.Companion companion = Modifier.Companion;
            BoxKt.Box(ShimmerKt.shimmer(SizeKt.m925width3ABfNKs(SizeKt.m906height3ABfNKs(companion, Dp.m2790constructorimpl(12)), Dp.m2790constructorimpl(120)), false, RoundedCornerShapeKt.m1044RoundedCornerShape0680j_4(Dp.m2790constructorimpl(10)), 0, null, null, composerStartRestartGroup, 6, 29), composerStartRestartGroup, 0);
            SpacerKt.Spacer(SizeKt.m906height3ABfNKs(companion, Dp.m2790constructorimpl(5)), composerStartRestartGroup, 6);
            BoxKt.Box(ShimmerKt.shimmer(SizeKt.m925width3ABfNKs(SizeKt.m906height3ABfNKs(companion, Dp.m2790constructorimpl(12)), Dp.m2790constructorimpl(90)), false, RoundedCornerShapeKt.m1044RoundedCornerShape0680j_4(Dp.m2790constructorimpl(10)), 0, null, null, composerStartRestartGroup, 6, 29), composerStartRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((updateComposer, updateChanged) -> SessionLogUserItemCellKt.LoadingContentUpdate($changed, updateComposer, updateChanged));
        }
    }

    /**
     * Rerun target for LoadingContent; the only state it carries is the flag word.
     */
    private static final Unit LoadingContentUpdate(int $changed, Composer composer, int scopeChanged) {
        LoadingContent(composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Avatar for a session without an account. It draws a box of the row's icon size, clipped to
     * the row's shape and filled with a theme color. A 14 dp vector icon with no content
     * description is centered inside.
     */
    private static final void NoAccountAvatar(Composer composer, final int $changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(657719633);
        if (composerStartRestartGroup.shouldExecute($changed != 0, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(657719633, $changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.NoAccountAvatar (SessionLogUserItemCell.kt:171)");
            }
            Alignment center = Alignment.Companion.getCenter();
            Modifier.Companion companion = Modifier.Companion;
            SessionLogsItemRowDefaults sessionLogsItemRowDefaults = SessionLogsItemRowDefaults.INSTANCE;
            // The background is applied after clipping, so the fill takes the row's avatar shape
            // rather than a plain square.
            Modifier modifierBackground = BackgroundKt.m564background4WTKRHQ$default(ClipKt.clip(SizeKt.m920size3ABfNKs(companion, sessionLogsItemRowDefaults.getIconSize()), sessionLogsItemRowDefaults.getShape()), ThemeColorResolver.resolveColor(ColorTokens.getPaletteLowerS(), ColorTokens.getPaletteLowerE(), composerStartRestartGroup, 54), null, 2, null);
            MeasurePolicy measurePolicyBox = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierBackground);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion2.getConstructor();
            // A missing applier means this composer cannot build UI nodes, so invalidApplier
            // reports it before any node is created.
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Node setup order: open a reusable node, create it on first insertion or reuse the
            // existing one on recomposition, then set the measure policy, composition locals, key
            // hash and modifier. endNode closes it only after the icon child is emitted.
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerConstructor = Updater.m3448constructorimpl(composerStartRestartGroup);
            Updater.m3455setimpl(composerConstructor, measurePolicyBox, companion2.getSetMeasurePolicy());
            Updater.m3455setimpl(composerConstructor, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
            Updater.m3455setimpl(composerConstructor, currentCompositeKeyHash, companion2.getSetCompositeKeyHash());
            Updater.m3454reconcileimpl(composerConstructor, companion2.getApplyOnDeactivatedNodeAssertion());
            Updater.m3455setimpl(composerConstructor, modifierMaterializeModifier, companion2.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            ImageVector icon = VectorIcon.getVectorIcon(IconPack.INSTANCE);
            // The tint is resolved from two palette tokens, in the same way as the box background.
            long tint = ThemeColorResolver.resolveColor(ColorTokens.getPaletteLowerP(), ColorTokens.getPaletteLowerH(), composerStartRestartGroup, 54);
            IconKt.m1580Iconww6aTOc(icon, null, SizeKt.m920size3ABfNKs(companion, Dp.m2790constructorimpl(14)), tint, composerStartRestartGroup, 432, 0);
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((updateComposer, updateChanged) -> SessionLogUserItemCellKt.NoAccountAvatarUpdate($changed, updateComposer, updateChanged));
        }
    }

    /**
     * Rerun target for NoAccountAvatar with the force bit set.
     */
    private static final Unit NoAccountAvatarUpdate(int $changed, Composer composer, int scopeChanged) {
        NoAccountAvatar(composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Text column when there is no account: the localized no_account string in bodyLarge and the
     * secondary text color, truncated with an ellipsis, followed by DeviceInfoLine.
     */
    private static final void NoAccountContent(final String deviceInfo, Composer composer, final int $changed) {
        int $dirty;
        Composer composerStartRestartGroup = composer.startRestartGroup(-833672930);
        if (($changed & 6) == 0) {
            $dirty = (composerStartRestartGroup.changed(deviceInfo) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (composerStartRestartGroup.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-833672930, $dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.NoAccountContent (SessionLogUserItemCell.kt:145)");
            }
            String strStringResource = StringResources_androidKt.stringResource(R.string.no_account, composerStartRestartGroup, 6);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle bodyLarge = extendedMaterialTheme.getTypography(composerStartRestartGroup, 6).getBodyLarge();
            TextKt.m2744TextNvy7gAk(strStringResource, null, extendedMaterialTheme.getColors(composerStartRestartGroup, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.m2711getEllipsisgIe3tQ8(), false, 1, 0, null, bodyLarge, composerStartRestartGroup, 0, 24960, 110586);
            // deviceInfo is the first parameter here and in DeviceInfoLine, so $dirty & 14 passes
            // its slot straight through.
            DeviceInfoLine(deviceInfo, composerStartRestartGroup, $dirty & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((updateComposer, updateChanged) -> SessionLogUserItemCellKt.NoAccountContentUpdate(deviceInfo, $changed, updateComposer, updateChanged));
        }
    }

    /**
     * Rerun target for NoAccountContent, keeping the same device string.
     */
    private static final Unit NoAccountContentUpdate(String deviceInfo, int $changed, Composer composer, int scopeChanged) {
        NoAccountContent(deviceInfo, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry for one row. $default marks omitted optional arguments; bit 8 of it stands for
     * the modifier. The dirty mask covers four slots: user, ipAddress, deviceName and modifier.
     */
    public static final void SessionLogUserItemCell(final AccountState user, final String ipAddress, final String deviceName, Modifier modifier, Composer composer, final int $changed, final int $default) {
        int $dirty = $changed;
        // The null checks throw at once for a null user, ipAddress or deviceName, before any
        // composition group is opened.
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(ipAddress, "ipAddress");
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Composer composerStartRestartGroup = composer.startRestartGroup(1392735531);
        if (($changed & 6) == 0) {
            // For user, bit 8 of the caller's flags chooses changedInstance over changed when
            // comparing with the stored value.
            $dirty = ((($changed & 8) == 0 ? composerStartRestartGroup.changed(user) : composerStartRestartGroup.changedInstance(user)) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composerStartRestartGroup.changed(ipAddress) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composerStartRestartGroup.changed(deviceName) ? 256 : 128;
        }
        // When the caller omitted modifier, its slot is marked with 3072 so it is never compared.
        // Modifier.Companion is substituted only once the body is known to run.
        int modifierDefault = $default & 8;
        Modifier modifier2;
        if (modifierDefault != 0) {
            $dirty |= 3072;
            modifier2 = modifier;
        } else if (($changed & 3072) == 0) {
            modifier2 = modifier;
            $dirty |= composerStartRestartGroup.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // 1171 = 1+2+16+128+1024, the force bit plus the unchanged bit of all four slots. 1170
        // means every argument is unchanged, so the whole row is skipped.
        if (composerStartRestartGroup.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1392735531, $dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogUserItemCell (SessionLogUserItemCell.kt:59)");
            }
            // The device line is rebuilt only when ipAddress (slot value 32) or deviceName (256)
            // was flagged as changed, or when nothing is remembered yet. A change to user alone
            // reuses the cached string.
            boolean zChanged = (($dirty & 112) == 32) | (($dirty & 896) == 256);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                // Worked cases: ipAddress a with deviceName b gives a, the separator, then b. A
                // blank IP with b gives just b with no leading separator. Both blank give an empty
                // string, which DeviceInfoLine then hides.
                StringBuilder sb2 = new StringBuilder();
                if (!StringsKt.isBlank(ipAddress)) {
                    sb2.append(ipAddress);
                }
                if (!StringsKt.isBlank(deviceName)) {
                    // separator between the address and the device name
                    if (sb2.length() > 0) {
                        sb2.append("\u30fb");
                    }
                    sb2.append(deviceName);
                }
                objRememberedValue = sb2.toString();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            String deviceInfo = (String) objRememberedValue;
            Alignment.Companion companion = Alignment.Companion;
            Alignment.Vertical centerVertically = companion.getCenterVertically();
            // The outer row takes the caller's modifier plus horizontal padding from
            // SessionLogsItemRowDefaults, with vertical padding left at its default, and centers
            // its children vertically.
            Modifier modifierPadding = PaddingKt.m893paddingVpY3zN4$default(modifier2, SessionLogsItemRowDefaults.INSTANCE.getPadding(), 0.0F, 2, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy measurePolicyRowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, composerStartRestartGroup, 48);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierPadding);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion2.getConstructor();
            // The same applier check and node sequence as in NoAccountAvatar, here for the outer
            // row node.
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerConstructor = Updater.m3448constructorimpl(composerStartRestartGroup);
            Updater.m3455setimpl(composerConstructor, measurePolicyRowMeasurePolicy, companion2.getSetMeasurePolicy());
            Updater.m3455setimpl(composerConstructor, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
            Updater.m3455setimpl(composerConstructor, currentCompositeKeyHash, companion2.getSetCompositeKeyHash());
            Updater.m3454reconcileimpl(composerConstructor, companion2.getApplyOnDeactivatedNodeAssertion());
            Updater.m3455setimpl(composerConstructor, modifierMaterializeModifier, companion2.getSetModifier());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // The user type is tested once and the result reused for both the avatar and the text
            // column, so on the account path both take the account branch.
            boolean isAccountData = user instanceof AccountState.AccountData;
            if (isAccountData) {
                composerStartRestartGroup.startReplaceableGroup(32619111);
                AccountState.AccountData accountData = (AccountState.AccountData) user;
                AccountAvatar(accountData.getAvatarUri(), accountData.getAvatarPlaceholderResId(), accountData.getUserInitials(), composerStartRestartGroup, 0);
                composerStartRestartGroup.endReplaceableGroup();
            } else {
                // Any state that is neither AccountData nor equal to NoAccountData.INSTANCE opens
                // and closes an empty group, keeping group nesting balanced, then throws
                // NoWhenBranchMatchedException.
                if (!Intrinsics.areEqual(user, AccountState.NoAccountData.INSTANCE)) {
                    composerStartRestartGroup.startReplaceableGroup(32617235);
                    composerStartRestartGroup.endReplaceableGroup();
                    throw new NoWhenBranchMatchedException();
                }
                // Distinct group keys per branch let the composer drop the old avatar when user
                // switches between the two states.
                composerStartRestartGroup.startReplaceableGroup(32626680);
                NoAccountAvatar(composerStartRestartGroup, 0);
                composerStartRestartGroup.endReplaceableGroup();
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // An inner top-aligned row with a plain modifier holds the 10 dp spacer that separates
            // the avatar from the text column.
            MeasurePolicy measurePolicyRowMeasurePolicy2 = RowKt.rowMeasurePolicy(arrangement.getStart(), companion.getTop(), composerStartRestartGroup, 0);
            int currentCompositeKeyHash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier2 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierCompanion);
            Function0<ComposeUiNode> constructor2 = companion2.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor2);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerConstructor2 = Updater.m3448constructorimpl(composerStartRestartGroup);
            Updater.m3455setimpl(composerConstructor2, measurePolicyRowMeasurePolicy2, companion2.getSetMeasurePolicy());
            Updater.m3455setimpl(composerConstructor2, currentCompositionLocalMap2, companion2.getSetResolvedCompositionLocals());
            Updater.m3455setimpl(composerConstructor2, currentCompositeKeyHash2, companion2.getSetCompositeKeyHash());
            Updater.m3454reconcileimpl(composerConstructor2, companion2.getApplyOnDeactivatedNodeAssertion());
            Updater.m3455setimpl(composerConstructor2, modifierMaterializeModifier2, companion2.getSetModifier());
            SpacerKt.Spacer(SizeKt.m925width3ABfNKs(modifierCompanion, Dp.m2790constructorimpl(10)), composerStartRestartGroup, 6);
            // The column stacks the name line above the device line, arranged from the top and
            // aligned to the start.
            MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), companion.getStart(), composerStartRestartGroup, 6);
            int currentCompositeKeyHash3 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap3 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier3 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierCompanion);
            Function0<ComposeUiNode> constructor3 = companion2.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor3);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerConstructor3 = Updater.m3448constructorimpl(composerStartRestartGroup);
            Updater.m3455setimpl(composerConstructor3, measurePolicyColumnMeasurePolicy, companion2.getSetMeasurePolicy());
            Updater.m3455setimpl(composerConstructor3, currentCompositionLocalMap3, companion2.getSetResolvedCompositionLocals());
            Updater.m3455setimpl(composerConstructor3, currentCompositeKeyHash3, companion2.getSetCompositeKeyHash());
            Updater.m3454reconcileimpl(composerConstructor3, companion2.getApplyOnDeactivatedNodeAssertion());
            Updater.m3455setimpl(composerConstructor3, modifierMaterializeModifier3, companion2.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            if (isAccountData) {
                composerStartRestartGroup.startReplaceableGroup(236960006);
                // user is the first parameter in both calls, so its slot passes straight through.
                // deviceInfo gets no flags, so HasAccountContent compares it itself.
                HasAccountContent((AccountState.AccountData) user, deviceInfo, composerStartRestartGroup, $dirty & 14);
                composerStartRestartGroup.endReplaceableGroup();
            } else {
                if (!(user instanceof AccountState.NoAccountData)) {
                    composerStartRestartGroup.startReplaceableGroup(236957817);
                    composerStartRestartGroup.endReplaceableGroup();
                    throw new NoWhenBranchMatchedException();
                }
                composerStartRestartGroup.startReplaceableGroup(236964805);
                // NoAccountContent is passed 0 flags and compares deviceInfo on its own.
                NoAccountContent(deviceInfo, composerStartRestartGroup, 0);
                composerStartRestartGroup.endReplaceableGroup();
            }
            // The three endNode calls close the column, the inner row and the outer row, in
            // reverse of the order they were opened.
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        // modifier2 may be reassigned above, so its final value is copied into an effectively
        // final local that the rerun lambda can capture.
        Modifier modifier3 = modifier2;
        ScopeUpdateScope scopeUpdateScope = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The lambda passes the caller's original $changed and $default, not $dirty, so a
            // rerun rebuilds the mask from scratch and handles an omitted modifier the same way.
            scopeUpdateScope.updateScope((updateComposer, updateChanged) -> SessionLogUserItemCellKt.SessionLogUserItemCellUpdate(user, ipAddress, deviceName, modifier3, $changed, $default, updateComposer, updateChanged));
        }
    }

    /**
     * Rerun entry for the row. It sets the force bit through updateChangedFlags and keeps
     * $default, so the omitted-modifier case is still detected on the rerun.
     */
    private static final Unit SessionLogUserItemCellUpdate(AccountState accountState, String ipAddress, String deviceName, Modifier modifier, int $changed, int $default, Composer composer, int scopeChanged) {
        SessionLogUserItemCell(accountState, ipAddress, deviceName, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
