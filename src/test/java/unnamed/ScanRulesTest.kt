/*
 * Checks the rules by which AdwareScanner turns installed packages into findings. Each test
 * installs packages into Robolectric's shadow package manager with install, runs scan against one
 * fixed AdwareDefinitions set plus optional popup evidence and a user allowlist, and compares each
 * finding's risk, recommended action, score and ordered reasons in one assertion. The taltavel.su
 * system property is set to a path that does not exist before each test and cleared afterwards, so
 * the setting does not reach other test classes.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.taltavel.adwarecleaner.data.AdwareDefinitions
import com.taltavel.adwarecleaner.data.AdwareFinding
import com.taltavel.adwarecleaner.data.DefinitionSource
import com.taltavel.adwarecleaner.data.InstalledApp
import com.taltavel.adwarecleaner.data.PopupEvidenceSnapshot
import com.taltavel.adwarecleaner.data.RecommendedAction
import com.taltavel.adwarecleaner.data.RecommendedAction.NONE
import com.taltavel.adwarecleaner.data.RecommendedAction.PROMPT_UNINSTALL
import com.taltavel.adwarecleaner.data.RecommendedAction.REPORT_ONLY
import com.taltavel.adwarecleaner.data.RecommendedAction.REVIEW_ONLY
import com.taltavel.adwarecleaner.data.RiskLevel
import com.taltavel.adwarecleaner.data.RiskLevel.CLEAN
import com.taltavel.adwarecleaner.data.RiskLevel.HIGH
import com.taltavel.adwarecleaner.data.RiskLevel.REVIEW
import com.taltavel.adwarecleaner.data.RiskLevel.SUSPICIOUS
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The scan rules of AdwareScanCoroutine.scan, over packages installed in Robolectric's package manager. */
@RunWith(RobolectricTestRunner::class)
class ScanRulesTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * Several listed packages must still come out clean: com.android.settings is protected,
     * com.good.app is whitelisted exactly, com.google.fake falls under com.google*, and
     * com.mine.app is cleared by the user allowlist, so each of these protections outranks an
     * exact entry; com.ads.exact fits both the exact set and com.ads*.
     */
    private val definitions = AdwareDefinitions(
        "r1",
        exactEntries = setOf("com.bad.app", "com.ads.exact", "com.android.settings", "com.good.app", "com.google.fake", "com.mine.app",
            "com.bank.popup", "com.sys.bad", "com.priv.bad"),
        wildcardEntries = setOf("com.ads*"),
        whitelistExact = setOf("com.good.app"),
        whitelistWildcard = setOf("com.google*"),
        source = DefinitionSource.SIGNED_SERVER,
    )

    @Before
    fun noRootShell() {
        System.setProperty("taltavel.su", "/nonexistent/su")
    }

    @After
    fun forgetTheShell() {
        System.clearProperty("taltavel.su")
    }

    /**
     * Every package gets install and update times of 1_000 and 2_000, which reappear in
     * InstalledApp; in these tests a sourceDir under /system/priv-app goes with isPrivileged true
     * and one under /system/app with false.
     */
    private fun install(name: String, vararg permissions: String, flags: Int = 0, sourceDir: String = "/data/app/$name/base.apk") {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            requestedPermissions = permissions.toList().toTypedArray()
            firstInstallTime = 1_000
            lastUpdateTime = 2_000
            applicationInfo = ApplicationInfo().apply {
                packageName = name
                this.flags = flags
                this.sourceDir = sourceDir
                nonLocalizedLabel = "Label of $name"
            }
        })
    }

    /**
     * scan suspends, so runBlocking waits for it; findings are keyed by package name so a test can
     * pick the app it checks, and an app absent from the result gives null, which assertFinding
     * then fails on.
     */
    private fun scan(evidence: PopupEvidenceSnapshot = PopupEvidenceSnapshot(), allowlist: Set<String> = emptySet()): Map<String, AdwareFinding> =
        runBlocking { AdwareScanner({ context.packageManager }, 1) {}.scan(definitions, evidence, allowlist) }
            .findings.associateBy { it.app.packageName }

    /**
     * The package name is the failure message and all four fields are compared as one list, so a
     * failure shows every mismatch at once; reasons are compared in order.
     */
    private fun assertFinding(finding: AdwareFinding?, risk: RiskLevel, action: RecommendedAction, score: Int, vararg reasons: String) {
        assertEquals(finding!!.app.packageName, listOf(risk, action, score, reasons.toList()), listOf(finding.riskLevel, finding.recommendedAction, finding.score, finding.reasons))
    }

    @Test
    fun installedAppsComeFromThePackageManagerWithoutThisApp() {
        // Only the three packages installed here come back; this app's own package is left out of
        // the list.
        install("com.bad.app", Manifest.permission.SYSTEM_ALERT_WINDOW)
        // The installing package set here appears as the installer value of the expected
        // InstalledApp.
        shadowOf(context.packageManager).setInstallSourceInfo("com.bad.app", "com.android.vending", "com.android.vending")
        // An updated system app under /system/priv-app reads as system, updated and privileged; a
        // plain system app under /system/app reads as system only.
        install("com.vendor.update", flags = ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP, sourceDir = "/system/priv-app/Update/Update.apk")
        install("com.vendor.plain", flags = ApplicationInfo.FLAG_SYSTEM, sourceDir = "/system/app/Plain/Plain.apk")

        val apps = AdwareScanner.PackageInfoProvider { context.packageManager }.loadInstalledApps().associateBy { it.packageName }
        assertEquals(setOf("com.bad.app", "com.vendor.update", "com.vendor.plain"), apps.keys)
        assertEquals(
            InstalledApp("com.bad.app", "Label of com.bad.app", false, false, false, "com.android.vending",
                setOf(Manifest.permission.SYSTEM_ALERT_WINDOW), 1_000, 2_000),
            apps["com.bad.app"],
        )
        assertEquals(listOf(true, true, true), apps["com.vendor.update"]!!.let { listOf(it.isSystem, it.isUpdatedSystem, it.isPrivileged) })
        assertEquals(listOf(true, false, false), apps["com.vendor.plain"]!!.let { listOf(it.isSystem, it.isUpdatedSystem, it.isPrivileged) })
    }

    @Test
    fun whitelistedAppsStayCleanAndListedSystemAppsAreOnlyReported() {
        listOf("com.android.settings", "com.good.app", "com.google.fake", "com.mine.app").forEach { install(it) }
        install("com.sys.bad", flags = ApplicationInfo.FLAG_SYSTEM, sourceDir = "/system/app/Bad/Bad.apk")
        install("com.priv.bad", flags = ApplicationInfo.FLAG_SYSTEM, sourceDir = "/system/priv-app/Bad/Bad.apk")

        // com.android.settings was installed with no system flag, so its protection comes from the
        // package name, not the flags; the exact whitelist, the wildcard whitelist and the user
        // allowlist all give the same whitelist_match.
        val findings = scan(allowlist = setOf("com.mine.app"))
        assertFinding(findings["com.android.settings"], CLEAN, NONE, 0, "protected_system_component")
        for (name in listOf("com.good.app", "com.google.fake", "com.mine.app")) {
            assertFinding(findings[name], CLEAN, NONE, 0, "whitelist_match")
        }
        // Listed system and privileged apps are only reported, never removed.
        assertFinding(findings["com.sys.bad"], HIGH, REPORT_ONLY, 80, "exact_adware_definition", "system_package_fail_closed")
        // Privileged placement changes nothing: the score stays at the 80 of the exact entry,
        // system_package_fail_closed adds no points, and the action stays REPORT_ONLY.
        assertFinding(findings["com.priv.bad"], HIGH, REPORT_ONLY, 80, "exact_adware_definition", "system_package_fail_closed")
    }

    @Test
    fun listMatchesScoreExactOverWildcardAndAddPermissionAndNameScores() {
        install("com.ads.exact")
        install("com.ads.wild", Manifest.permission.SYSTEM_ALERT_WINDOW)
        // 60 + 12 + 10 + 8, four cleaner tokens capped at 24, a document shape of more than 24
        // characters (10) and a name longer than 35 characters (4).
        install("com.ads.cleaner.booster.optimizer.antivirus.documentreader", Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.REQUEST_INSTALL_PACKAGES, Manifest.permission.BIND_ACCESSIBILITY_SERVICE)

        val findings = scan()
        // Exact beats wildcard for com.ads.exact: 80 points and the exact entry as matchedEntry,
        // although com.ads* also fits.
        assertFinding(findings["com.ads.exact"], HIGH, PROMPT_UNINSTALL, 80, "exact_adware_definition")
        assertEquals("com.ads.exact", findings["com.ads.exact"]!!.matchedEntry)
        // A wildcard match is worth 60; the overlay permission's 12 makes 72, short of the 80 that
        // gives HIGH, yet still SUSPICIOUS with PROMPT_UNINSTALL.
        assertFinding(findings["com.ads.wild"], SUSPICIOUS, PROMPT_UNINSTALL, 72, "wildcard_adware_definition", "requests_overlay_permission")
        assertEquals("com.ads*", findings["com.ads.wild"]!!.matchedEntry)
        // The reasons come in the same order as the scores in the comment above: the list match,
        // then the permissions, then the name heuristics.
        assertFinding(findings["com.ads.cleaner.booster.optimizer.antivirus.documentreader"], HIGH, PROMPT_UNINSTALL, 128,
            "wildcard_adware_definition", "requests_overlay_permission", "requests_package_installer_permission",
            "requests_sensitive_monitoring_permission", "suspicious_package_name_tokens", "fake_document_name_shape", "long_package_name")
    }

    @Test
    fun heuristicsAloneStayClean() {
        // Overlay (12), install permission (10) and cleaner tokens at their cap (24) make 46, but
        // with no list match or popup evidence the app stays CLEAN with no action and no reasons;
        // the name is 34 characters, not over 35, so it earns no long-name score.
        install("com.super.cleaner.booster.free.app", Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.REQUEST_INSTALL_PACKAGES)
        val finding = scan()["com.super.cleaner.booster.free.app"]
        assertFinding(finding, CLEAN, NONE, 12 + 10 + 24)
        assertNull(finding!!.matchedEntry)
    }

    @Test
    fun popupEvidenceWeighsByItsStrongestKindAndSetsRiskAndAction() {
        // Each package gets one kind of evidence, except com.p.both, which has two diagnostics,
        // and com.p.front, which is both a complete popup package and named in a usagestats
        // diagnostic.
        val names = listOf("overlay", "notice", "both", "repeat", "rounds.two", "front", "rounds.one", "heavy", "thin")
        names.forEach { install("com.p.$it") }
        val evidence = PopupEvidenceSnapshot(
            burstThin = setOf("com.p.thin"),
            burstHeavy = setOf("com.p.heavy"),
            completePopupPackages = setOf("com.p.front"),
            partialPopupPackages = setOf("com.p.repeat"),
            diagnostics = listOf("overlay_window:com.p.overlay", "notification_activity:com.p.notice", "overlay_window:com.p.both",
                "notification_activity:com.p.both", "usagestats:com.p.front"),
            popupCounts = mapOf("com.p.rounds.two" to 2, "com.p.rounds.one" to 1),
        )
        // Here a score of 40 gives SUSPICIOUS with PROMPT_UNINSTALL, and 18, 25 or 30 give REVIEW
        // with REVIEW_ONLY; com.p.both scores 40, not 40 + 18, because only the strongest kind
        // counts, while both kinds still appear as reasons.
        val findings = scan(evidence)
        assertFinding(findings["com.p.overlay"], SUSPICIOUS, PROMPT_UNINSTALL, 40, "overlay_window")
        assertFinding(findings["com.p.notice"], REVIEW, REVIEW_ONLY, 18, "notification_activity")
        assertFinding(findings["com.p.both"], SUSPICIOUS, PROMPT_UNINSTALL, 40, "overlay_window", "notification_activity")
        // Two or more takeovers, whether as a partial popup package or as a popup count of 2,
        // weigh 40; a single one, as a complete package or as a count of 1, weighs 30.
        assertFinding(findings["com.p.repeat"], SUSPICIOUS, PROMPT_UNINSTALL, 40, "usagestats_repeat_takeover")
        assertFinding(findings["com.p.rounds.two"], SUSPICIOUS, PROMPT_UNINSTALL, 40, "usagestats_repeat_takeover")
        // The usagestats diagnostic for com.p.front adds neither points nor a reason of its own.
        assertFinding(findings["com.p.front"], REVIEW, REVIEW_ONLY, 30, "usagestats_foreground_takeover")
        assertFinding(findings["com.p.rounds.one"], REVIEW, REVIEW_ONLY, 30, "usagestats_foreground_takeover")
        assertFinding(findings["com.p.heavy"], SUSPICIOUS, PROMPT_UNINSTALL, 40, "usagestats_history_popup_pattern")
        assertFinding(findings["com.p.thin"], REVIEW, REVIEW_ONLY, 25, "usagestats_history_bursts")
        // popupEvidence lists the kinds found for the package, overlay_window first here.
        assertEquals(listOf("overlay_window", "notification_activity"), findings["com.p.both"]!!.popupEvidence)
    }

    @Test
    fun suspiciousWithoutStrongEvidenceIsReviewedAndFinanceNamesAreGuarded() {
        // A foreground takeover (30) and the overlay permission (12) reach SUSPICIOUS, but without a
        // list match, overlay window or time evidence the app is only reviewed.
        install("com.p.front", Manifest.permission.SYSTEM_ALERT_WINDOW)
        install("com.bank.popup")
        val findings = scan(PopupEvidenceSnapshot(completePopupPackages = setOf("com.p.front")))
        // 42 is past the SUSPICIOUS mark, yet the action stays REVIEW_ONLY, whereas com.p.overlay
        // above got PROMPT_UNINSTALL at 40 through its overlay window.
        assertFinding(findings["com.p.front"], SUSPICIOUS, REVIEW_ONLY, 42, "usagestats_foreground_takeover", "requests_overlay_permission")
        // The exact entry still yields 80 and HIGH, but financial_package_guard holds the action
        // at REVIEW_ONLY instead of PROMPT_UNINSTALL and adds no score.
        assertFinding(findings["com.bank.popup"], HIGH, REVIEW_ONLY, 80, "exact_adware_definition", "financial_package_guard")
    }
}
