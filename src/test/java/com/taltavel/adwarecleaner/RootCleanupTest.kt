/*
 * Robolectric tests of removal with root: before each test a small su script runs the rootshell
 * script under stubs with its state in a fresh temporary folder, and taltavel.su points at it.
 * Findings are built directly on a view model, and installed() reads the shell's package list to
 * see what was really removed. The tests drive ScanActionHandler kinds 1 and 6 and runAutoClean
 * and check the status text, the findings left and the package list.
 */
package com.taltavel.adwarecleaner

import android.app.Application
import com.taltavel.adwarecleaner.data.AdwareFinding
import com.taltavel.adwarecleaner.data.InstalledApp
import com.taltavel.adwarecleaner.data.RecommendedAction
import com.taltavel.adwarecleaner.data.RiskLevel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AdwareCleanerViewModel
import unnamed.RootShell
import unnamed.ScanActionHandler
import unnamed.ScanResult

/** Removal with root against the stand-in rooted shell (stubs/rootshell), which keeps its package list in a folder of this test. */
@RunWith(RobolectricTestRunner::class)
class RootCleanupTest {
    @get:Rule val temp = TemporaryFolder()

    private val viewModel by lazy { AdwareCleanerViewModel(RuntimeEnvironment.getApplication() as Application) }

    @Before
    fun rootedShell() {
        val su = temp.newFile("su")
        // ROOTSHELL_STATE names this test's own folder and every argument is passed on, so each
        // test works on its own package list.
        su.writeText("#!/bin/sh\nROOTSHELL_STATE='${temp.newFolder("state").path}' exec '${File("stubs/rootshell/su").absolutePath}' \"\$@\"\n")
        su.setExecutable(true)
        System.setProperty("taltavel.su", su.path)
    }

    @After
    fun forgetTheShell() {
        System.clearProperty("taltavel.su")
    }

    private fun finding(packageName: String, action: RecommendedAction = RecommendedAction.PROMPT_UNINSTALL, system: Boolean = false) =
        AdwareFinding(InstalledApp(packageName, packageName, system, false, system, null, emptySet(), 0, 0), RiskLevel.HIGH, action, 80,
            listOf("exact_adware_definition"), packageName, false)

    /**
     * From each line the text before the first double space is taken and its part after the last =
     * is kept as the package name.
     */
    private fun installed() = RootShell().run("pm list packages -f -i")!!.lines().filter { it.isNotBlank() }.map { it.substringBefore("  ").substringAfterLast('=') }

    private fun packages(result: ScanResult?) = result!!.activeFindings().map { it.app.packageName }

    @Test
    fun cleaningFromTheDetailViewOrThePopupTabRemovesThePackagesWithRoot() {
        // com.not.there is not installed in the shell, which is what gives the failed count later.
        val names = listOf("com.fastclean.booster.pro", "com.daily.horoscope.free", "com.Funny.Wallpapers.HD", "com.not.there")
        val shipped = installed()
        viewModel.popupEvidenceEnabledState.value = true
        viewModel.scanResult = ScanResult(9, "rev", names.map { finding(it) })
        viewModel.relatedPackagesState.value = names

        // The detail view's clean: force-stop, overlay denied, disabled, uninstalled; the finding leaves the report.
        viewModel.detailState.value = viewModel.scanResult!!.findings[0]
        // Kind 1 cleans the finding in detailState: the detail closes at once and the removal ends
        // in the background, so the test waits for busy to clear.
        ScanActionHandler(viewModel, 1).invoke()
        assertNull(viewModel.detailState.value)
        Ui.waitUntil("the root cleanup") { !viewModel.isBusy() }
        assertEquals("Root ile temizlik bitti: 1 kaldırıldı.", viewModel.status)
        assertEquals(names.drop(1), packages(viewModel.scanResult))
        assertEquals(names.drop(1), viewModel.relatedPackages)
        // Only the first name is gone from the shell's list; every other package stays.
        assertEquals(shipped - names[0], installed())

        // A listed system app is only reported: its clean removes nothing.
        viewModel.detailState.value = finding("com.android.chrome", RecommendedAction.REPORT_ONLY, system = true)
        ScanActionHandler(viewModel, 1).invoke()
        Ui.waitUntil("the root cleanup") { !viewModel.isBusy() }
        assertEquals("Root ile temizlik bitti: 0 kaldırıldı.", viewModel.status)
        assertEquals(shipped - names[0], installed())

        // The popup-permission tab's selection in one run; a package that is not installed stays listed as failed.
        viewModel.ignoredPackagesState.value = setOf("com.daily.horoscope.free", "com.not.there")
        // Kind 6 acts on the two packages in ignoredPackages: com.daily.horoscope.free is removed,
        // com.not.there fails and stays listed, and com.Funny.Wallpapers.HD is left alone.
        ScanActionHandler(viewModel, 6).invoke()
        Ui.waitUntil("the batch cleanup") { viewModel.status.startsWith("Root ile temizlik bitti") && !viewModel.isBusy() }
        assertEquals("Root ile temizlik bitti: 1 kaldırıldı, 1 başarısız.", viewModel.status)
        assertEquals(listOf("com.Funny.Wallpapers.HD", "com.not.there"), packages(viewModel.scanResult))
        assertEquals(emptySet<String>(), viewModel.ignoredPackages)
        assertEquals(shipped - names[0] - names[1], installed())
    }

    @Test
    fun autoCleanUninstallsThePromptFindingsAndSaysHowItWent() = runBlocking {
        val shipped = installed()
        viewModel.scanResult = ScanResult(9, "rev", listOf(finding("com.fastclean.booster.pro"), finding("com.not.there"),
            finding("com.android.chrome", system = true), finding("com.whatsapp", RecommendedAction.REPORT_ONLY)))
        viewModel.runAutoClean()
        // The system app and the REPORT_ONLY finding are skipped, so only the two prompt findings
        // are tried: 1 removed, 1 failed.
        assertEquals("Otomatik temizlik bitti: 1 kaldırıldı, 1 başarısız.", viewModel.status)
        assertEquals(shipped - "com.fastclean.booster.pro", installed())

        viewModel.scanResult = ScanResult(9, "rev", listOf(finding("com.whatsapp", RecommendedAction.REPORT_ONLY)))
        viewModel.runAutoClean()
        // With nothing removable the status falls back to the scan summary.
        assertEquals("Tarama tamamlandı. 1 bulgu incelenmeli (otomatik kaldırılabilir yok).", viewModel.status)

        // Without root nothing can be removed this way.
        System.setProperty("taltavel.su", "/nonexistent/su")
        viewModel.scanResult = ScanResult(9, "rev", listOf(finding("com.daily.horoscope.free")))
        viewModel.runAutoClean()
        // Without root the one prompt finding counts as failed, not skipped.
        assertEquals("Otomatik temizlik bitti: 0 kaldırıldı, 1 başarısız.", viewModel.status)
    }
}
