/*
 * Builds the first screen of an SSH ID setup flow as composable functions that each take a
 * Composer and two int bitmasks. GreetingForMainMelsaLiaDevice emits one column holding a
 * SetupFlowHeader, a CurlCommandPreview, three infoTag rows and BottomButtonsSection, which places
 * an accent button above LearnMoreAboutMelsaLiaButton; the two callbacks pass straight through to
 * those buttons. Each function folds its changed bits into a dirty mask, runs its body or the skip
 * branch depending on that mask, and then registers a private lambda that calls it again with the
 * same arguments. infoTag takes two corner factors that scale the radii of its rounded background,
 * and the caller varies them per tag.
 */
package melsalia.components;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.IconKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import com.server.auditor.ssh.client.R;

import app.ui.components.ComposeButton;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

import theme.ThemeColorResolver;


import app.theme.colors.ColorTokens;

import kotlin.Unit;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.font.FontFamily;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

public abstract class GreetingForMainMelsaLiaDeviceKt {

    /**
     * Prikazuje prvi ekran za SSH ID setup: zaglavlje, primer curl komande,
     * tri info taga i dugmad na dnu.
     *
     * @param onStartSetupClicked       Akcija dugmeta za pokretanje setup-a
     * @param onLearnMoreClicked        Akcija dugmeta za vise informacija
     */
    public static final void GreetingForMainMelsaLiaDevice(
            Modifier modifier,
            Function0 onStartSetupClicked,
            Function0 onLearnMoreClicked,
            Composer composer,
            int changed,
            int changed1
    ) {
        // dirty holds two bits per parameter: 2/4 for modifier, 16/32 for onStartSetupClicked,
        // 128/256 for onLearnMoreClicked, and bit 1 is copied from changed.
        int dirty;
        Modifier modifier2;
        Function0 function0;
        Function0 function02;
        Composer composer2;
        Function0 function03;
        // Kotlin's checkNotNullParameter throws on a null callback before any composer work;
        // modifier is not checked, since it may be null when it is defaulted.
        Intrinsics.checkNotNullParameter(onStartSetupClicked, "onStartSetupClicked");
        Intrinsics.checkNotNullParameter(onLearnMoreClicked, "onLearnMoreClicked");
        Composer restartComposer = composer.g(-1980594315);
        // Bit 1 of changed1 marks modifier as defaulted; dirty then gets 6 and modifier2 becomes
        // Modifier.Companion, so whatever modifier was passed is ignored.
        int defaultModifier = changed1 & 1;
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.V(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // If the caller already set bits in the 48 slot, E is not called and those bits are kept;
        // otherwise E's result picks 32 or 16. The 384 slot below works the same way.
        if ((changed & 48) == 0) {
            dirty |= restartComposer.E(onStartSetupClicked) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.E(onLearnMoreClicked) ? 256 : 128;
        }
        // Worked case: modifier defaulted gives 6, and both E calls false give 16 and 128, so
        // dirty = 150 and 150 & 147 = 146, making the first argument false; any 4, 32 or 256 bit
        // makes it true.
        if (restartComposer.p((dirty & 147) != 146, dirty & 1)) {
            modifier2 = defaultModifier != 0 ? Modifier.Companion : modifier;
            // ComposerKt.k() guards this trace call and the matching ComposerKt.o() at the end of
            // the body, and the key repeats the one given to composer.g.
            if (ComposerKt.k()) {
                ComposerKt.p(-1980594315, dirty, -1, "com.server.auditor.ssh.client.ui.melsalia.components.GreetingForMainMelsaLiaDevice (GreetingForMainMelsaLiaDevice.kt:49)");
            }
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.g();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            MeasurePolicy columnMeasurePolicy = ColumnKt.a(Arrangement.INSTANCE.i(), horizontalAlignment, restartComposer, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.r();
            // The column node is materialized from Modifier.Companion, while modifier2 is used
            // only to build the spacers below.
            Modifier materialized = ComposedModifierKt.e(restartComposer, modifierCompanion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.b();
            // This open sequence pairs with the composer2.v() call after the last spacer; the
            // header, preview, tags, spacers and buttons are all emitted between them.
            // BottomButtonsSection and infoTag repeat the same sequence.
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(factory);
            } else {
                restartComposer.s();
            }
            // The updater writes the measure policy, local map, key hash, Updater.g entry and
            // materialized modifier in this order; every node block in the class uses the same
            // order.
            Composer updater = Updater.c(restartComposer);
            Updater.i(updater, columnMeasurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, compositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materialized, nodeCompanion.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;

            // The header inputs all come from resources: a vector logo, the title string, and the
            // description string wrapped in an AnnotatedString.
            ImageVector logo = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ssh_id_logo, restartComposer, 54);
            String nameForSuppliedResources = StringResources_androidKt.b(R.string.ssh_id_setup_title, restartComposer, 6);
            // W(92597085) and Q() bracket only the description builder, so the builder work sits
            // inside its own keyed group.
            restartComposer.W(92597085);
            AnnotatedString.Builder descriptionBuilder = new AnnotatedString.Builder(0, 1, null);
            descriptionBuilder.append(StringResources_androidKt.b(R.string.ssh_id_setup_description, restartComposer, 6));
            Unit unit = Unit.INSTANCE;
            AnnotatedString description = descriptionBuilder.r();
            restartComposer.Q();
            // The header gets a null modifier, false and a last mask of 17 along with the three
            // resolved resources.
            SetupFlowHeaderKt.SetupFlowHeader(null, logo, nameForSuppliedResources, description, false, restartComposer, 0, 17);

            // Spacer between the header and the curl example
            SpacerKt.a(SizeKt.i(modifier2, Dp.m(20)), restartComposer, 0);
            // Curl example
            String curlCommand = "";
            CurlCommandPreviewKt.CurlCommandPreview(curlCommand, restartComposer, 0);

            SpacerKt.a(SizeKt.i(modifier2, Dp.m(20)), restartComposer, 0);

            // Info tags:
            int painterStable = Painter.$stable;
            // changed1 = 17 = 1|16 defaults modifier and bottomCornerFactor, so this tag uses top
            // factor 3 and bottom factor 1, giving radii 15, 15, 5, 5; the 3072 in changed fills
            // the topCornerFactor slot so infoTag skips its c() check for it.
            infoTag(
                    null,
                    PainterResources_androidKt.c(R.drawable.ic_melsalia_setup_tag_one, restartComposer, 6),
                    StringResources_androidKt.b(R.string.ssh_id_setup_tag_one, restartComposer, 6),
                    3,
                    0,
                    restartComposer,
                    (painterStable << 3) | 3072,
                    17);
            SpacerKt.a(SizeKt.i(modifier2, Dp.m(2)), restartComposer, 0);
            // changed1 = 25 = 1|8|16 defaults both factors, so the two 0 arguments are ignored and
            // every corner gets 5 * 1 = 5.
            infoTag(
                    null,
                    PainterResources_androidKt.c(R.drawable.ic_melsalia_setup_tag_two, restartComposer, 6),
                    StringResources_androidKt.b(R.string.ssh_id_setup_tag_two, restartComposer, 6),
                    0,
                    0,
                    restartComposer,
                    painterStable << 3,
                    25);
            SpacerKt.a(SizeKt.i(modifier2, Dp.m(2)), restartComposer, 0);
            // changed1 = 9 = 1|8 defaults only the top factor, giving factors 1 and 3 and radii 5,
            // 5, 15, 15; 24576 fills the bottomCornerFactor slot.
            infoTag(
                    null,
                    PainterResources_androidKt.c(R.drawable.ic_melsalia_setup_tag_three, restartComposer, 6),
                    StringResources_androidKt.b(R.string.ssh_id_setup_tag_three, restartComposer, 6),
                    0,
                    3,
                    restartComposer,
                    (painterStable << 3) | 24576,
                    9);

            // This spacer separates the tags from the buttons and is built through ColumnScope.b
            // on the column scope instance with 1.0f.
            SpacerKt.a(ColumnScope.b(columnScopeInstance, modifier2, 1.0f, false, 2, null), restartComposer, 0);

            function0 = onStartSetupClicked;
            function02 = onLearnMoreClicked;
            composer2 = restartComposer;
            // dirty & 1008 keeps only the callback bits 16 to 512, which sit in the same slots in
            // BottomButtonsSection; with dirty = 150 this passes 144. changed1 = 1 defaults its
            // modifier.
            BottomButtonsSection(null, function0, function02, composer2, dirty & 1008, 1);
            SpacerKt.a(SizeKt.i(modifier2, Dp.m(20)), composer2, 0);
            composer2.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // The skip branch keeps the arguments exactly as received so the restart lambda
            // captures them unchanged.
            modifier2 = modifier;
            function0 = onStartSetupClicked;
            function02 = onLearnMoreClicked;
            composer2 = restartComposer;
            composer2.K();
        }
        // k() may return null; only a non-null scope gets the restart lambda.
        ScopeUpdateScope scope = composer2.k();
        if (scope != null) {
            // function02 is copied into function03 so the restart lambda captures a variable that
            // is assigned once; the lambda re-invokes GreetingForMainMelsaLiaDevice with the same
            // arguments on recomposition.
            function03 = function02;
            scope.a((restartedComposer, updatedChanged) -> greetingForMainMelsaLiaDevice$lambda$0(modifier2, function0, function03, changed, changed1, (Composer) restartedComposer, (Integer) updatedChanged));
        }
    }

    /**
     * Forwards the captured arguments, ORs bit 1 into changed before RecomposeScopeImplKt.a, and
     * keeps changed1 so the modifier default is applied again on restart.
     */
    private static final Unit greetingForMainMelsaLiaDevice$lambda$0(Modifier modifier, Function0 onStartSetupClicked, Function0 onLearnMoreClicked, int changed, int changed1, Composer composer, int updatedChanged) {
        GreetingForMainMelsaLiaDevice(modifier, onStartSetupClicked, onLearnMoreClicked, composer, RecomposeScopeImplKt.a(changed | 1), changed1);
        return Unit.INSTANCE;
    }

    /**
     * Prikazuje glavno dugme za pokretanje setup-a, a ispod njega dugme za vise informacija.
     */
    private static final void BottomButtonsSection(
            Modifier modifier,
            Function0 onStartSetupClicked,
            Function0 onLearnMoreClicked,
            Composer composer,
            int changed,
            int changed1
    ) {
        // dirty uses the same slot layout as in GreetingForMainMelsaLiaDevice: 2/4 modifier, 16/32
        // start callback, 128/256 learn-more callback.
        int dirty;
        Modifier modifier2;
        Function0 function0;
        Composer composer2;
        Function0 function02;

        Composer restartComposer = composer.g(1035090038);
        if ((changed1 & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.V(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.E(onStartSetupClicked) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.E(onLearnMoreClicked) ? 256 : 128;
        }
        // Same 147/146 test as the parent: false only when all three low bits 2, 16 and 128 are
        // set and bit 1 is clear.
        if (restartComposer.p((dirty & 147) != 146, dirty & 1)) {
            if ((changed1 & 1) != 0) {
                modifier2 = Modifier.Companion;
            } else {
                modifier2 = modifier;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(1035090038, dirty, -1, "com.server.auditor.ssh.client.ui.melsalia.components.BottomButtonsSection (GreetingForMainMelsaLiaDevice.kt:166)");
            }
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            Alignment.Horizontal horizontalAlignment = alignmentCompanion.g();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            MeasurePolicy columnMeasurePolicy = ColumnKt.a(Arrangement.INSTANCE.i(), horizontalAlignment, restartComposer, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.r();
            Modifier materialized = ComposedModifierKt.e(restartComposer, modifierCompanion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(factory);
            } else {
                restartComposer.s();
            }
            Composer updater = Updater.c(restartComposer);
            Updater.i(updater, columnMeasurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, compositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materialized, nodeCompanion.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The button content lambda is read from GreetingSingletons rather than built inline.
            Function3 buttonContent = GreetingSingletons.INSTANCE.getAccentButtonLambda();
            Modifier fillWidth = SizeKt.h(modifier2, 0.0f, 1, null);
            // Shifting by 3 moves the start callback bits 16/32 to 2/4, kept by & 14 for the
            // button's first argument, while 3072 fills the content slot; the learn-more bits
            // 128/256 become 16/32, kept by & 112 for the second argument of
            // LearnMoreAboutMelsaLiaButton.
            int shiftedDirty = dirty >> 3;
            ComposeButton.accentTermiusButton(onStartSetupClicked, fillWidth, false, buttonContent, restartComposer, (shiftedDirty & 14) | 3072, 4);

            SpacerKt.a(SizeKt.i(modifier2, Dp.m(20)), restartComposer, 0);
            Function0 function03 = onLearnMoreClicked;

            composer2 = restartComposer;
            function0 = onStartSetupClicked;
            // The learn-more button gets a null modifier with changed1 = 1, so its own default
            // modifier applies.
            LearnMoreAboutMelsaLiaButtonKt.LearnMoreAboutMelsaLiaButton(null, function03, composer2, shiftedDirty & 112, 1);
            function02 = function03;
            composer2.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer2 = restartComposer;
            function0 = onStartSetupClicked;
            function02 = onLearnMoreClicked;
            composer2.K();
            modifier2 = modifier;
        }
        // Registers the restart lambda only when k() returns a scope, as in the parent.
        ScopeUpdateScope scope = composer2.k();
        if (scope != null) {
            scope.a((restartedComposer, updatedChanged) -> bottomButtonsSection$lambda$1(modifier2, function0, function02, changed, changed1, (Composer) restartedComposer, (Integer) updatedChanged));
        }
    }

    /**
     * Calls BottomButtonsSection again with bit 1 ORed into changed and the original changed1.
     */
    private static final Unit bottomButtonsSection$lambda$1(Modifier modifier, Function0 onStartSetupClicked, Function0 onLearnMoreClicked, int changed, int changed1, Composer composer, int updatedChanged) {
        BottomButtonsSection(modifier, onStartSetupClicked, onLearnMoreClicked, composer, RecomposeScopeImplKt.a(changed | 1), changed1);
        return Unit.INSTANCE;
    }

    /**
     * Emits a row with a 28 by 28 gradient box holding the icon, followed by the text;
     * topCornerFactor scales the two top radii and bottomCornerFactor the two bottom ones, each
     * from a base of 5.
     */
    private static final void infoTag(Modifier modifier, Painter icon, String text, int topCornerFactor, int bottomCornerFactor, Composer composer, int changed, int changed1) {
        // dirty slots: 2/4 modifier, 16/32 icon, 128/256 text, 1024/2048 topCornerFactor,
        // 8192/16384 bottomCornerFactor, with bit 1 from changed.
        int dirty;
        int bottomCornerFactor2;
        int topCornerFactor2;
        Modifier modifier2;
        Painter icon2;
        String text2;

        Composer restartComposer = composer.g(-1016771617);
        if ((changed1 & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.V(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // Bit 64 in changed picks E over V for the icon; the text and modifier slots always
            // use V.
            dirty |= ((changed & 64) == 0 ? restartComposer.V(icon) : restartComposer.E(icon)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.V(text) ? 256 : 128;
        }
        // A defaulted factor gets its whole slot (3072 or 24576) set, so its passed value is never
        // compared.
        if ((changed1 & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.c(topCornerFactor) ? 2048 : 1024;
        }
        if ((changed1 & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.c(bottomCornerFactor) ? 16384 : 8192;
        }
        // 9363 = 1|2|16|128|1024|8192, so the first argument is false only when all five low slot
        // bits are set and bit 1 is clear.
        if (restartComposer.p((dirty & 9363) != 9362, dirty & 1)) {
            Modifier modifier3 = (changed1 & 1) != 0 ? Modifier.Companion : modifier;
            // Defaulted factors become 1 regardless of the int passed: the second tag passes 0 and
            // 0 but ends up with 1 and 1.
            int topFactor = (changed1 & 8) != 0 ? 1 : topCornerFactor;
            int bottomFactor = (changed1 & 16) != 0 ? 1 : bottomCornerFactor;
            if (ComposerKt.k()) {
                ComposerKt.p(-1016771617, dirty, -1, "com.server.auditor.ssh.client.ui.melsalia.components.InfoTag (GreetingForMainMelsaLiaDevice.kt:104)");
            }
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            Alignment.Vertical verticalAlignment = alignmentCompanion.i();
            Arrangement horizontalAlignmentHolder = Arrangement.INSTANCE;
            // Spacing of 10 between the box and the text, passed to spacedBy_D5KLDUw with
            // alignmentCompanion.k().
            float spacing = Dp.m(10);
            Arrangement.Horizontal horizontalArrangement = horizontalAlignmentHolder.spacedBy_D5KLDUw(spacing, alignmentCompanion.k());
            Modifier.Companion companion = Modifier.Companion;
            // Top corners scale with topFactor, bottom corners with bottomFactor
            Modifier rowModifier = PaddingKt.o(SizeKt.h(BackgroundKt.c(companion, ThemeColorResolver.resolveColor(ExtendedMaterialTheme.INSTANCE.getColors(restartComposer, 6).getCardBackground(), ColorTokens.getPaletteLowerD(), restartComposer, 48), RoundedCornerShapeKt.d(Dp.m(Dp.m(5) * topFactor), Dp.m(Dp.m(5) * topFactor), Dp.m(Dp.m(5) * bottomFactor), Dp.m(Dp.m(5) * bottomFactor))), 0.0f, 1, null), Dp.m(15), Dp.m(15));
            MeasurePolicy rowMeasurePolicy = RowKt.b(horizontalArrangement, verticalAlignment, restartComposer, 54);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.r();
            Modifier rowMaterialized = ComposedModifierKt.e(restartComposer, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 rowFactory = nodeCompanion.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(rowFactory);
            } else {
                restartComposer.s();
            }
            Composer rowUpdater = Updater.c(restartComposer);
            Updater.i(rowUpdater, rowMeasurePolicy, nodeCompanion.d());
            Updater.i(rowUpdater, localMap, nodeCompanion.f());
            Updater.i(rowUpdater, compositeKeyHash, nodeCompanion.c());
            Updater.g(rowUpdater, nodeCompanion.a());
            Updater.i(rowUpdater, rowMaterialized, nodeCompanion.e());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // The box modifier starts from Modifier.Companion; the caller's modifier3 goes only to
            // the icon inside it.
            Alignment center = alignmentCompanion.e();
            // The box background is a linear gradient over palette D0 and M0, each passed through
            // Color.n with 0.1f, with a corner value of 10.
            Modifier boxModifier = BackgroundKt.b(SizeKt.i(SizeKt.u(companion, Dp.m(28)), Dp.m(28)), Brush.Companion.linearGradient_mHitzGk$default(Brush.Companion, CollectionsKt.listOf(new Color[]{Color.j(Color.n(ColorTokens.getPaletteD0(), 0.1f, 0.0f, 0.0f, 0.0f, 14, null)), Color.j(Color.n(ColorTokens.getPaletteM0(), 0.1f, 0.0f, 0.0f, 0.0f, 14, null))}), 0L, 0L, 0, 14, null), RoundedCornerShapeKt.c(Dp.m(10)), 0.0f, 4, null);
            MeasurePolicy boxMeasurePolicy = BoxKt.i(center, false);
            int boxCompositeKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap boxLocalMap = restartComposer.r();
            Modifier boxMaterialized = ComposedModifierKt.e(restartComposer, boxModifier);
            Function0 boxFactory = nodeCompanion.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(boxFactory);
            } else {
                restartComposer.s();
            }
            Composer boxUpdater = Updater.c(restartComposer);
            Updater.i(boxUpdater, boxMeasurePolicy, nodeCompanion.d());
            Updater.i(boxUpdater, boxLocalMap, nodeCompanion.f());
            Updater.i(boxUpdater, boxCompositeKeyHash, nodeCompanion.c());
            Updater.g(boxUpdater, nodeCompanion.a());
            Updater.i(boxUpdater, boxMaterialized, nodeCompanion.e());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            long iconTint = Color.Companion.getUnspecified_0d7_KjU();
            // The icon is sized 14 by 14 from modifier3 with an unspecified tint; (dirty >> 3) &
            // 14 moves the icon bits 16/32 into the first-argument slot 2/4.
            IconKt.d(icon, null, SizeKt.i(SizeKt.u(modifier3, Dp.m(14)), Dp.m(14)), iconTint, restartComposer, Painter.$stable | 3120 | ((dirty >> 3) & 14), 0);
            // Closes the box before the text is emitted, so the text becomes the row's second
            // child rather than the box's.
            restartComposer.v();
            TextStyle textStyle = ExtendedMaterialTheme.INSTANCE.getTypography(restartComposer, 6).getCode2();
            // (dirty >> 6) & 14 moves the text bits 128/256 into slot 2/4; the text uses the
            // theme's code2 style and textPrimary color.
            TextKt.j(text, null, ExtendedMaterialTheme.INSTANCE.getColors(restartComposer, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.TextAlign.h(androidx.compose.ui.text.style.TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, textStyle, restartComposer, (dirty >> 6) & 14, 0, 130042);
            // Closes the row opened by the row node block.
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
            // The lambda captures the resolved values, so defaulted factors are stored as 1;
            // changed1 still carries the default bits, so a restart resolves to the same factors.
            modifier2 = modifier3;
            icon2 = icon;
            text2 = text;
            topCornerFactor2 = topFactor;
            bottomCornerFactor2 = bottomFactor;
        } else {
            restartComposer.K();
            modifier2 = modifier;
            icon2 = icon;
            text2 = text;
            topCornerFactor2 = topCornerFactor;
            bottomCornerFactor2 = bottomCornerFactor;
        }
        // Registers the restart lambda only when k() returns a non-null scope.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            scope.a((restartedComposer, updatedChanged) -> infoTag$lambda$2(modifier2, icon2, text2, topCornerFactor2, bottomCornerFactor2, changed, changed1, (Composer) restartedComposer, (Integer) updatedChanged));
        }
    }

    /**
     * Calls infoTag again with the captured values, bit 1 ORed into changed, and the original
     * changed1.
     */
    private static final Unit infoTag$lambda$2(Modifier modifier, Painter icon, String text, int topCornerFactor, int bottomCornerFactor, int changed, int changed1, Composer composer, int updatedChanged) {
        infoTag(modifier, icon, text, topCornerFactor, bottomCornerFactor, composer, RecomposeScopeImplKt.a(changed | 1), changed1);
        return Unit.INSTANCE;
    }
}
