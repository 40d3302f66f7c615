/*
 * Draws one team-member row for the end-of-trial screens with Compose: an avatar, a 10 dp gap and
 * a text label. renderKeepTeamMemberItem does the work inside a restart group. When that group can
 * be recomposed, its scope gets a callback that re-enters through keepTeamMemberItemWrapper with
 * the same item data and change flags. The label text is cached in the composer's slot table and
 * is only worked out again when nameChanged is true or nothing is stored yet.
 */
package ui.chooseplan.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import android.net.Uri;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import app.billing.plan.EndOfTrialKeepTeamMemberItemData;
import app.theme.ExtendedMaterialTheme;
import app.ui.components.UserAvatarKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.draw.ClipKt;

import kotlin.text.StringsKt;

import androidx.compose.ui.text.TextStyle;

import ui.chooseplan.util.EndOfTrialFlowHelper;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public abstract class EndOfTrialKeepTeamMemberItemKt {

    /**
     * Entry used by recomposition: it does not read changedFlags, and it ORs 1 into the original
     * changed value before passing it through updateChangedFlags and rendering again.
     */
    public static Unit keepTeamMemberItemWrapper(EndOfTrialKeepTeamMemberItemData itemData, int changed, Composer composer, int changedFlags) {
        renderKeepTeamMemberItem(itemData, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void renderKeepTeamMemberItem(final EndOfTrialKeepTeamMemberItemData itemData, Composer composer, final int changed) {
        int dirty;
        boolean nameChanged;
        Intrinsics.checkNotNullParameter(itemData, "itemData");
        Composer itemComposer = composer.startRestartGroup(921488798);
        // The bits covered by 6 hold what the caller already knows about itemData; if neither is
        // set, itemComposer.E(itemData) decides whether 4 or 2 is merged in. For example, changed
        // 0 with E returning false gives dirty 2.
        if ((changed & 6) == 0) {
            dirty = (itemComposer.E(itemData) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The first argument is false only when dirty & 3 is exactly 2. With dirty 2, the low bit
        // is also 0, so the composer may skip and keep the old output; dirty 4 gives dirty & 3 of
        // 0, so the row is drawn.
        if (itemComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(921488798, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialKeepTeamMemberItem (EndOfTrialKeepTeamMemberItem.kt:33)");
            }
            nameChanged = itemComposer.V(itemData.getUserFullName());
            Object remembered = itemComposer.rememberedValue();
            // Show the full name, or the e-mail when the name is blank.
            if (nameChanged || remembered == Composer.Companion.getEmpty()) {
                // A name made only of spaces counts as blank, so in that case the e-mail is stored
                // instead.
                String userFullName = itemData.getUserFullName();
                if (!StringsKt.isBlank(userFullName)) {
                    remembered = userFullName;
                } else {
                    remembered = itemData.getUserEmail();
                }
                itemComposer.updateRememberedValue(remembered);
            }
            String displayName = (String) remembered;
            Alignment.Vertical verticalAlignment = Alignment.Companion.i();
            Modifier.Companion companion = Modifier.Companion;
            Modifier rowModifier = SizeKt.h(companion, 0.0f, 1, null);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, itemComposer, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(itemComposer, 0));
            CompositionLocalMap localMap = itemComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(itemComposer, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.b();
            // With no applier, no UI node can be made, and the problem is reported through
            // invalidApplier.
            if (itemComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // startReusableNode must be paired with the endNode after the row's children. On first
            // composition a node is built from nodeFactory; on later ones the existing node is
            // reused.
            itemComposer.startReusableNode();
            if (itemComposer.getInserting()) {
                itemComposer.createNode(nodeFactory);
            } else {
                itemComposer.useNode();
            }
            // Writes the measure policy, composition locals, key hash and materialized modifier
            // computed above into the node, so the row lays out its children with the start
            // arrangement and the chosen vertical alignment.
            Composer updater = Updater.c(itemComposer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, compositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Uri avatarUri = itemData.getAvatarUri();
            int avatarPlaceholderResId = itemData.getAvatarPlaceholderResId();
            String userInitials = itemData.getUserInitials();
            long initialsSize = TextUnitKt.getSp(9);
            EndOfTrialFlowHelper endOfTrialFlowHelper = EndOfTrialFlowHelper.INSTANCE;
            // The avatar takes the URI, placeholder resource and initials from itemData, with 9 sp
            // initials text. Its modifier uses the helper's corner radius and is clipped to the
            // helper's container shape.
            UserAvatarKt.UserAvatar(avatarUri, avatarPlaceholderResId, userInitials, initialsSize, ClipKt.clip(SizeKt.p(companion, endOfTrialFlowHelper.getCornerRadius()), endOfTrialFlowHelper.getContainerShape()), itemComposer, 27648, 0);
            SpacerKt.Spacer(SizeKt.u(companion, Dp.m(10)), itemComposer, 6);
            TextStyle textStyle = ExtendedMaterialTheme.INSTANCE.getTypography(itemComposer, 6).getBody();
            // The label shows displayName in the theme's body text style.
            TextKt.j(displayName, companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.b(), false, 1, 0, null, textStyle, itemComposer, 48, 24960, 110588);
            itemComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            itemComposer.skipToGroupEnd();
        }
        // The callback is registered only when endRestartGroup returns a scope; it re-runs the row
        // through the wrapper with the captured itemData and changed.
        ScopeUpdateScope scopeUpdateScope = itemComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit unitKeepTeamMemberItemWrapper;
                    unitKeepTeamMemberItemWrapper = EndOfTrialKeepTeamMemberItemKt.keepTeamMemberItemWrapper(itemData, changed, (Composer) obj, ((Integer) obj2).intValue());
                    return unitKeepTeamMemberItemWrapper;
                }
            });
        }
    }
}
