/*
 * Drives a whole device scan through MainActivity under Robolectric, with no root shell and
 * Turkish strings. The unnamed package is instrumented so the app's clock follows the virtual
 * looper. The first test stores definitions, installs three apps and fakes usage events. It then
 * clicks the scan button and moves the clock until the view model is no longer busy. Afterwards it
 * checks the round statuses, each finding's score and evidence, the rendered rows, and the
 * foreground service's start, stop and notification. The second test shows that with no stored
 * definitions the scan stops at a status message and starts no service.
 */
package com.taltavel.adwarecleaner

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.app.NotificationManager
import android.app.usage.UsageEvents.Event.ACTIVITY_PAUSED
import android.app.usage.UsageEvents.Event.ACTIVITY_RESUMED
import android.app.usage.UsageStatsManager
import android.content.Context
import com.taltavel.adwarecleaner.data.AdwareDefinitions
import com.taltavel.adwarecleaner.data.DefinitionSource
import com.taltavel.adwarecleaner.data.RecommendedAction
import com.taltavel.adwarecleaner.data.RiskLevel
import com.taltavel.adwarecleaner.service.ScanForegroundService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystem
import unnamed.LocalizedStrings
import unnamed.SessionStorage

/** A scan as a user starts it from the virus tab. */
// The app's classes are instrumented so that the scan rounds' clock is Robolectric's virtual one.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["unnamed"])
class ScanTest {
    /**
     * Robolectric's application object; the preferences, package manager, AppOps and UsageStats
     * shadows used below are all reached through it.
     */
    private val context = RuntimeEnvironment.getApplication() as Application

    @Before
    fun setUp() {
        // Every asserted text is Turkish, so the language is set before any activity starts.
        LocalizedStrings.currentLanguage.value = "tr"
        // No root shell on this device.
        System.setProperty("taltavel.su", "/nonexistent/su")
    }

    @After
    fun forgetTheShell() {
        System.clearProperty("taltavel.su")
    }

    @Test
    fun aScanFindsTheExactAndWildcardMatchesAndListsThem() {
        // commit writes synchronously, so auto_clean is already false in taltavel_scan_prefs when
        // the activity starts.
        context.getSharedPreferences("taltavel_scan_prefs", Context.MODE_PRIVATE).edit().putBoolean("auto_clean", false).commit()
        // Stores signed-server definitions with one exact entry, one wildcard entry and empty
        // whitelists. The 64-character lowercase revision has the form the revision checks in
        // DefinitionCodecTest accept.
        SessionStorage(context, 0).saveDefinitions(AdwareDefinitions("ab".repeat(32), setOf("com.bad.exact"), setOf("com.ads*"),
            emptySet(), emptySet(), DefinitionSource.SIGNED_SERVER))
        // com.bad.exact matches exactly and requests nothing. com.ads.wild matches com.ads* and
        // requests the overlay permission. com.plain.app requests that permission too but matches
        // no entry.
        Ui.install("com.bad.exact")
        Ui.install("com.ads.wild", Manifest.permission.SYSTEM_ALERT_WINDOW)
        Ui.install("com.plain.app", Manifest.permission.SYSTEM_ALERT_WINDOW)
        // Usage access is granted, and the wildcard app popped up five times in the last hour.
        shadowOf(context.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
            android.os.Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        val usage = shadowOf(context.getSystemService(UsageStatsManager::class.java))
        // The events start one hour before the current virtual time. Each of the five minutes gets
        // a resume and, one second later, a pause.
        val hourAgo = ShadowSystem.currentTimeMillis() - 60 * 60 * 1000L
        repeat(5) {
            usage.addEvent("com.ads.wild", hourAgo + it * 60_000L, ACTIVITY_RESUMED)
            usage.addEvent("com.ads.wild", hourAgo + it * 60_000L + 1_000, ACTIVITY_PAUSED)
        }

        // signedIn puts a session into the view model directly, so no back end is needed.
        val activity = Ui.signedIn()
        val viewModel = Ui.viewModel(activity)
        assertTrue("Henüz tarama yapılmadı." in Ui.texts(activity))
        Ui.click(activity, "Cihazı tara")
        // The click starts ScanForegroundService; Robolectric only records the intent and does not
        // run the service.
        assertEquals(ScanForegroundService::class.java.name, shadowOf(context).nextStartedService.component!!.className)
        val statuses = linkedSetOf<String>()
        // The status is sampled after each virtual second. The linked set keeps statuses in the
        // order they were first seen and drops repeats.
        Ui.runClockUntil("the scan to finish") { statuses += viewModel.status; !viewModel.isBusy() }

        // Two live rounds that saw nothing new.
        assertEquals(statuses.toString(), listOf("Tur 1/6", "Tur 2/6"), statuses.filter { "canlı izleme" in it }.map { it.substringBefore(" —") }.distinct())
        // The final status counts two rounds and two findings, matching the two live-round
        // statuses collected above.
        assertEquals("Tarama tamamlandı (2 tur). 2 bulgu incelenmeli.", viewModel.status)
        assertEquals(ScanForegroundService::class.java.name, shadowOf(context).nextStoppedService.component!!.className)

        // com.plain.app is missing from the findings: requesting the overlay permission alone
        // produced none.
        val findings = viewModel.scanResult!!.activeFindings().associateBy { it.app.packageName }
        assertEquals(setOf("com.bad.exact", "com.ads.wild"), findings.keys)
        // The exact match scores 80 and the wildcard app 112; both are HIGH with PROMPT_UNINSTALL.
        // Only the wildcard app carries popup evidence, from its usage history.
        assertEquals(listOf(RiskLevel.HIGH, RecommendedAction.PROMPT_UNINSTALL, 80, "com.bad.exact"),
            findings["com.bad.exact"]!!.let { listOf(it.riskLevel, it.recommendedAction, it.score, it.matchedEntry) })
        assertEquals(listOf(RiskLevel.HIGH, RecommendedAction.PROMPT_UNINSTALL, 112, "com.ads*", listOf("usagestats_history_popup_pattern")),
            findings["com.ads.wild"]!!.let { listOf(it.riskLevel, it.recommendedAction, it.score, it.matchedEntry, it.popupEvidence) })
        // The popup-permission tab gets the scanned apps that may draw over others.
        assertEquals(listOf("com.ads.wild", "com.plain.app"), viewModel.relatedPackages.sorted())

        val texts = Ui.texts(activity)
        assertTrue("Durum: Tarama tamamlandı (2 tur). 2 bulgu incelenmeli." in texts)
        // One TextView joins score, action, list match, every evidence tag and the popup evidence.
        // Clicking this exact text below opens the finding's detail.
        val row = "Wild (com.ads.wild) Risk: HIGH · skor: 112 · işlem: PROMPT_UNINSTALL Liste eşleşmesi: com.ads* " +
            "Kanıt: wildcard_adware_definition, usagestats_history_popup_pattern, requests_overlay_permission " +
            "Popup kanıtı: usagestats_history_popup_pattern"
        assertTrue(row in texts)
        assertTrue(texts.any { it.startsWith("Exact (com.bad.exact) Risk: HIGH · skor: 80") })
        // Once findings exist, neither the never-scanned message nor the clean-result message
        // remains on screen.
        assertTrue("Henüz tarama yapılmadı." !in texts && "Temiz bulgu: adware eşleşmesi görünmüyor." !in texts)
        Ui.click(activity, row)
        // detailState ends up equal to the clicked row's finding.
        assertEquals(findings["com.ads.wild"], viewModel.detailState.value)

        // While it runs, the service keeps an ongoing notification on the scan channel.
        val service = Robolectric.buildService(ScanForegroundService::class.java).create().startCommand(0, 1).get()
        // The service built here is separate from the recorded start; startCommand makes it post
        // its foreground notification so the shadow can return it.
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(ScanForegroundService.CHANNEL_ID, notification.channelId)
        assertEquals("Adware taraması arka planda devam ediyor…", shadowOf(notification).contentText)
        // The scan channel's id is scan_service_channel, and its Turkish name is read back from
        // the system NotificationManager.
        assertEquals("Tarama durumu", context.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("scan_service_channel").name)
    }

    @Test
    fun withoutDefinitionsTheScanAsksForTheListFirst() {
        val activity = Ui.signedIn()
        Ui.click(activity, "Cihazı tara")
        val viewModel = Ui.viewModel(activity)
        // With no saveDefinitions call, the scan ends at once at this status, with no result and
        // no started service.
        assertEquals("Önce liste güncellemesi tamamlanmalı.", viewModel.status)
        assertNull(viewModel.scanResult)
        assertNull(shadowOf(context).nextStartedService)
        assertTrue("Durum: Önce liste güncellemesi tamamlanmalı." in Ui.texts(activity))
    }
}
