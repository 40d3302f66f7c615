/*
 * Holds composable lambdas for the session logs screen, built once in static initializers and
 * shared by every caller through static fields. There is a spacer row for a lazy list and three
 * whole-screen states: an empty list with logs disabled in vaults, an empty list with a common
 * warning, and a three-row sample table with a sync promotion. Each state lambda follows the same
 * path: a check on its changed flags, then table data and a warning, then one callback per slot
 * taken from the composer or newly created, and finally one call to
 * SessionLogsScreenContentKt.SessionLogsScreenContent. Every callback points at a private static
 * method that returns Unit.INSTANCE. The ones taking a SessionLogItem first reject null.
 */
package ui.sessionlogs.presentation;

import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.meltaren.MeltaRen;

import app.sessionlog.AccountState;
import app.sessionlog.SessionLogItem;
import app.sessionlog.SessionLogItemBookmarkState;
import app.sessionlog.SessionLogsTableData;
import app.sessionlog.VaultLogsWarning;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumn;
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsScreenPromotion;

import java.util.List;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.collections.CollectionsKt;

// Cached composable lambdas of the session logs screen content and its sample states.
public final class SessionLogsScreenSingletons {
  /**
   * Shared singleton instance. All state in this class lives in static fields, so this object
   * carries none of its own.
   */
  public static final SessionLogsScreenSingletons INSTANCE = new SessionLogsScreenSingletons();

  /**
   * Wraps spacerItem as a three-argument lambda (item scope, composer, changed flags) under the
   * key 2049444818. The same key appears in the ComposerKt.p call inside spacerItem, so the two
   * must be changed together.
   */
  private static Function3 lambda$2049444818 =
      ComposableLambdaKt.b(
          2049444818,
          false,
          (Function3)
              (itemScope, composer, changed) -> spacerItem((LazyItemScope) itemScope, (Composer) composer, (Integer) changed));

  /**
   * Only accessor in the class, and it exposes only the spacer lambda. A caller passes it where a
   * lazy list expects an item body taking a LazyItemScope, a Composer and an int.
   */
  public final Function3 getItemLambda() {
    return lambda$2049444818;
  }

  /**
   * Two-argument lambda (composer, changed) that renders the populated sample state in
   * sampleLogsContent_lambda$695217332. Its key 695217332 matches the one passed to ComposerKt.p
   * in that method.
   */
  private static Function2 lambda$695217332 =
      ComposableLambdaKt.b(
          695217332,
          false,
          (Function2) (composer, changed) -> sampleLogsContent_lambda$695217332((Composer) composer, (Integer) changed));

  /**
   * Lambda for the empty table with the common warning, rendered by
   * emptyPromotionScreen_lambda$_294810728. The negative key -294810728 is written with an
   * underscore in the field and method names, because a minus sign cannot appear in a Java
   * identifier.
   */
  private static Function2 lambda$_294810728 =
      ComposableLambdaKt.b(
          -294810728,
          false,
          (Function2) (composer, changed) -> emptyPromotionScreen_lambda$_294810728((Composer) composer, (Integer) changed));

  /**
   * Lambda for the empty table in which logs are disabled in vaults, rendered by
   * emptyLogsScreen_lambda$_522356172 under the key -522356172.
   */
  private static Function2 lambda$_522356172 =
      ComposableLambdaKt.b(
          -522356172,
          false,
          (Function2) (composer, changed) -> emptyLogsScreen_lambda$_522356172((Composer) composer, (Integer) changed));

  // List item that only adds a 10dp spacer.
  private static final Unit spacerItem(LazyItemScope itemScope, Composer composer, int changed) {
    // The receiver is checked before any composer call, so a null scope throws here and nothing is
    // rendered.
    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
    // This lambda has three parameters, so its mask is 0x11 rather than the 3 used by the
    // two-argument lambdas below. Worked values: changed=16 gives 16 & 0x11 = 16, so the first
    // argument is false; changed=17 gives 17, so it is true; changed=0 gives 0, so it is true.
    if (composer.p((changed & 0x11) != 16, changed & 1)) {
      if (ComposerKt.k()) {
        ComposerKt.p(2049444818, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsScreenContentKt.lambda$2049444818.<anonymous> (SessionLogsScreenContent.kt:455)");
      }
      // The last argument, 6, is a fixed flag value passed to SpacerKt.a alongside the modifier
      // chain built from Modifier.Companion.
      SpacerKt.a(SizeKt.i(Modifier.Companion, Dp.m(10)), composer, 6);
      if (ComposerKt.k()) {
        ComposerKt.o();
      }
    } else {
      // Branch taken when composer.p returns false. It calls composer.K and draws no spacer.
      composer.K();
    }
    return Unit.INSTANCE;
  }

  /**
   * Renders the empty list with a vault logs-disabled warning. Among the three states, only this
   * one passes VaultLogsWarning.LogsDisabledInVaults, and it also passes null for the promotion.
   */
  private static final Unit emptyLogsScreen_lambda$_522356172(Composer composer, int changed) {
    // Two-argument form of the flag check. (changed & 3) != 2 is false only when the low two bits
    // equal 2. For example, changed=2 gives 2 and yields false, while changed=3 gives 3 and yields
    // true.
    if (composer.p((changed & 3) != 2, changed & 1)) {
      if (ComposerKt.k()) {
        ComposerKt.p(-522356172, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsScreenContentKt.lambda$-522356172.<anonymous> (SessionLogsScreenContent.kt:604)");
      }
      // The item list is empty, so SessionLogsScreenContent receives no rows in this state.
      List emptyItems = CollectionsKt.emptyList();
      // Every callback is remembered once so recompositions reuse the same instance.
      Object onEmpty = composer.C();
      Composer.Companion companion = Composer.Companion;
      // A new lambda is built only when the fetched value equals companion.a(). Otherwise the
      // object already returned by composer.C() is cast and reused, so each of the following
      // blocks keeps this order: fetch, compare, create, then composer.t.
      if (onEmpty == companion.a()) {
        onEmpty = (Function0) () -> onSessionLogsEmptyAction();
        composer.t(onEmpty);
      }
      // This uses the four-argument constructor with null first, then the list, 1 and null. The
      // sample state instead passes an explicit column list to the two-argument form.
      SessionLogsTableData emptyData = new SessionLogsTableData(null, emptyItems, 1, null);
      // The true flag is the only value this warning receives. It is built fresh on every pass
      // through this branch, unlike the callbacks, which are only created when the composer
      // returns companion.a().
      VaultLogsWarning.LogsDisabledInVaults vaultState = new VaultLogsWarning.LogsDisabledInVaults(true);
      Object onRowMenu = composer.C();
      if (onRowMenu == companion.a()) {
        // One of three callbacks in this state that take a SessionLogItem (with onRowSelected and
        // onRowOpen). They are cast to Function1 where the rest are Function0, so each must fill a
        // Function1 slot in the call below.
        onRowMenu = (Function1) item -> onRowMenuClicked((SessionLogItem) item);
        composer.t(onRowMenu);
      }
      Object onTopBarAction = composer.C();
      if (onTopBarAction == companion.a()) {
        onTopBarAction = (Function0) () -> onTopBarStub();
        composer.t(onTopBarAction);
      }
      Object onBack = composer.C();
      if (onBack == companion.a()) {
        onBack = (Function0) () -> onBackStub();
        composer.t(onBack);
      }
      Object onMore = composer.C();
      if (onMore == companion.a()) {
        onMore = (Function0) () -> onMoreStub();
        composer.t(onMore);
      }
      Object onPromo = composer.C();
      if (onPromo == companion.a()) {
        onPromo = (Function0) () -> onPromoStub();
        composer.t(onPromo);
      }
      Object onDismissPromo = composer.C();
      if (onDismissPromo == companion.a()) {
        onDismissPromo = (Function0) () -> onDismissStub();
        composer.t(onDismissPromo);
      }
      Object onConfirm = composer.C();
      if (onConfirm == companion.a()) {
        onConfirm = (Function0) () -> onConfirmStub();
        composer.t(onConfirm);
      }
      Object onCancel = composer.C();
      if (onCancel == companion.a()) {
        onCancel = (Function0) () -> onCancelStub();
        composer.t(onCancel);
      }
      Object onRetry = composer.C();
      if (onRetry == companion.a()) {
        onRetry = (Function0) () -> onRetryStub();
        composer.t(onRetry);
      }
      Object onSort = composer.C();
      if (onSort == companion.a()) {
        onSort = (Function0) () -> onSortStub();
        composer.t(onSort);
      }
      Object onNextPage = composer.C();
      if (onNextPage == companion.a()) {
        onNextPage = (Function0) () -> onPageNextStub();
        composer.t(onNextPage);
      }
      Object onPrevPage = composer.C();
      if (onPrevPage == companion.a()) {
        onPrevPage = (Function0) () -> onPagePrevStub();
        composer.t(onPrevPage);
      }
      Object onRowSelected = composer.C();
      if (onRowSelected == companion.a()) {
        onRowSelected = (Function1) item -> onRowSelected((SessionLogItem) item);
        composer.t(onRowSelected);
      }
      Object onHeaderClick = composer.C();
      if (onHeaderClick == companion.a()) {
        onHeaderClick = (Function0) () -> onHeaderStub();
        composer.t(onHeaderClick);
      }
      Object onRowOpen = composer.C();
      if (onRowOpen == companion.a()) {
        onRowOpen = (Function1) item -> onRowOpened((SessionLogItem) item);
        composer.t(onRowOpen);
      }

      // Positional call: the order of the twenty-one callback and data arguments must match the
      // parameter order of SessionLogsScreenContent. The first two falses, the null promotion in
      // the fourth slot and the trailing null are the same in all three states. Of the final
      // numeric flags, this state differs from the other two only in its first value, 920153526.
      SessionLogsScreenContentKt.SessionLogsScreenContent(
          false,
          false,
          (Function0) onEmpty,
          null,
          emptyData,
          vaultState,
          (Function1) onRowMenu,
          (Function0) onTopBarAction,
          (Function0) onBack,
          (Function0) onMore,
          (Function0) onPromo,
          (Function0) onDismissPromo,
          (Function0) onConfirm,
          (Function0) onCancel,
          (Function0) onRetry,
          (Function0) onSort,
          (Function0) onNextPage,
          (Function0) onPrevPage,
          (Function1) onRowSelected,
          (Function0) onHeaderClick,
          (Function1) onRowOpen,
          null,
          composer,
          920153526,
          920350134,
          6,
          2097152);
      // This ComposerKt.o call sits under the same ComposerKt.k() guard as the ComposerKt.p call
      // at the start of the branch, so both run or both are skipped.
      if (ComposerKt.k()) {
        ComposerKt.o();
      }
    } else {
      // Skip path. When the flag check fails, none of the remember blocks run and
      // SessionLogsScreenContent is not called.
      composer.K();
    }
    return Unit.INSTANCE;
  }

  /**
   * Renders an empty table with VaultLogsWarning.CommonWarning. Like the logs-disabled state, it
   * passes null in the promotion slot, so the two differ in the warning and in the first numeric
   * flag.
   */
  private static final Unit emptyPromotionScreen_lambda$_294810728(Composer composer, int changed) {
    if (composer.p((changed & 3) != 2, changed & 1)) {
      if (ComposerKt.k()) {
        ComposerKt.p(-294810728, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsScreenContentKt.lambda$-294810728.<anonymous> (SessionLogsScreenContent.kt:570)");
      }
      // The list is empty here too, so any row callbacks wired below get no items to act on in
      // this state.
      List emptyItems = CollectionsKt.emptyList();
      Object onPromotion = composer.C();
      Composer.Companion companion = Composer.Companion;
      if (onPromotion == companion.a()) {
        onPromotion = (Function0) () -> onPromotionStub();
        composer.t(onPromotion);
      }
      // This is built the same way as emptyData in the logs-disabled state, so both empty states
      // share the same table shape.
      SessionLogsTableData data = new SessionLogsTableData(null, emptyItems, 1, null);
      // Shared singleton warning. The sample state passes this same instance.
      VaultLogsWarning.CommonWarning vaultWarning = VaultLogsWarning.CommonWarning.INSTANCE;
      Object onRowClick = composer.C();
      if (onRowClick == companion.a()) {
        // This row-click callback checks its item for null in onPromotionRowClicked before
        // returning Unit.INSTANCE.
        onRowClick = (Function1) item -> onPromotionRowClicked((SessionLogItem) item);
        composer.t(onRowClick);
      }
      Object onSearchClick = composer.C();
      if (onSearchClick == companion.a()) {
        onSearchClick = (Function0) () -> onSearchStub();
        composer.t(onSearchClick);
      }
      Object onExportClick = composer.C();
      if (onExportClick == companion.a()) {
        onExportClick = (Function0) () -> onExportStub();
        composer.t(onExportClick);
      }
      Object onRefreshClick = composer.C();
      if (onRefreshClick == companion.a()) {
        onRefreshClick = (Function0) () -> onRefreshStub();
        composer.t(onRefreshClick);
      }
      Object onDeleteSelection = composer.C();
      if (onDeleteSelection == companion.a()) {
        onDeleteSelection = (Function0) () -> onDeleteStub();
        composer.t(onDeleteSelection);
      }
      Object onShareSelection = composer.C();
      if (onShareSelection == companion.a()) {
        onShareSelection = (Function0) () -> onShareStub();
        composer.t(onShareSelection);
      }
      Object onCopySelection = composer.C();
      if (onCopySelection == companion.a()) {
        onCopySelection = (Function0) () -> onCopyStub();
        composer.t(onCopySelection);
      }
      Object onOpenSelectedMenu = composer.C();
      if (onOpenSelectedMenu == companion.a()) {
        onOpenSelectedMenu = (Function0) () -> onOpenStub();
        composer.t(onOpenSelectedMenu);
      }
      Object onCloseSelectedMenu = composer.C();
      if (onCloseSelectedMenu == companion.a()) {
        onCloseSelectedMenu = (Function0) () -> onCloseStub();
        composer.t(onCloseSelectedMenu);
      }
      Object onConfirmRequest = composer.C();
      if (onConfirmRequest == companion.a()) {
        onConfirmRequest = (Function0) () -> onPromotionConfirmStub();
        composer.t(onConfirmRequest);
      }
      Object onCancelRequest = composer.C();
      if (onCancelRequest == companion.a()) {
        onCancelRequest = (Function0) () -> onPromotionCancelStub();
        composer.t(onCancelRequest);
      }
      Object onDismissPromo = composer.C();
      if (onDismissPromo == companion.a()) {
        onDismissPromo = (Function0) () -> onPromotionDismissStub();
        composer.t(onDismissPromo);
      }
      Object onRowMenuClick = composer.C();
      if (onRowMenuClick == companion.a()) {
        onRowMenuClick = (Function1) item -> onPromotionRowSelected((SessionLogItem) item);
        composer.t(onRowMenuClick);
      }
      Object onEmptyAction = composer.C();
      if (onEmptyAction == companion.a()) {
        onEmptyAction = (Function0) () -> onEmptyListStub();
        composer.t(onEmptyAction);
      }
      Object onFilterClick = composer.C();
      if (onFilterClick == companion.a()) {
        onFilterClick = (Function1) item -> onFilterSelected((SessionLogItem) item);
        composer.t(onFilterClick);
      }

      // This call carries the same argument layout as the logs-disabled state. Its first numeric
      // flag, 920350134, equals its second one, while the other states use different first values.
      SessionLogsScreenContentKt.SessionLogsScreenContent(
          false,
          false,
          (Function0) onPromotion,
          null,
          data,
          vaultWarning,
          (Function1) onRowClick,
          (Function0) onSearchClick,
          (Function0) onExportClick,
          (Function0) onRefreshClick,
          (Function0) onDeleteSelection,
          (Function0) onShareSelection,
          (Function0) onCopySelection,
          (Function0) onOpenSelectedMenu,
          (Function0) onCloseSelectedMenu,
          (Function0) onConfirmRequest,
          (Function0) onCancelRequest,
          (Function0) onDismissPromo,
          (Function1) onRowMenuClick,
          (Function0) onEmptyAction,
          (Function1) onFilterClick,
          null,
          composer,
          920350134,
          920350134,
          6,
          2097152);
      // Closes the pairing opened by ComposerKt.p with key -294810728 at the start of this branch.
      if (ComposerKt.k()) {
        ComposerKt.o();
      }
    } else {
      composer.K();
    }
    return Unit.INSTANCE;
  }

  /**
   * Builds the populated preview: three SessionLogItem rows, four columns and the EnableSync
   * promotion. It is the only state that passes a non-null promotion and a non-empty item list.
   */
  private static final Unit sampleLogsContent_lambda$695217332(Composer composer, int changed) {
    if (composer.p((changed & 3) != 2, changed & 1)) {
      if (ComposerKt.k()) {
        ComposerKt.p(695217332, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsScreenContentKt.lambda$695217332.<anonymous> (SessionLogsScreenContent.kt:464)");
      }
      // Each account is built with 0L and null in its first two slots, a distinct avatar drawable,
      // and three text fields. None of the three accounts differ in the first two slots.
      AccountState.AccountData firstAccount = new AccountState.AccountData(0L, null, R.drawable.ic_simple_avatar_3, "nora@demo.example", "Nora Vance", "NV");
      MeltaRen.UbuntuIcon meltaRen = MeltaRen.UbuntuIcon.instance;
      SessionLogsScreenPromotion enableSync = SessionLogsScreenPromotion.EnableSync.INSTANCE;
      // The rows cover one NotBookmarked state and two Bookmarked states, each built with true as
      // its first argument. Together they give the table both bookmark shapes to render.
      SessionLogItemBookmarkState.NotBookmarked interactive = new SessionLogItemBookmarkState.NotBookmarked(true);
      // Row ids run 1L, 2L and 3L in list order, and each row gets its own MeltaRen icon instance
      // and account.
      SessionLogItem item1 = new SessionLogItem(1L, firstAccount, meltaRen, "Hostname", "SSH, username, tag", "24 Jul, 2025", "18:09 – 20:01", "MacBook Pro", "203.0.113.10", interactive);
      AccountState.AccountData secondAccount = new AccountState.AccountData(0L, null, R.drawable.ic_simple_avatar_8, "iris@demo.example", "Iris Walker", "IW");
      MeltaRen.AndroidIcon meltaRen2 = MeltaRen.AndroidIcon.instance;
      // The second constructor argument is the note text shown for this bookmarked row. The third
      // row is built the same way with different text.
      SessionLogItemBookmarkState.Bookmarked bookmarked = new SessionLogItemBookmarkState.Bookmarked(true, "Lorem ipsum dolor sit amet, consectetur adipiscing elit.");
      SessionLogItem item2 = new SessionLogItem(2L, secondAccount, meltaRen2, "LocalHost", "SSH, username, tag", "23 Jul, 2025", "23:50 – 05:05 (+1)", "MacBook Pro", "203.0.113.10", bookmarked);
      AccountState.AccountData thirdAccount = new AccountState.AccountData(0L, null, R.drawable.ic_simple_avatar_9, "owen@demo.example", "Owen Parker", "OP");
      MeltaRen.SuseIcon meltaRen3 = MeltaRen.SuseIcon.instance;
      SessionLogItemBookmarkState.Bookmarked bookmarked2 = new SessionLogItemBookmarkState.Bookmarked(true, "");
      SessionLogItem item3 = new SessionLogItem(3L, thirdAccount, meltaRen3, "SuseHost", "SSH, username, tag", "21 Jul, 2025", "14:00 – 15:00", "Windows XP", "203.0.113.10", bookmarked2);
      // The array order fixes the row order passed to listOf: item1, then item2, then item3.
      SessionLogItem[] sessionLogItemArr = {
          item1,
          item2,
          item3
      };
      List items = CollectionsKt.listOf(sessionLogItemArr);
      Object onPromotion = composer.C();
      Composer.Companion companion = Composer.Companion;
      if (onPromotion == companion.a()) {
        onPromotion = (Function0) () -> onSampleSyncStub();
        composer.t(onPromotion);
      }
      // Date and Saved are built with the (null, 1, null) constructor form, while User and Host
      // are shared INSTANCE singletons.
      SessionLogsColumn.Date column = new SessionLogsColumn.Date(null, 1, null);
      SessionLogsColumn.Saved saved = new SessionLogsColumn.Saved(null, 1, null);
      SessionLogsColumn.User user = SessionLogsColumn.User.INSTANCE;
      SessionLogsColumn.Host host = SessionLogsColumn.Host.INSTANCE;
      // The list order Date, User, Host, Saved differs from the order the columns are declared
      // above, so the displayed column order follows this list, not the local variable order.
      List columns = CollectionsKt.listOf(new SessionLogsColumn[]{
          column,
          user,
          host,
          saved
      });
      // Two-argument constructor with explicit columns and items. The empty states use the
      // four-argument form instead.
      SessionLogsTableData data = new SessionLogsTableData(columns, items);
      VaultLogsWarning.CommonWarning vaultWarning = VaultLogsWarning.CommonWarning.INSTANCE;
      Object onRowClick = composer.C();
      if (onRowClick == companion.a()) {
        // The remember pattern is the same as in the empty states, but every slot here points at
        // an onSample* method, so the three states share no callback instances.
        onRowClick = (Function1) item -> onSampleRowClicked((SessionLogItem) item);
        composer.t(onRowClick);
      }
      Object onSearchClick = composer.C();
      if (onSearchClick == companion.a()) {
        onSearchClick = (Function0) () -> onSampleFilterStub();
        composer.t(onSearchClick);
      }
      Object onExportClick = composer.C();
      if (onExportClick == companion.a()) {
        onExportClick = (Function0) () -> onSampleExportStub();
        composer.t(onExportClick);
      }
      Object onRefreshClick = composer.C();
      if (onRefreshClick == companion.a()) {
        onRefreshClick = (Function0) () -> onSampleSortStub();
        composer.t(onRefreshClick);
      }
      Object onDeleteSelection = composer.C();
      if (onDeleteSelection == companion.a()) {
        onDeleteSelection = (Function0) () -> onSampleDeleteStub();
        composer.t(onDeleteSelection);
      }
      Object onShareSelection = composer.C();
      if (onShareSelection == companion.a()) {
        onShareSelection = (Function0) () -> onSampleShareStub();
        composer.t(onShareSelection);
      }
      Object onCopySelection = composer.C();
      if (onCopySelection == companion.a()) {
        onCopySelection = (Function0) () -> onSampleCopyStub();
        composer.t(onCopySelection);
      }
      Object onOpenSelectedMenu = composer.C();
      if (onOpenSelectedMenu == companion.a()) {
        onOpenSelectedMenu = (Function0) () -> onSampleOpenStub();
        composer.t(onOpenSelectedMenu);
      }
      Object onCloseSelectedMenu = composer.C();
      if (onCloseSelectedMenu == companion.a()) {
        onCloseSelectedMenu = (Function0) () -> onSampleCloseStub();
        composer.t(onCloseSelectedMenu);
      }
      Object onConfirmRequest = composer.C();
      if (onConfirmRequest == companion.a()) {
        onConfirmRequest = (Function0) () -> onSampleSelectStub();
        composer.t(onConfirmRequest);
      }
      Object onCancelRequest = composer.C();
      if (onCancelRequest == companion.a()) {
        onCancelRequest = (Function0) () -> onSampleBackStub();
        composer.t(onCancelRequest);
      }
      Object onDismissPromo = composer.C();
      if (onDismissPromo == companion.a()) {
        onDismissPromo = (Function0) () -> onSampleDismissStub();
        composer.t(onDismissPromo);
      }
      Object onRowMenuClick = composer.C();
      if (onRowMenuClick == companion.a()) {
        onRowMenuClick = (Function1) item -> onSampleRowLongPressed((SessionLogItem) item);
        composer.t(onRowMenuClick);
      }
      Object onEmptyAction = composer.C();
      if (onEmptyAction == companion.a()) {
        onEmptyAction = (Function0) () -> onSampleMoreStub();
        composer.t(onEmptyAction);
      }
      Object onFilterClick = composer.C();
      if (onFilterClick == companion.a()) {
        onFilterClick = (Function1) item -> onSampleRowDismissed((SessionLogItem) item);
        composer.t(onFilterClick);
      }

      // Same positional layout as the other states, except for the enableSync promotion in the
      // fourth slot. The first numeric flag folds in EnableSync.$stable shifted left by 9 bits, so
      // it is computed at runtime rather than fixed like the other states' first values.
      SessionLogsScreenContentKt.SessionLogsScreenContent(
          false,
          false,
          (Function0) onPromotion,
          enableSync,
          data,
          vaultWarning,
          (Function1) onRowClick,
          (Function0) onSearchClick,
          (Function0) onExportClick,
          (Function0) onRefreshClick,
          (Function0) onDeleteSelection,
          (Function0) onShareSelection,
          (Function0) onCopySelection,
          (Function0) onOpenSelectedMenu,
          (Function0) onCloseSelectedMenu,
          (Function0) onConfirmRequest,
          (Function0) onCancelRequest,
          (Function0) onDismissPromo,
          (Function1) onRowMenuClick,
          (Function0) onEmptyAction,
          (Function1) onFilterClick,
          null,
          composer,
          SessionLogsScreenPromotion.EnableSync.$stable << 9 | 0x36db01b6,
          920350134,
          6,
          2097152);
      // Ends the pairing for key 695217332.
      if (ComposerKt.k()) {
        ComposerKt.o();
      }
    } else {
      composer.K();
    }
    return Unit.INSTANCE;
  }

  /**
   * Bound to the third argument of SessionLogsScreenContent in the logs-disabled state. It returns
   * Unit.INSTANCE without side effects.
   */
  private static final Unit onSessionLogsEmptyAction() {
    return Unit.INSTANCE;
  }

  /**
   * Filter callback for the common-warning state. Intrinsics.checkNotNullParameter throws when the
   * item is null; otherwise it returns Unit.INSTANCE.
   */
  private static final Unit onFilterSelected(SessionLogItem it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return Unit.INSTANCE;
  }

  /**
   * Each zero-argument method from here on does nothing and returns Unit.INSTANCE. It is reached
   * only through the Function0 created for it in one of the state lambdas.
   */
  private static final Unit onSearchStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onExportStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onRefreshStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onDeleteStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onShareStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onCopyStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onOpenStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onCloseStub() {
    return Unit.INSTANCE;
  }

  /**
   * Row menu callback of the logs-disabled state. It throws on a null item, like every
   * SessionLogItem callback here, and otherwise does nothing.
   */
  private static final Unit onRowMenuClicked(SessionLogItem it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return Unit.INSTANCE;
  }

  private static final Unit onTopBarStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onBackStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onMoreStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onPromoStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onDismissStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onConfirmStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onCancelStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onRetryStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onSortStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onPageNextStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onPagePrevStub() {
    return Unit.INSTANCE;
  }

  /**
   * Row selection callback of the logs-disabled state, wired into the Function1 slot that follows
   * onPrevPage.
   */
  private static final Unit onRowSelected(SessionLogItem it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return Unit.INSTANCE;
  }

  private static final Unit onHeaderStub() {
    return Unit.INSTANCE;
  }

  /**
   * Last Function1 of the logs-disabled state. It fills the final callback slot before the
   * trailing null.
   */
  private static final Unit onRowOpened(SessionLogItem it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return Unit.INSTANCE;
  }

  private static final Unit onSampleSelectStub() {
    return Unit.INSTANCE;
  }

  /**
   * Row click callback of the sample state. It is the only row callback that can receive one of
   * the three sample items, and it returns Unit.INSTANCE after the null check.
   */
  private static final Unit onSampleRowClicked(SessionLogItem it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return Unit.INSTANCE;
  }

  private static final Unit onSampleSortStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onSampleFilterStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onSampleExportStub() {
    return Unit.INSTANCE;
  }

  /**
   * Bound to the sample state's Function1 slot that follows onDismissPromo. It rejects a null item
   * and otherwise does nothing.
   */
  private static final Unit onSampleRowLongPressed(SessionLogItem it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return Unit.INSTANCE;
  }

  private static final Unit onSampleMoreStub() {
    return Unit.INSTANCE;
  }

  /**
   * Bound to the sample state's final Function1 slot. The same slot takes onFilterSelected in the
   * common-warning state.
   */
  private static final Unit onSampleRowDismissed(SessionLogItem it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return Unit.INSTANCE;
  }

  /**
   * Bound to the sample state's third argument, which in that state sits next to the non-null
   * EnableSync promotion.
   */
  private static final Unit onSampleSyncStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onSampleDeleteStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onSampleShareStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onSampleCopyStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onSampleOpenStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onSampleCloseStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onSampleBackStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onSampleDismissStub() {
    return Unit.INSTANCE;
  }

  /**
   * Bound to the third argument in the common-warning state. The logs-disabled state puts
   * onSessionLogsEmptyAction in the same position.
   */
  private static final Unit onPromotionStub() {
    return Unit.INSTANCE;
  }

  /**
   * Row click callback of the common-warning state. It checks the item for null, although that
   * state's item list is empty.
   */
  private static final Unit onPromotionRowClicked(SessionLogItem it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return Unit.INSTANCE;
  }

  private static final Unit onPromotionConfirmStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onPromotionCancelStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onPromotionDismissStub() {
    return Unit.INSTANCE;
  }

  private static final Unit onEmptyListStub() {
    return Unit.INSTANCE;
  }

  /**
   * Bound to the common-warning state's Function1 slot that follows onDismissPromo. It rejects
   * null and returns Unit.INSTANCE.
   */
  private static final Unit onPromotionRowSelected(SessionLogItem it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return Unit.INSTANCE;
  }
}
