/*
 * Robolectric tests of removal without root: setUp stores two exact definitions, installs three
 * packages, two of them requesting SYSTEM_ALERT_WINDOW, and points the su path at a file that
 * doesn't exist, so each removal goes through the system uninstall dialog. Helpers run a scan,
 * read the ACTION_DELETE intent the activity started for result and feed RESULT_OK back to it. The
 * tests cover the auto-clean queue, allowlisting and cleaning from the detail view, queuing a
 * popup-permission selection, and the permission cards updating on resume.
 */
package com.taltavel.adwarecleaner

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import com.taltavel.adwarecleaner.data.AdwareDefinitions
import com.taltavel.adwarecleaner.data.DefinitionSource
import com.taltavel.adwarecleaner.data.RiskLevel
import com.taltavel.adwarecleaner.service.UninstallAccessibilityService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import unnamed.LocalizedStrings
import unnamed.SessionStorage

/** Removing findings as a user does after a scan on a device without root. */
// The app's classes are instrumented so that the scan rounds' clock is Robolectric's virtual one.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["unnamed"])
class RemovalTest {
    private val context = RuntimeEnvironment.getApplication() as Application

    @Before
    fun setUp() {
        LocalizedStrings.currentLanguage.value = "tr"
        // With no shell at this path root is unavailable; forgetTheShell clears the property so it
        // doesn't carry into other tests.
        System.setProperty("taltavel.su", "/nonexistent/su")
        SessionStorage(context, 0).saveDefinitions(AdwareDefinitions("ab".repeat(32), setOf("com.bad.one", "com.bad.two"), emptySet(),
            emptySet(), emptySet(), DefinitionSource.SIGNED_SERVER))
        // com.bad.one and com.bad.two match the exact definitions; com.plain.app matches none but
        // requests the overlay permission, and the popup-permission test below selects it on that
        // tab.
        Ui.install("com.bad.one", Manifest.permission.SYSTEM_ALERT_WINDOW)
        Ui.install("com.bad.two")
        Ui.install("com.plain.app", Manifest.permission.SYSTEM_ALERT_WINDOW)
    }

    @After
    fun forgetTheShell() {
        System.clearProperty("taltavel.su")
    }

    private fun scan(activity: Activity) {
        Ui.click(activity, "Cihazı tara")
        // Waits until the view model stops being busy, then idles so the texts read next show the
        // finished scan.
        Ui.runClockUntil("the scan to finish") { !Ui.viewModel(activity).isBusy() }
        Ui.idle()
    }

    /**
     * Sets the usage-stats app op for this app's own uid and package; the permission card test
     * moves it from ignored to allowed.
     */
    private fun usageAccess(mode: Int) = shadowOf(context.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.packageName, mode)

    /**
     * Flattens the view tree depth-first, parent before its children, so the single Switch can be
     * found by type.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The package the uninstall dialog was opened for, with the intent that opened it. */
    private fun uninstallDialog(activity: Activity): Pair<String, Intent> {
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_DELETE, started.intent.action)
        // For a package: URI the scheme-specific part is the package name.
        return started.intent.data!!.schemeSpecificPart to started.intent
    }

    private fun dialogReturns(activity: Activity, intent: Intent) {
        // RESULT_OK alone decides nothing; the tests choose the outcome by removing the package
        // from the package manager first or not.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null)
        Ui.idle()
    }

    @Test
    fun autoCleanQueuesTheFindingsOneDialogAtATimeAndSumsThemUp() {
        val activity = Ui.signedIn()
        val viewModel = Ui.viewModel(activity)
        scan(activity)
        // Auto clean is on by default, so the two definition matches are queued and the plain app
        // is not.
        assertEquals(2, viewModel.enqueuedCount)

        // The first one is gone when its dialog returns: processed, and the next one opens.
        val (first, firstIntent) = uninstallDialog(activity)
        shadowOf(context.packageManager).removePackage(first)
        dialogReturns(activity, firstIntent)
        val (second, secondIntent) = uninstallDialog(activity)
        // The queue order is not asserted, only that each package got one dialog.
        assertEquals(setOf("com.bad.one", "com.bad.two"), setOf(first, second))
        assertEquals("Temizlik: onay bekleniyor (2/2) — $second", viewModel.status)

        // The second is still installed when its dialog returns: failed, and the run is summed up.
        dialogReturns(activity, secondIntent)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        // Once the run is summed up, all three counters are back at zero.
        assertEquals(listOf(0, 0, 0), listOf(viewModel.enqueuedCount, viewModel.processedCount, viewModel.failedCount))
        assertTrue("Durum: Temizlik bitti: 1 kaldırıldı, 1 başarısız." in Ui.texts(activity))
    }

    @Test
    fun fromItsDetailAFindingIsAllowlistedOrCleaned() {
        val activity = Ui.signedIn()
        val viewModel = Ui.viewModel(activity)
        // The only Switch on the signed-in screen turns auto clean off, which is stored before the
        // scan so nothing is queued.
        views(activity.window.decorView).filterIsInstance<Switch>().single().performClick()
        Ui.idle()
        assertFalse(context.getSharedPreferences("taltavel_scan_prefs", Context.MODE_PRIVATE).getBoolean("auto_clean", true))
        scan(activity)

        Ui.click(activity, Ui.texts(activity).first { it.startsWith("One (com.bad.one)") })
        assertTrue("Liste eşleşmesi: com.bad.one" in Ui.texts(activity))
        Ui.click(activity, "Beyaz listeye al")
        // Allowlisting, removing and allowlisting again leaves com.bad.one on the stored set for
        // the later scan.
        assertEquals(setOf("com.bad.one"), context.getSharedPreferences("taltavel_cache", Context.MODE_PRIVATE).getStringSet("allowlist", null))
        Ui.click(activity, "Beyaz listeden çıkar")
        Ui.click(activity, "Beyaz listeye al")
        Ui.click(activity, "Vazgeç")

        // Cleaning asks first; cancelling goes back to the detail, confirming opens the uninstall dialog.
        Ui.click(activity, Ui.texts(activity).first { it.startsWith("Two (com.bad.two)") })
        Ui.click(activity, "Temizle")
        assertTrue("Two (com.bad.two) için temizlik uygulanacak. Sistem uygulamaları fail-closed korunur; bu işlem yalnızca kullanıcı " +
            "uygulamasıdır. Devam edilsin mi?" in Ui.texts(activity))
        Ui.click(activity, "Vazgeç")
        Ui.click(activity, "Temizle")
        Ui.click(activity, "Evet, temizle")
        assertNull(viewModel.detailState.value)
        val (removed, intent) = uninstallDialog(activity)
        assertEquals("com.bad.two", removed)
        shadowOf(context.packageManager).removePackage(removed)
        dialogReturns(activity, intent)
        // One removed and none failed, so the summary has no failure part.
        assertEquals("Temizlik bitti: 1 kaldırıldı.", viewModel.status)

        // The next scan finds the allowlisted one clean.
        scan(activity)
        // Allowlisted, com.bad.one stays among the findings but as CLEAN.
        assertEquals(RiskLevel.CLEAN, viewModel.scanResult!!.findings.single { it.app.packageName == "com.bad.one" }.riskLevel)
        assertTrue("Temiz bulgu: adware eşleşmesi görünmüyor." in Ui.texts(activity))
    }

    @Test
    fun selectedPopupPermissionAppsAreQueued() {
        // Turned off before the activity starts, so the scan queues nothing and only the selection
        // is enqueued.
        context.getSharedPreferences("taltavel_scan_prefs", Context.MODE_PRIVATE).edit().putBoolean("auto_clean", false).commit()
        val activity = Ui.signedIn()
        scan(activity)
        Ui.click(activity, "Popup Yetkileri")
        Ui.toggle(activity, "One (com.bad.one)")
        Ui.toggle(activity, "App (com.plain.app)")
        // Toggling com.bad.one twice deselects it, leaving one selected, as the button's (1)
        // shows.
        Ui.toggle(activity, "One (com.bad.one)")
        Ui.click(activity, "Seçilenleri kaldır (1)")
        assertEquals("com.plain.app", uninstallDialog(activity).first)
        assertEquals(1, Ui.viewModel(activity).enqueuedCount)
    }

    @Test
    fun theCardsAskForTheMissingPermissionsUntilTheyAreGrantedAndTheAppResumes() {
        // Usage access is denied and no accessibility service is enabled yet, so both cards show.
        usageAccess(AppOpsManager.MODE_IGNORED)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = Ui.signedIn(controller.get())
        assertTrue(Ui.texts(activity).containsAll(listOf("Temizlik asistanı kapalı", "Popup tespiti için kullanım erişimi gerekli")))
        Ui.click(activity, "Asistanı etkinleştir")
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        Ui.click(activity, "İzin ayarlarını aç")
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        usageAccess(AppOpsManager.MODE_ALLOWED)
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            ComponentName(context, UninstallAccessibilityService::class.java).flattenToString())
        // After both grants, pausing and resuming the activity makes it check the permissions
        // again.
        controller.pause().resume()
        Ui.idle()
        val texts = Ui.texts(activity)
        assertTrue("Temizlik asistanı: etkin" in texts)
        assertFalse(texts.any { it == "Temizlik asistanı kapalı" || it == "Popup tespiti için kullanım erişimi gerekli" })
    }
}
