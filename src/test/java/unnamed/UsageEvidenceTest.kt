/*
 * Tests how usage-stats data becomes popup evidence: the two-hour history probe through
 * collectUsageProbe, the live UsageMonitorLoop, the rounds of SharingStartedMode.collectEvidence,
 * and the view-model lambdas that supply a round's candidates, verification, live watch and status
 * text. Usage access is switched through the shadow AppOpsManager, and events with chosen
 * timestamps go into the shadow UsageStatsManager. Steps that wait in time run through
 * onMainLooper, which advances the virtual clock so that a watch of a few seconds ends in a few
 * loop steps. collectEvidence takes its round, candidate, verify, progress and clock functions as
 * arguments, so its control flow is checked with plain lambdas.
 */
package unnamed

import android.app.AppOpsManager
import android.app.Application
import android.app.usage.UsageEvents.Event.ACTIVITY_PAUSED
import android.app.usage.UsageEvents.Event.ACTIVITY_RESUMED
import android.app.usage.UsageEvents.Event.MOVE_TO_FOREGROUND
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import com.taltavel.adwarecleaner.data.AdwareDefinitions
import com.taltavel.adwarecleaner.data.DefinitionSource
import com.taltavel.adwarecleaner.data.PopupEvidenceSnapshot
import java.time.Duration
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystem

/** Usage-stats evidence (history bursts, the live monitor) and the scan rounds that use it. */
// The app's own classes are instrumented so that their clock (System.currentTimeMillis) is
// Robolectric's virtual one, which the main looper advances.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["unnamed"])
class UsageEvidenceTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * Events added here are what UsageHelper reads back; each carries its own timestamp, so the
     * history and live windows are set by the times chosen.
     */
    private val usage = shadowOf(context.getSystemService(UsageStatsManager::class.java))

    /**
     * Usage access is the GET_USAGE_STATS app op for this app's uid and package, and MODE_IGNORED
     * stands for denied.
     */
    private fun setUsageAccess(granted: Boolean) = shadowOf(context.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.packageName,
        if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED,
    )

    /**
     * Makes name resolve as a home activity; such a launcher package stays out of the burst sets
     * and the live weights, though the history still lists it in thinReasons.
     */
    private fun addLauncher(name: String) = shadowOf(context.packageManager).addResolveInfoForIntent(
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = name; this.name = "$name.Home" } },
    )

    /** Runs block on the main looper and advances the virtual clock a second at a time until it ends. */
    private fun <T> onMainLooper(block: suspend () -> T): T {
        // Set by the coroutine when block ends, holding either its value or its exception, which
        // getOrThrow rethrows in the test.
        var result: Result<T>? = null
        // Dispatchers.Main runs on the main looper, so the block and its delays advance only while
        // the loop below idles that looper.
        CoroutineScope(Dispatchers.Main).launch { result = runCatching { block() } }
        // 200 steps of one virtual second bound the wait to 200 seconds before the test fails with
        // still running.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            result?.let { return it.getOrThrow() }
        }
        throw AssertionError("still running")
    }

    @Test
    fun historySortsPackagesByTheirShortVisitsOfTheLastTwoHours() {
        val helper = UsageHelper(context)
        setUsageAccess(false)
        // Without usage access the probe returns an empty snapshot rather than failing.
        assertEquals(PopupEvidenceSnapshot(), runBlocking { collectUsageProbe(helper) })

        setUsageAccess(true)
        addLauncher("com.home")
        val now = ShadowSystem.currentTimeMillis()
        // Visits start one hour back and are 10 s apart, so the 21 visits below span 210 s and
        // stay well inside two hours.
        var clock = now - 60 * 60 * 1000L
        // Each visit is a resume followed by a pause millis later, so millis is the length of the
        // visit.
        fun visits(pkg: String, count: Int, millis: Long) = repeat(count) {
            usage.addEvent(pkg, clock, ACTIVITY_RESUMED)
            usage.addEvent(pkg, clock + millis, ACTIVITY_PAUSED)
            clock += 10_000
        }
        visits("com.heavy", 5, 1_000)
        visits("com.thin", 2, 300)
        // These lengths probe the short-visit limit: a 6_000 ms visit still counts as a burst,
        // while 6_001 ms visits leave com.long out entirely.
        visits("com.once", 1, 6_000)
        visits("com.long", 3, 6_001)
        // The launcher and this app get five short visits like com.heavy; the launcher shows up
        // only in thinReasons, and this app nowhere.
        visits("com.home", 5, 1_000)
        visits(context.packageName, 5, 1_000)
        // Three hours back is outside the two-hour window, so com.old contributes nothing.
        clock = now - 3 * 60 * 60 * 1000L
        visits("com.old", 5, 1_000)

        val history = runBlocking { collectUsageProbe(helper) }
        // Five short visits put com.heavy in burstHeavy and two put com.thin in burstThin;
        // com.once, with one, lands only in thinReasons.
        assertEquals(setOf("com.heavy"), history.burstHeavy)
        assertEquals(setOf("com.thin"), history.burstThin)
        assertEquals(
            setOf("history:com.heavyx5bursts", "history:com.thinx2bursts", "history:com.oncex1bursts", "history:com.homex5bursts"),
            history.thinReasons.toSet(),
        )
    }

    @Test
    fun liveMonitorCountsForegroundMovesAfterItsStart() {
        val helper = UsageHelper(context)
        // The monitor start lies 10 ms before the virtual now, so events stamped after it can be
        // added while the watch runs.
        val since = ShadowSystem.currentTimeMillis() - 10
        setUsageAccess(false)
        // Without usage access the monitor returns an empty result with lastUsageQueryTime 0.
        assertEquals(PopupMonitorResult(PopupEvidenceSnapshot(), emptyMap(), 0L), runBlocking { UsageMonitorLoop(helper, since, 3) {}.monitor() })

        setUsageAccess(true)
        addLauncher("com.home")
        // An event stamped exactly at since is not counted in the weights.
        usage.addEvent("com.before", since, ACTIVITY_RESUMED)
        val ticks = mutableListOf<Int>()
        val result = onMainLooper {
            // The callback gets the seconds left, once at the start and then once per second down
            // to 0, so a three-second watch gives 3, 2, 1, 0; the first call adds the events to be
            // seen.
            UsageMonitorLoop(helper, since, 3) { remaining ->
                if (ticks.isEmpty()) {
                    // Moves that happen while the monitor watches.
                    usage.addEvent("com.once", since + 100, ACTIVITY_RESUMED)
                    usage.addEvent("com.twice", since + 200, MOVE_TO_FOREGROUND)
                    // A MOVE_TO_FOREGROUND and an ACTIVITY_RESUMED both count, which gives
                    // com.twice a weight of 2.
                    usage.addEvent("com.twice", since + 300, ACTIVITY_RESUMED)
                    usage.addEvent("com.home", since + 400, ACTIVITY_RESUMED)
                    usage.addEvent(context.packageName, since + 500, ACTIVITY_RESUMED)
                }
                ticks += remaining
            }.monitor()
        }
        assertEquals(listOf(3, 2, 1, 0), ticks)
        // One move makes a complete popup package and two or more a partial one; the home package
        // and this app get no weight.
        assertEquals(mapOf("com.once" to 1, "com.twice" to 2), result.weights)
        assertEquals(setOf("com.once"), result.evidence.completePopupPackages)
        assertEquals(setOf("com.twice"), result.evidence.partialPopupPackages)
        assertEquals(listOf("usagestats:com.oncex1", "usagestats:com.twicex2"), result.evidence.diagnostics)
        // The virtual now at the start (since + 10) plus the three seconds watched.
        assertEquals(since + 10 + 3_000, result.lastUsageQueryTime)
    }

    @Test
    fun roundsStopAfterTwoEmptyRoundsOrAfterOneHundredSeconds() {
        val limits = mutableListOf<Int>()
        val quiet = runBlocking {
            // Each round is handed its time limit, 15 for the first and 8 after; two rounds that
            // return nothing end the run with stable true and scannedCount 2.
            SharingStartedMode(0).collectEvidence(true, PopupEvidenceSnapshot(), { limit, _ -> limits += limit; emptyMap() },
                { emptyList() }, { true }, { _, _, _ -> }, { 0L })
        }
        assertEquals(listOf(15, 8), limits)
        assertEquals(EvidenceCollectionResult(PopupEvidenceSnapshot(), 2, emptyList(), true), quiet)

        // Each round takes 40 s and always finds something, so the third round is the last one begun.
        var now = 0L
        // Rounds begin at 0, 40 000 and 80 000 ms; after the third the clock reads 120 000, past
        // 100 s, so no fourth begins, and since no round came back empty the result is not stable.
        val busy = runBlocking {
            SharingStartedMode(0).collectEvidence(true, PopupEvidenceSnapshot(), { _, _ -> now += 40_000; mapOf("com.x" to 1) },
                { emptyList() }, { true }, { _, _, _ -> }, { now })
        }
        assertEquals(3, busy.scannedCount)
        assertFalse(busy.stable)
        // Counts from every round add up: three rounds of com.x to 1 give 3.
        assertEquals(mapOf("com.x" to 3), busy.evidence.popupCounts)

        // Without usage history there is a single pass over the first evidence and no round.
        val single = runBlocking {
            // With the history flag false the round function would throw if called; candidates
            // come straight from the first snapshot, and com.a passes verify, so it is the only
            // handled package.
            SharingStartedMode(0).collectEvidence(false, PopupEvidenceSnapshot(burstHeavy = setOf("com.a")), { _, _ -> error("no rounds") },
                { it.packages().toList() }, { true }, { _, _, _ -> }, { 0L })
        }
        assertEquals(EvidenceCollectionResult(PopupEvidenceSnapshot(burstHeavy = setOf("com.a")), 0, listOf("com.a"), false), single)
    }

    @Test
    fun roundsAddUpCountsAndVerifyEachNewCandidateOnceWhateverFailsUntilCancelled() {
        // The null in round three makes the round function throw, which counts like an empty
        // round: with the empty fourth it ends the run after four rounds with stable true.
        val answers = listOf(mapOf("com.a" to 1), mapOf("com.a" to 1, "com.b" to 1), null, emptyMap())
        val progress = mutableListOf<List<Int>>()
        val verified = mutableListOf<String>()
        val result = runBlocking {
            var round = 0
            // com.c from the first snapshot is verified before any round; after that only packages
            // new in a round are verified, so com.a is not checked again in round two.
            SharingStartedMode(0).collectEvidence(true, PopupEvidenceSnapshot(burstThin = setOf("com.c")),
                { limit, report -> report(limit, limit); answers[round++] ?: throw IllegalStateException("usage stats gone") },
                { snapshot -> snapshot.packages().toList() },
                { pkg -> verified += pkg; if (pkg == "com.b") throw IllegalStateException("no shell") else pkg == "com.a" },
                { round, done, total -> progress += listOf(round, done, total) }, { 0L })
        }
        assertEquals(listOf("com.c", "com.a", "com.b"), verified)
        assertEquals(EvidenceCollectionResult(PopupEvidenceSnapshot(burstThin = setOf("com.c"), popupCounts = mapOf("com.a" to 2, "com.b" to 1)),
            4, listOf("com.a"), true), result)
        // Each round reports its limit as both done and total, so progress reads round, 15, 15 and
        // then round, 8, 8; round three reports before it fails.
        assertEquals(listOf(listOf(1, 15, 15), listOf(2, 8, 8), listOf(3, 8, 8), listOf(4, 8, 8)), progress)

        // A cancelled scan stops in the round it is cancelled in.
        var rounds = 0
        // awaitCancellation suspends the first round until job.cancel, after which no further
        // round starts, so rounds stays at 1.
        runBlocking {
            val job = launch {
                SharingStartedMode(0).collectEvidence(true, PopupEvidenceSnapshot(), { _, _ -> rounds++; awaitCancellation() },
                    { emptyList() }, { true }, { _, _, _ -> }, { 0L })
            }
            yield()
            job.cancel()
        }
        assertEquals(1, rounds)
    }

    @Test
    fun roundStepsPickListedCandidatesWatchLiveAndReportOnTheStatus() {
        LocalizedStrings.currentLanguage.value = "tr"
        // The language is set to tr before the view model is built, so the status strings compared
        // below are the Turkish ones.
        val viewModel = AdwareCleanerViewModel(context as Application)
        viewModel.allowlistState.value = setOf("com.ads.mine")
        val definitions = AdwareDefinitions("r1", setOf("com.bad.app", "com.good.app", "com.android.settings"), setOf("com.ads*"),
            setOf("com.good.app"), setOf("com.ads.safe*"), DefinitionSource.SIGNED_SERVER)
        val evidence = PopupEvidenceSnapshot(
            burstThin = setOf("com.ads.one", "com.ads.mine"),
            diagnostics = listOf("overlay_window:com.bad.app", "notification_activity:com.good.app"),
            popupCounts = mapOf("com.ads.safe.x" to 1, "com.android.settings" to 2, "com.plain.app" to 3),
        )
        // Only listed packages with evidence become candidates: com.bad.app by its exact entry and
        // com.ads.one by the wildcard, while com.ads.mine is on the user allowlist, com.good.app
        // and com.ads.safe.x are whitelisted, com.android.settings is protected, and com.plain.app
        // has evidence but no list entry.
        assertEquals(listOf("com.bad.app", "com.ads.one"), runBlocking { CandidatePackagesLambda(viewModel, definitions, null, 7).invoke(evidence) })

        // Nothing is handled in the round without auto clean or without a root shell.
        viewModel.autoCleanState.value = false
        assertFalse(runBlocking { CandidateVerifyLambda(viewModel, null, 2).invoke("com.bad.app") })
        viewModel.autoCleanState.value = true
        assertFalse(runBlocking { CandidateVerifyLambda(viewModel, null, 2).invoke("com.bad.app") })

        // Round 2 with 3 of 8 seconds done shows 8 - 3 = 5 seconds left.
        runBlocking { SessionCallbackLambda(viewModel, null).invoke(2, 3, 8) }
        assertEquals("Tur 2/6 — canlı izleme: 5 sn — ekrana dokunmayın", viewModel.status)

        // The live step watches from the start time, then moves it past what it has seen.
        setUsageAccess(true)
        // A LongRef so that the lambda can move the start time and the test can read the new value
        // afterwards.
        val start = Ref.LongRef().apply { element = ShadowSystem.currentTimeMillis() }
        val begun = start.element
        usage.addEvent("com.ads.one", begun + 10, ACTIVITY_RESUMED)
        val reports = mutableListOf<String>()
        val counts = onMainLooper {
            // A two-second watch reports done 0, 1 and 2 of 2, so the status counts 2, 1, 0
            // seconds left, and the event 10 ms after the start is counted once.
            ScanTimingLambda(viewModel, start, null).invoke(2) { done, total ->
                SessionCallbackLambda(viewModel, null).invoke(1, done, total)
                reports += viewModel.status
            }
        }
        assertEquals(mapOf("com.ads.one" to 1), counts)
        assertEquals(listOf(2, 1, 0).map { "Tur 1/6 — canlı izleme: $it sn — ekrana dokunmayın" }, reports)
        // At least the two watched seconds have passed, so the start now lies past the events
        // already counted.
        assertTrue(start.element >= begun + 2_000)
    }
}
