package sftp.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import icons.ConflictEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import androidx.compose.material3.IconKt;

import androidx.compose.foundation.pager.PagerScope;

import style.TopBarStyles;

import vectors.ActionBarBinding;

/**
 * Composable lambdas of the SFTP announcement screen, created once and shared.
 */
public final class SftpAnnouncementSingletons {
    /**
     * Every lambda below is a static field built once when the class loads. All callers therefore
     * share the same function instances rather than creating new ones on each use.
     */
    public static final SftpAnnouncementSingletons INSTANCE = new SftpAnnouncementSingletons();

    /**
     * The integer passed to create is repeated in the first argument of the ComposerKt.p call
     * inside the matching body. If one is changed, change the other too so that both keep naming
     * the same lambda. No two lambdas in this class share a key.
     */
    private static Function2<Composer, Integer, Unit> topBarLambda = ComposableLambdaKt.create(2089635978, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = SftpAnnouncementSingletons.topBarContent((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    /**
     * This pager lambda takes (scope, page, composer, changed). The boxed Integer page is unboxed
     * before the call, so a null page would throw NullPointerException.
     */
    private static Function4<PagerScope, Integer, Composer, Integer, Unit> pagerPageLambda = ComposableLambdaKt.create(999758887, false, new Function4() {
        @Override
        public final Object invoke(Object scope, Object page, Object composer, Object changed) {
            Unit result;
            result = SftpAnnouncementSingletons.pagerPageContent((PagerScope) scope, ((Integer) page).intValue(), (Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    /**
     * The body of this lambda draws the same icon as topBarLambda, but it keeps its own key so the
     * two remain separate entries.
     */
    private static Function2<Composer, Integer, Unit> buttonLambda = ComposableLambdaKt.create(-397071594, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = SftpAnnouncementSingletons.buttonContent((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    private static Function4<PagerScope, Integer, Composer, Integer, Unit> pagerItemLambda = ComposableLambdaKt.create(121960409, false, new Function4() {
        @Override
        public final Object invoke(Object scope, Object page, Object composer, Object changed) {
            Unit result;
            result = SftpAnnouncementSingletons.pagerItemContent((PagerScope) scope, ((Integer) page).intValue(), (Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    /**
     * switchLambda and iconLambda render the same content under different keys.
     */
    private static Function2<Composer, Integer, Unit> switchLambda = ComposableLambdaKt.create(2033559238, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = SftpAnnouncementSingletons.switchContent((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    private static Function2<Composer, Integer, Unit> iconLambda = ComposableLambdaKt.create(-181820214, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = SftpAnnouncementSingletons.iconContent((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    /**
     * checkboxLambda and dialogLambda render the same content under different keys.
     */
    private static Function2<Composer, Integer, Unit> checkboxLambda = ComposableLambdaKt.create(-1202886338, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = SftpAnnouncementSingletons.checkboxContent((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    private static Function2<Composer, Integer, Unit> dialogLambda = ComposableLambdaKt.create(29336898, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = SftpAnnouncementSingletons.dialogContent((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    private static Function2<Composer, Integer, Unit> linkLambda = ComposableLambdaKt.create(-1406296965, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = SftpAnnouncementSingletons.linkContent((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    private static Function2<Composer, Integer, Unit> retryLambda = ComposableLambdaKt.create(-2108892804, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = SftpAnnouncementSingletons.retryContent((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    private static Function2<Composer, Integer, Unit> introLambda = ComposableLambdaKt.create(1483478653, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = SftpAnnouncementSingletons.introContent((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    private static Function2<Composer, Integer, Unit> headerLambda = ComposableLambdaKt.create(780882814, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = SftpAnnouncementSingletons.headerContent((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    private static Function2<Composer, Integer, Unit> footerLambda = ComposableLambdaKt.create(2039275521, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = SftpAnnouncementSingletons.footerContent((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    private static Function2<Composer, Integer, Unit> dividerLambda = ComposableLambdaKt.create(-1308524832, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = SftpAnnouncementSingletons.dividerContent((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    private static Function2<Composer, Integer, Unit> spacerLambda = ComposableLambdaKt.create(-361357889, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = SftpAnnouncementSingletons.spacerContent((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    private static Function2<Composer, Integer, Unit> emptyLambda = ComposableLambdaKt.create(585809054, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = SftpAnnouncementSingletons.emptyContent((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    private static final Unit emptyContent(Composer composer, int changed) {
        // The low two bits of changed are tested against 2, and bit 0 is passed along with that
        // test. Every Function2 body in this class uses this same expression, so any change to the
        // bit layout must be made in all of them.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            // The ComposerKt.p and ComposerKt.o calls are both guarded by the same ComposerKt.k()
            // test. They must stay paired, so that a p call is never left without its o call.
            if (ComposerKt.k()) {
                ComposerKt.p(585809054, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$585809054.<anonymous> (SftpAnnouncement.kt:671)");
            }
            // The trailing 0 is passed unchanged to the page composable. It is not derived from
            // this lambda's own changed value.
            SftpAnnouncement.EmptyPage(composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // This branch is the only one that skips the content. Every body returns Unit.INSTANCE
            // on both paths.
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit topBarContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(2089635978, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$2089635978.<anonymous> (SftpAnnouncement.kt:191)");
            }
            // topBarContent and buttonContent draw the same icon with the same tint and flag
            // arguments. A change meant for only one of them must be made in that body alone.
            IconKt.Icon(ActionBarBinding.getIcon(ConflictEntry.INSTANCE.getDefault()), null, null, ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getIconTint(), composer, 48, 4);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit buttonContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-397071594, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$-397071594.<anonymous> (SftpAnnouncement.kt:313)");
            }
            IconKt.Icon(ActionBarBinding.getIcon(ConflictEntry.INSTANCE.getDefault()), null, null, ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getIconTint(), composer, 48, 4);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit dialogContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(29336898, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$29336898.<anonymous> (SftpAnnouncement.kt:654)");
            }
            // dialogContent and checkboxContent pass identical arguments, using the alternate top
            // bar style. iconContent and switchContent differ from them only in using the default
            // style.
            SftpAnnouncement.SftpAnnouncementContent(false, TopBarStyles.Companion.getAlternate(), null, null, composer, 0, 13);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit checkboxContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1202886338, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$-1202886338.<anonymous> (SftpAnnouncement.kt:641)");
            }
            SftpAnnouncement.SftpAnnouncementContent(false, TopBarStyles.Companion.getAlternate(), null, null, composer, 0, 13);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit iconContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-181820214, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$-181820214.<anonymous> (SftpAnnouncement.kt:628)");
            }
            // This call is identical to the one in switchContent. Both pass false, the default top
            // bar style, two nulls, and the same trailing integers.
            SftpAnnouncement.SftpAnnouncementContent(false, TopBarStyles.Companion.getDefault(), null, null, composer, 0, 13);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit pagerItemContent(PagerScope pagerScope, int page, Composer composer, int changed) {
        // Unlike the Function2 bodies, the pager bodies have no (changed & 3) != 2 branch and no
        // else path, so they always invoke the page entry for the given index.
        if (ComposerKt.k()) {
            ComposerKt.p(121960409, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$121960409.<anonymous> (SftpAnnouncement.kt:338)");
        }
        ((Function2) SftpAnnouncement.getPagerItems().get(page)).invoke(composer, 0);
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return Unit.INSTANCE;
    }

    /**
     * The pager scope argument is accepted only to match the Function4 shape and is never read.
     */
    private static final Unit pagerPageContent(PagerScope pagerScope, int page, Composer composer, int changed) {
        if (ComposerKt.k()) {
            ComposerKt.p(999758887, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$999758887.<anonymous> (SftpAnnouncement.kt:209)");
        }
        ((Function2) SftpAnnouncement.getPagerPages().get(page)).invoke(composer, 0);
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return Unit.INSTANCE;
    }

    private static final Unit switchContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(2033559238, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$2033559238.<anonymous> (SftpAnnouncement.kt:615)");
            }
            SftpAnnouncement.SftpAnnouncementContent(false, TopBarStyles.Companion.getDefault(), null, null, composer, 0, 13);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit spacerContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-361357889, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$-361357889.<anonymous> (SftpAnnouncement.kt:670)");
            }
            SftpAnnouncement.SpacerPage(composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit dividerContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1308524832, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$-1308524832.<anonymous> (SftpAnnouncement.kt:669)");
            }
            SftpAnnouncement.DividerPage(composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit footerContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(2039275521, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$2039275521.<anonymous> (SftpAnnouncement.kt:668)");
            }
            SftpAnnouncement.FooterPage(composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit headerContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(780882814, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$780882814.<anonymous> (SftpAnnouncement.kt:664)");
            }
            SftpAnnouncement.HeaderPage(composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit introContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1483478653, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$1483478653.<anonymous> (SftpAnnouncement.kt:663)");
            }
            SftpAnnouncement.IntroPage(composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit retryContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-2108892804, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$-2108892804.<anonymous> (SftpAnnouncement.kt:662)");
            }
            SftpAnnouncement.RetryPage(composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    private static final Unit linkContent(Composer composer, int changed) {
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1406296965, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$-1406296965.<anonymous> (SftpAnnouncement.kt:661)");
            }
            SftpAnnouncement.LinkPage(composer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * Only twelve of the sixteen lambdas have getters. checkboxLambda, switchLambda, iconLambda
     * and dialogLambda can be reached only from inside this class.
     */
    public final Function2 getButtonLambda() {
        return buttonLambda;
    }

    public final Function2 getDividerLambda() {
        return dividerLambda;
    }

    public final Function2 getEmptyLambda() {
        return emptyLambda;
    }

    public final Function2 getFooterLambda() {
        return footerLambda;
    }

    public final Function2 getHeaderLambda() {
        return headerLambda;
    }

    public final Function2 getIntroLambda() {
        return introLambda;
    }

    public final Function2 getLinkLambda() {
        return linkLambda;
    }

    /**
     * This getter returns the raw Function4 type, so callers must supply arguments in the order
     * (PagerScope, Integer, Composer, Integer).
     */
    public final Function4 getPagerItemLambda() {
        return pagerItemLambda;
    }

    public final Function4 getPagerPageLambda() {
        return pagerPageLambda;
    }

    public final Function2 getRetryLambda() {
        return retryLambda;
    }

    public final Function2 getSpacerLambda() {
        return spacerLambda;
    }

    public final Function2 getTopBarLambda() {
        return topBarLambda;
    }
}
