/*
 * Builds a resolver of the user's account type and a sync interactor from app-wide storage and
 * service locator instances. Once start is called, it watches the resolver's user-type LiveData
 * for the activity's lifecycle. A sync starts for the first value seen and for each later value
 * whose runtime class differs from the last one recorded. The sync runs through launchWhenStarted
 * on the activity, and the last recorded type is kept in a reference that belongs to a single
 * observer registration.
 */
package app.launch

import account.messages.UserTypeResolver
import androidx.lifecycle.Observer
import app.di.AppPreferences
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.profile.AvatarRepository
import app.sync.AccountNameStorage
import app.sync.EnterprisePlanStorage
import com.server.auditor.ssh.client.app.TermiusStorage as AppStorage
import com.server.auditor.ssh.client.interactors.AccountAccessObjectsInteractor
import com.server.auditor.ssh.client.interactors.GetOrDownloadUserAvatarUseCase
import com.server.auditor.ssh.client.interactors.KeyValueInteractor
import com.server.auditor.ssh.client.interactors.SyncInteractor
import com.server.auditor.ssh.client.interactors.TeamMembersInteractor
import com.server.auditor.ssh.client.models.UserType
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository
import java.util.concurrent.atomic.AtomicReference
import lifecycle.launchWhenStarted
import promo.TrialPromoPrefs

/**
 * Reacts to changes in the user's account type and triggers a sync when the type changes.
 */
class UserTypeObserverHost(private val mainActivity: MainActivity) {

     // --- Dependencies ---
     private val keyValueRepository: AppPreferences = AppStorage.getInstance().insensitiveKeyValueRepository
     /**
      * This one preference store also backs the enterprise plan storage, the key-value interactor
      * and the account name storage.
      */
     private val sessionCache: TrialPromoPrefs = TrialPromoPrefs(keyValueRepository)
     private val userTypeHelper: UserTypeResolver =
         UserTypeResolver(
         termiusStorage = AppStorage.getInstance(),
         liveSharedPreferences = ServiceLocator.secureStorage,
         trialPromoShowedInteractor = sessionCache,
         enterprisePlanInfoRepository = EnterprisePlanStorage(
         keyValueRepository,
         ServiceLocator.jsonDefault,
         ),
         accountAccessObjectsInteractor = AccountAccessObjectsInteractor(
         ServiceLocator.secureStorage,
         ),
     )
 
     private val keyValueInteractor = KeyValueInteractor(AppStorage.getInstance(), keyValueRepository)
     /**
      * This is built only to feed syncInteractor, and it shares the key-value interactor above
      * with it.
      */
     private val teamMembersInteractor = TeamMembersInteractor(
         model = AppStorage.getInstance(),
         hostsRepository = ServiceLocator.hostRepository,
         pendingInvitesFetcher = ServiceLocator.identityRepository,
         teamMembersOnlineCacheRepository = ServiceLocator.teamMembersCache,
         userAvatarsCache = ServiceLocator.dataCache,
         getOrDownloadUserAvatarUseCase = GetOrDownloadUserAvatarUseCase(
         memoryCache = ServiceLocator.dataCache,
         avatarRepository = AvatarRepository(
         restApiClientFactory = ServiceLocator.syncApiFactoryB,
         networkDispatcher = ServiceLocator.ioDispatcher,
         ),
         userAvatarTimestampRepository = UserAvatarDownloadAttemptTimestampRepository(
         jsonConverter = ServiceLocator.jsonDefault,
         appPreferences = AppStorage.getInstance().insensitiveKeyValueRepository,
         ),
         ),
         accountNameStorage = AccountNameStorage(keyValueRepository),
         keyValueInteractor = keyValueInteractor,
         appVersionProvider = ServiceLocator.appVersionProvider
     )
 
     private val syncInteractor = SyncInteractor(
         model = AppStorage.getInstance(),
         syncServiceHelper = ServiceContainer.getInstance().syncServiceHelper,
         teamMemberCacheRepository = ServiceLocator.teamMembersCache,
         teamMembersInteractor = teamMembersInteractor
     )
 
    /**
     * Binds the user type observer to the activity lifecycle.
     */
    private fun observeUserType() {
        // Keep last observed type to avoid repeated actions for the same value
        val lastType = AtomicReference<UserType?>(null)

        // The activity is the lifecycle owner, so under LiveData rules the observer gets values
        // only while the activity is at least started and is removed when the activity is
        // destroyed.
        userTypeHelper
            .getUserTypeFlow()
            .observe(mainActivity, Observer { newUserType ->
                onUserTypeChanged(lastType, newUserType)
            })
    }

    /**
     * Handles user type changes. Triggers sync when the type differs from the previous one.
     */
    private fun onUserTypeChanged(previous: AtomicReference<UserType?>, newUserType: UserType) {
        val old = previous.get()

        // With no recorded type, the first emission is recorded and always syncs, so one sync runs
        // as soon as observation begins.
        if (old == null) {
            previous.set(newUserType)
            launchSync()
            return
        }

        // Only the runtime class is compared, not equality. Two instances of the same subclass
        // with different fields start no sync, while a change to another subclass records the new
        // value and syncs.
        if (old.javaClass != newUserType.javaClass) {
            previous.set(newUserType)
            launchSync()
        }
    }

    private fun launchSync() {
        // The suspending sync call runs in a coroutine tied to the activity rather than inside the
        // observer callback.
        mainActivity.launchWhenStarted {
            syncInteractor.sync()
        }
    }

    /**
     * Starts observing user type changes.
     */
    fun start() {
        // Each call registers another observer with its own empty record, so a second call causes
        // another sync on its first emission.
        observeUserType()
    }
}
