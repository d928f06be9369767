/*
 * Runs the root-shell layer against the scripts under stubs/rootshell, chosen through the
 * taltavel.su system property. Before each test the property is set and packages.txt is deleted
 * from the ROOTSHELL_STATE directory (or /tmp/rootshell-state), so every run starts from the
 * script's own package list. The tests cover the root check, the popup evidence gathered by
 * ShellActions and the package list parsed by AdwareScanner.rootScan. Two of them then point the
 * property at a missing script to see the failure path.
 */
package com.taltavel.adwarecleaner

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import unnamed.AdwareScanner
import unnamed.RootShell
import unnamed.ShellActions

/** The root shell, its popup evidence and the root package list, against the stand-in in stubs/rootshell. */
class RootShellTest {
    /**
     * The shell path comes through the taltavel.su property, so it is set here before any test
     * builds a RootShell.
     */
    @Before
    fun useTheStandInShell() {
        System.setProperty("taltavel.su", "stubs/rootshell/su")
        // Start from the stand-in's own package list, not one an earlier uninstall changed.
        File(System.getenv("ROOTSHELL_STATE") ?: "/tmp/rootshell-state", "packages.txt").delete()
    }

    /**
     * Clearing the property keeps this path out of later test classes in the same JVM, such as
     * ScanTest, which sets its own.
     */
    @After
    fun forgetTheShell() {
        System.clearProperty("taltavel.su")
    }

    @Test
    fun rootIsAvailableOnlyWhenTheShellAnswersUidZero() = runBlocking {
        assertTrue(RootShell().isRootAvailable())
        // A working root shell does not make every command succeed: run gives null for reboot
        // here.
        assertNull(RootShell().run("reboot"))
        System.setProperty("taltavel.su", "stubs/rootshell/missing-su")
        // A shell that does not exist makes the check false rather than throwing.
        assertFalse(RootShell().isRootAvailable())
    }

    @Test
    fun popupEvidenceComesFromWindowsNotificationsAndForegroundMoves() {
        val snapshot = ShellActions(RootShell()).collectPopupEvidence()
        assertEquals(
            listOf(
                "overlay_window:com.fastclean.booster.pro",
                "overlay_window:com.funny.wallpapers.hd",
                "notification_activity:com.daily.horoscope.free",
            ),
            snapshot.diagnostics,
        )
        // One package counts as complete with no diagnostic line of its own, while
        // com.fastclean.booster.pro appears in the diagnostics but lands only in the partial set.
        assertEquals(setOf("com.whatsapp", "com.daily.horoscope.free"), snapshot.completePopupPackages)
        assertEquals(setOf("com.fastclean.booster.pro"), snapshot.partialPopupPackages)
    }

    @Test
    fun rootScanListsPackagesWithSystemFlagAndInstaller() = runBlocking {
        // rootScan must never call the scanner's first argument; the error lambda fails the test
        // if it does.
        val apps = AdwareScanner({ error("not used by rootScan") }, 1) {}.rootScan().associateBy { it.packageName }
        assertEquals(9, apps.size)
        val sideloaded = apps.getValue("com.fastclean.booster.pro")
        assertFalse(sideloaded.isSystem)
        // A sideloaded package has a null installer, and its label equals its package name.
        assertNull(sideloaded.installerPackageName)
        assertEquals("com.fastclean.booster.pro", sideloaded.label)
        assertEquals("com.android.vending", apps.getValue("com.whatsapp").installerPackageName)
        assertTrue(apps.getValue("com.android.chrome").isSystem)
        assertTrue(apps.getValue("org.codeaurora.ims").isSystem)
        assertTrue(apps.getValue("com.android.systemui").isPrivileged)

        System.setProperty("taltavel.su", "stubs/rootshell/missing-su")
        // With no shell, rootScan returns an empty list instead of throwing.
        assertEquals(emptyList<Any>(), AdwareScanner({ error("not used by rootScan") }, 1) {}.rootScan())
    }
}
