/*
 * Holds the screen state of an adware cleaner and drives its work: the stored sign-in, definition
 * refresh, scanning, a one-at-a-time uninstall queue, automatic cleanup, and IMEI list and query
 * calls. Screens read Compose mutable states. Network calls run in viewModelScope through
 * withRefreshedSession, which retries once after a token refresh and stores the new session. scan
 * needs definitions first and stores its result, which enqueueFindings and runAutoClean both
 * filter to prompt-uninstall findings that are neither system nor privileged. enqueueFindings
 * feeds the queue tracked by pendingPackageState, while runAutoClean uninstalls directly through
 * the root shell.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.taltavel.adwarecleaner.api.ApiException
import com.taltavel.adwarecleaner.api.MobileRefreshResponse
import com.taltavel.adwarecleaner.api.ImeiHistoryRecord
import com.taltavel.adwarecleaner.api.ImeiQueryOutcome
import com.taltavel.adwarecleaner.api.ImeiRecord
import com.taltavel.adwarecleaner.api.TaltaVelMobileApi
import com.taltavel.adwarecleaner.data.AdwareDefinitions
import com.taltavel.adwarecleaner.data.AdwareFinding
import com.taltavel.adwarecleaner.data.DefinitionJson
import com.taltavel.adwarecleaner.data.DefinitionRepository
import com.taltavel.adwarecleaner.data.DefinitionSource
import com.taltavel.adwarecleaner.data.PopupEvidenceSnapshot
import com.taltavel.adwarecleaner.data.RecommendedAction
import com.taltavel.adwarecleaner.service.UninstallAccessibilityService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdwareCleanerViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Cleanup queue counters: enqueue raises enqueuedCount once per new package, and pumpQueue
     * shows processedCount + failedCount + 1 as the position of the package it hands out.
     */
    @JvmField var enqueuedCount = 0
    private var skippedCount = 0
    @JvmField var processedCount = 0
    @JvmField var failedCount = 0
    @JvmField var currentPackage: String? = null
    @JvmField var retryCount = 0

    @JvmField val appContext = application.applicationContext
    val api = TaltaVelMobileApi("https://api.service.example")
    @JvmField val sessionStore = SessionStorage(appContext, 1)
    val settingsPrefs = PrefsStore(appContext, 0)
    val scanPrefs = PrefsStore(appContext, 1)
    private val definitionsStore = SessionStorage(appContext, 0)
    private val cachePrefs = PrefsStore(appContext, 2)
    private val definitionRepository = DefinitionRepository(api, DefinitionJson(), false)
    val rootShell = RootShell()
    /**
     * The scanner gets the package manager through a lambda and sends its progress text straight
     * into status through setStatus.
     */
    val adwareScanner = run {
        val packageManager = appContext.packageManager
        AdwareScanner({ packageManager }, 1) { progress: String -> setStatus(progress) }
    }
    /**
     * popupEvidenceCollector and uninstallService are two separate ShellActions objects over the
     * same rootShell.
     */
    val popupEvidenceCollector = ShellActions(rootShell)
    val usageHelper = UsageHelper(appContext)
    val appInfoLoader = AppInfoLoader(appContext, 1)
    private val uninstallService = ShellActions(rootShell)

    // Stored session; unreadable or corrupt entries are treated as logged out.
    @JvmField val sessionState = mutableStateOf(
        sessionStore.prefs.getString("session.v1", null)?.let { stored ->
            runCatching {
                // The stored string is decrypted before it is JSON-decoded, so a failure in either
                // step gives a null session.
                sessionStore.json.decodeFromString(LoginSession.serializer(), SessionStorage.decrypt(stored))
            }.getOrNull()
        },
    )
    /**
     * Only withRefreshedSession replaces the session here, and each assignment goes through
     * sessionState so Compose readers update.
     */
    var session: LoginSession? by sessionState
        private set
    @JvmField val licenseDaysState = mutableStateOf(session?.userId)

    // Cached definitions; an unknown source name falls back to CACHE.
    private val definitionsState = mutableStateOf(
        definitionsStore.prefs.getString("definitions.v1", null)?.let { stored ->
            runCatching {
                val cached = definitionsStore.json.decodeFromString(DefinitionsCache.serializer(), stored)
                // Stored lists become sets, so duplicate entries in the cached JSON collapse into
                // one.
                AdwareDefinitions(
                    cached.revision,
                    cached.exactEntries.toSet(),
                    cached.wildcardEntries.toSet(),
                    cached.whitelistExact.toSet(),
                    cached.whitelistWildcard.toSet(),
                    runCatching { DefinitionSource.valueOf(cached.source) }.getOrDefault(DefinitionSource.CACHE),
                )
            }.getOrNull()
        },
    )
    var definitions: AdwareDefinitions? by definitionsState
        private set

    /**
     * Unlike session and definitions, scanResult has a public setter, so code outside this class
     * may replace or clear it.
     */
    private val scanResultRef = mutableStateOf<ScanResult?>(null)
    var scanResult: ScanResult? by scanResultRef

    var definitionsLoading by mutableStateOf(false)

    @JvmField val statusState = mutableStateOf("")
    val status: String by statusState

    /**
     * Null means undecided; scan collects popup evidence only when this is exactly true, so null
     * and false both give an empty snapshot.
     */
    val popupEvidenceEnabledState = mutableStateOf<Boolean?>(null)
    val popupEvidenceEnabled: Boolean? by popupEvidenceEnabledState

    /**
     * Read once at construction; refreshPermissions reads usage access and the assistant state
     * again.
     */
    val usageAccessState = mutableStateOf(usageHelper.hasUsageAccess())
    val usageAccessGranted: Boolean by usageAccessState

    @JvmField val relatedPackagesState = mutableStateOf(emptyList<String>())
    val relatedPackages: List<String> by relatedPackagesState

    @JvmField val assistantEnabledState = mutableStateOf(UninstallAccessibilityService.isEnabled(appContext))
    val assistantEnabled: Boolean by assistantEnabledState

    @JvmField val ignoredPackagesState = mutableStateOf(emptySet<String>())
    val ignoredPackages: Set<String> by ignoredPackagesState

    /**
     * Loaded once from cachePrefs; setAllowlisted keeps this value and the stored copy in step.
     */
    val allowlistState = mutableStateOf(cachePrefs.load())
    @JvmField val detailState = mutableStateOf<AdwareFinding?>(null)
    private val errorState = mutableStateOf<String?>(null)
    /**
     * Non-null while a package has been handed out by pumpQueue, which hands out nothing new until
     * this is cleared.
     */
    @JvmField val pendingPackageState = mutableStateOf<String?>(null)
    private var pendingPackage: String? by pendingPackageState
    /**
     * packageQueue holds packages not yet handed out, in order. Nothing in this class removes from
     * enqueuedPackages, so each package name is queued at most once.
     */
    @JvmField val packageQueue = ArrayDeque<String>()
    @JvmField val enqueuedPackages = LinkedHashSet<String>()

    /**
     * Read directly from the scan preferences file, and true when the key was never written.
     */
    @JvmField val autoCleanState = mutableStateOf(
        appContext.getSharedPreferences("taltavel_scan_prefs", Context.MODE_PRIVATE).getBoolean("auto_clean", true),
    )
    @JvmField val imeiRecordsState = mutableStateOf(emptyList<ImeiRecord>())
    private val routeState = mutableStateOf("all")
    val imeiListStatusState = mutableStateOf("")
    private val busyState = mutableStateOf(false)
    /**
     * Guards searchImei, so a second list load is ignored while one is running.
     */
    private var busy by busyState
    /** The loading flag (sign-in, definitions, scan) that the screens show as busy. */
    fun isBusy() = definitionsLoading
    private val selectedPackageState = mutableStateOf<String?>(null)
    @JvmField val imeiOutcomeCachedState = mutableStateOf(false)
    @JvmField val imeiQueryStatusState = mutableStateOf("")
    @JvmField val imeiQueryRunningState = mutableStateOf(false)
    val imeiOutcome = mutableStateOf<ImeiQueryOutcome?>(null)
    val imeiHistory = mutableStateOf(emptyList<ImeiHistoryRecord>())

    fun setStatus(message: String) {
        statusState.value = message
    }

    fun setImeiQueryRunning(running: Boolean) {
        imeiQueryRunningState.value = running
    }

    fun setImeiQueryStatus(status: String) {
        imeiQueryStatusState.value = status
    }

    /**
     * Uses the same filter as runAutoClean. enqueue checks system and privileged apps again on its
     * own.
     */
    fun enqueueFindings() {
        scanResult?.findings
            ?.filter { it.recommendedAction == RecommendedAction.PROMPT_UNINSTALL }
            ?.filter { !it.app.isSystem && !it.app.isPrivileged }
            ?.forEach { enqueue(it) }

        // enqueuedCount is reset only when a cleanup run ends (ScanScreenActions), so this message
        // is skipped while an earlier run is still open.
        if (enqueuedCount == 0) {
            setStatus("Tarama tamamlandı. ${scanResult?.findings?.size ?: 0} bulgu incelenmeli (otomatik kaldırılabilir yok).")
        }
    }

    fun enqueue(finding: AdwareFinding) {
        val packageName = finding.app.packageName
        if (finding.app.isSystem || finding.app.isPrivileged) {
            return
        }
        // add returns false for a package already seen, so a repeat finding changes neither the
        // queue nor the counters.
        if (enqueuedPackages.add(packageName)) {
            packageQueue.addLast(packageName)
            enqueuedCount += 1
            // The accessibility service gets the whole set, lowercased, each time; for example,
            // Com.Foo and com.bar give {com.foo, com.bar}.
            UninstallAccessibilityService.targetPackages = enqueuedPackages.map { it.lowercase() }.toSet()
            UninstallAccessibilityService.serviceEnabled = true
            // Starts this package at once when nothing is pending; otherwise it waits in the
            // queue.
            pumpQueue()
        }
    }

    fun pumpQueue() {
        if (pendingPackage != null) return
        val next = packageQueue.removeFirstOrNull() ?: return
        currentPackage = next
        // With processedCount 1, failedCount 0 and enqueuedCount 3, the message shows item 2 of 3
        // for the package taken here.
        setStatus(
            LocalizedStrings.getString("pump_waiting")
                .format(processedCount + failedCount + 1, enqueuedCount, next),
        )
        pendingPackage = next
    }

    fun refreshDefinitions() {
        val activeSession = session ?: run {
            setStatus("Önce giriş yapın.")
            return
        }
        // Both the session check and this flag stop the refresh before anything changes, so a
        // second tap while a load runs does nothing.
        if (definitionsLoading) return

        definitionsLoading = true
        setStatus("Adware listesi güncelleniyor…")
        viewModelScope.launch {
            runCatching {
                val fresh = withRefreshedSession { accessToken ->
                    definitionRepository.fetchForSession(accessToken = accessToken)
                }
                // Saved before it is published, so the cache restored at the next start matches
                // what the screen showed.
                definitionsStore.saveDefinitions(fresh)
                definitions = fresh
                setStatus("Adware listesi güncellendi.")
            }.onFailure {
                setStatus("Liste güncellenemedi: ${it.message ?: "hata"}")
            }
            // Cleared after success and after failure alike, because runCatching keeps the
            // exception from leaving the coroutine.
            definitionsLoading = false
        }
    }

    /** Adds the package to the user's allowlist or takes it off; stored at once, so the next scan finds it clean. */
    fun setAllowlisted(packageName: String, allowlisted: Boolean) {
        // Adding a package already present or removing one that is absent leaves the set equal,
        // yet it is still saved again.
        allowlistState.value = if (allowlisted) allowlistState.value + packageName else allowlistState.value - packageName
        cachePrefs.saveAllowlist(allowlistState.value)
    }

    fun refreshPermissions() {
        usageAccessState.value = usageHelper.hasUsageAccess()
        assistantEnabledState.value = UninstallAccessibilityService.isEnabled(appContext)
    }

    /**
     * Does nothing when no definitions are loaded. Evidence collection and scanning both run on
     * the IO dispatcher, and the result is assigned back on the caller's context.
     */
    suspend fun scan() {
        val currentDefinitions = definitions ?: return
        val popupEvidence = if (popupEvidenceEnabled == true) {
            withContext(Dispatchers.IO) { popupEvidenceCollector.collectPopupEvidence() }
        } else {
            PopupEvidenceSnapshot()
        }
        // The allowlist is read once before the thread switch, so a change during the scan applies
        // only to the next scan.
        val allowlist = allowlistState.value
        val result = withContext(Dispatchers.IO) {
            adwareScanner.scan(
                definitions = currentDefinitions,
                popupEvidence = popupEvidence,
                allowlistedPackages = allowlist,
            )
        }
        scanResult = result
        // Related packages are looked up from the finding package names. With no result this is an
        // empty list.
        val packageNames = scanResult?.findings?.map { it.app.packageName } ?: emptyList()
        relatedPackagesState.value = withContext(Dispatchers.IO) {
            appInfoLoader.loadRelatedPackages(packageNames)
        }
    }

    fun searchImei(route: String, search: String) {
        if (session == null) {
            imeiListStatusState.value = LocalizedStrings.getString("list_login_required")
            return
        }
        if (busyState.value) return

        // The route is recorded before the load starts, even if the load later fails.
        routeState.value = route
        busy = true
        imeiListStatusState.value = "IMEI listesi yükleniyor…"

        viewModelScope.launch {
            runCatching {
                val result = withRefreshedSession { accessToken ->
                    api.fetchImeiList(
                        accessToken = accessToken,
                        route = route,
                        search = search,
                    )
                }
                imeiRecordsState.value = result.records
                imeiListStatusState.value = if (result.records.isEmpty()) LocalizedStrings.getString("list_empty")
                    else "${result.records.size} ${LocalizedStrings.getString("list_loaded")}"
            }.onFailure {
                imeiListStatusState.value = "${LocalizedStrings.getString("list_error")}: ${it.message ?: "tanımlanamadı"}"
            }
            // Reset after success or failure, so the next search can start.
            busy = false
        }
    }

    /** One IMEI query: the outcome with its cached mark and the status, then the recent queries. */
    fun queryImei(phone: String, imei: String) {
        // A missing session or a query already running makes the call a no-op, and no status
        // message is shown.
        if (session == null || imeiQueryRunningState.value) return
        setImeiQueryRunning(true)
        setImeiQueryStatus(LocalizedStrings.getString("query_running"))
        viewModelScope.launch {
            runCatching {
                val result = withRefreshedSession { accessToken -> api.queryImei(accessToken, imei, phone) }
                if (result.success && result.outcome != null) {
                    imeiOutcome.value = result.outcome
                    imeiOutcomeCachedState.value = result.cached
                    setImeiQueryStatus(LocalizedStrings.getString(if (result.cached) "query_from_cache" else "query_done"))
                } else {
                    // The server error, when present, is added after a space; without one only the
                    // failure text shows.
                    setImeiQueryStatus(LocalizedStrings.getString("query_failed") + (result.error?.let { " $it" } ?: ""))
                }
                // History is fetched after every completed query, whether it succeeded or not,
                // through a second session-checked call. If this call fails, onFailure replaces
                // the status set above.
                imeiHistory.value = withRefreshedSession { accessToken -> api.imeiHistory(accessToken) }.records
            }.onFailure {
                setImeiQueryStatus("${LocalizedStrings.getString("query_error")}: ${it.message ?: it.javaClass.simpleName}")
            }
            setImeiQueryRunning(false)
        }
    }

    /**
     * Uninstalls the filtered findings one after another. An exception counts as a failure and
     * does not stop the rest.
     */
    suspend fun runAutoClean() {
        val promptFindings = scanResult?.findings
            ?.filter { it.recommendedAction == RecommendedAction.PROMPT_UNINSTALL }
            ?.filter { !it.app.isSystem && !it.app.isPrivileged }
            .orEmpty()

        if (promptFindings.isEmpty()) {
            setStatus("Tarama tamamlandı. ${scanResult?.findings?.size ?: 0} bulgu incelenmeli (otomatik kaldırılabilir yok).")
            return
        }

        var removed = 0
        var failed = 0
        promptFindings.forEachIndexed { index, finding ->
            setStatus("Otomatik temizlik ${index + 1}/${promptFindings.size}: ${finding.app.packageName}")
            try {
                val outcome = withContext(Dispatchers.IO) {
                    uninstallService.uninstall(finding, false)
                }
                if (outcome.succeeded) removed += 1 else failed += 1
            } catch (e: Exception) {
                failed += 1
            }
        }

        // Rescans only when something was removed, so scanResult and relatedPackages drop the
        // removed apps. The scanner's progress text is then replaced by the summary below.
        if (removed > 0) {
            scan()
        }

        // The summary always gives the removed count and adds the failed count only when it is
        // above zero; for example, 2 removed and 1 failed prints both numbers.
        val message = buildString {
            append("Otomatik temizlik bitti: ")
            append(removed)
            append(" kaldırıldı")
            if (failed > 0) {
                append(", ")
                append(failed)
                append(" başarısız")
            }
            append(".")
        }
        setStatus(message)
    }

    // Runs the call with the stored access token and retries once after a token refresh on HTTP 401.
    private suspend fun <T> withRefreshedSession(block: suspend (String) -> T): T {
        // With no session, callers get an HTTP 401 ApiException, which their runCatching turns
        // into a status message.
        val active = session ?: throw ApiException(401, "session_missing", "Oturum yok.")
        try {
            return block(active.accessToken)
        } catch (error: ApiException) {
            // Any error other than 401 is rethrown unchanged, and only a 401 goes on to the
            // refresh.
            if (error.httpStatus != 401) throw error
        }

        val refresherToken = active.refreshToken
        // A refused refresh (HTTP 401) reads as an unsuccessful answer.
        val refreshed = try {
            api.refresh(refresherToken)
        } catch (error: ApiException) {
            if (error.httpStatus != 401) throw error
            MobileRefreshResponse()
        }
        val nextAccessToken = refreshed.access_token
        // A blank access token counts as a failed refresh, the same as an unsuccessful answer.
        if (!refreshed.success || nextAccessToken.isNullOrBlank()) {
            throw ApiException(401, "refresh_invalid", "Oturum yenilenemedi; yeniden giriş yapın.")
        }

        // The old sessionId is kept when the refresh response leaves it out, and all other fields
        // are copied unchanged.
        val nextSession = active.copy(
            accessToken = nextAccessToken,
            sessionId = refreshed.session_id ?: active.sessionId,
        )
        // Persisted before the in-memory session changes, so a restart picks up the new token.
        sessionStore.saveSession(nextSession)
        session = nextSession
        // Only one retry is made; a second 401 reaches the caller as an exception.
        return block(nextSession.accessToken)
    }
}
