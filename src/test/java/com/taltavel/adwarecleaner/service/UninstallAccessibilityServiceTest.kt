/*
 * Drives UninstallAccessibilityService under Robolectric. Each test resets the service's shared
 * companion state, builds node trees with node and group, installs them as the active window root
 * and feeds TYPE_WINDOW_STATE_CHANGED events through onAccessibilityEvent. Results are read back
 * from the shadows, as ACTION_CLICK counts on single nodes and as the list of global actions
 * performed. Throttling is checked by advancing the main looper, which moves Robolectric's virtual
 * clock, so the 400 ms click window and the 1500 ms back window are measured on that clock and not
 * on wall time.
 */
package com.taltavel.adwarecleaner.service

import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_BACK
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Rect
import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ButtonCandidate

/** The cleanup assistant: which installer dialogs and buttons it confirms, how often, and the back action in target apps. */
@RunWith(RobolectricTestRunner::class)
class UninstallAccessibilityServiceTest {
    /**
     * Created on first access, which is the service.packageName read in cleanupRunning, so the
     * flags set just before that read are in place when the service starts.
     */
    private val service by lazy { Robolectric.setupService(UninstallAccessibilityService::class.java) }

    @Before
    fun cleanupRunning() {
        // These fields live on the companion and survive from one test to the next, so each test
        // resets them; with lastClickTime at 0 and no recorded event times, the first click and
        // the first back action of a test are not held back by an earlier test.
        UninstallAccessibilityService.serviceEnabled = true
        UninstallAccessibilityService.lastClickTime = 0
        UninstallAccessibilityService.lastEventTimes.clear()
        // This app and the installer are targets here on purpose: the second test shows they are
        // still left alone, so their exclusion does not depend on this set.
        UninstallAccessibilityService.targetPackages = setOf("com.fastclean.booster.pro", "com.android.packageinstaller", service.packageName)
        // The device has been up a while.
        advance(10_000)
        // The label matters: an uninstall dialog titled with it gets confirmed, while the same
        // dialog titled with another app's label does not.
        shadowOf(service.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.fastclean.booster.pro"
            applicationInfo = ApplicationInfo().apply { packageName = "com.fastclean.booster.pro"; nonLocalizedLabel = "Fast Clean Booster" }
        })
    }

    /** The installer's uninstall dialog: the app's label as its title, the question, then the buttons. */
    private fun uninstallDialog(label: String, vararg buttons: AccessibilityNodeInfo) = group(
        node(label, "android.widget.TextView"), node("Bu uygulamanın yüklemesini kaldırmak istiyor musunuz?", "android.widget.TextView"), *buttons,
    )

    /**
     * idleFor runs due main-looper tasks and moves the virtual clock forward by exactly millis,
     * which is the time the throttles below are measured against.
     */
    private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Bounds run from right - 100 to right, so right alone fixes where a node sits horizontally;
     * right = 300 puts it at 200..300 on screen.
     */
    private fun node(text: String?, className: String, id: String? = null, clickable: Boolean = false, right: Int = 100) =
        AccessibilityNodeInfo.obtain().apply {
            this.text = text
            this.className = className
            viewIdResourceName = id
            isClickable = clickable
            setBoundsInScreen(Rect(right - 100, 0, right, 50))
        }

    /**
     * Children are attached through the shadow in argument order, so tree order equals the order
     * in which they are written.
     */
    private fun group(vararg children: AccessibilityNodeInfo) =
        node(null, "android.widget.LinearLayout").also { parent -> children.forEach { shadowOf(parent).addChild(it) } }

    private fun event(packageName: String) = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).also { it.packageName = packageName }

    /**
     * Only clicks are counted; any other action performed on the same node is ignored.
     */
    private fun clicks(node: AccessibilityNodeInfo) = shadowOf(node).performedActions.count { it == ACTION_CLICK }

    @Test
    fun aTargetsUninstallDialogGetsItsBestConfirmButtonClickedAtMostEvery400Ms() {
        // Scores in this dialog: Tamam is a clickable TextView with the positive id (3), Kaldır a
        // non-clickable Button (2), Sil a clickable TextView (1); Vazgeç carries the same positive
        // id yet is not collected, so a negative label excludes a node even with that id.
        val positiveId = node("Tamam", "android.widget.TextView", id = "android:id/button1", clickable = true, right = 100)
        val confirmButton = node("Kaldır", "android.widget.Button", right = 300)
        val confirmLabel = node("Sil", "android.widget.TextView", clickable = true, right = 400)
        val root = uninstallDialog("Fast Clean Booster",
            group(node("Vazgeç", "android.widget.Button", id = "android:id/button1"), node("İptal", "android.widget.Button", id = "android:id/button2")),
            group(positiveId, confirmButton), confirmLabel,
            node("Uygulama bilgisi", "android.widget.Button"), node("OK", "android.widget.TextView"),
        )
        // 3: the dialog's positive button id, 2: a Button with a confirm label, 1: another clickable confirm
        // label; negative labels, other labels and plain texts are not candidates.
        val candidates = ArrayList<ButtonCandidate>()
        // collectButtons fills the caller's list, so scoring is checked without an event or a
        // window root.
        UninstallAccessibilityService.collectButtons(root, candidates)
        assertEquals(listOf("Tamam" to 3, "Kaldır" to 2, "Sil" to 1), candidates.map { it.node.text.toString() to it.score })

        shadowOf(service).setRootInActiveWindow(root)
        // The event comes from com.google.android.packageinstaller, which is not in
        // targetPackages, yet the dialog is handled, and only the top-scoring candidate is
        // clicked, once.
        service.onAccessibilityEvent(event("com.google.android.packageinstaller"))
        assertEquals(listOf(1, 0, 0), listOf(clicks(positiveId), clicks(confirmButton), clicks(confirmLabel)))
        // Clicked at t; at t and at t + 400 ms nothing more happens, and at t + 401 ms the second
        // click lands, so a click needs more than 400 ms since the last one.
        service.onAccessibilityEvent(event("com.google.android.packageinstaller"))
        advance(400)
        service.onAccessibilityEvent(event("com.google.android.packageinstaller"))
        assertEquals(1, clicks(positiveId))
        advance(1)
        service.onAccessibilityEvent(event("com.google.android.packageinstaller"))
        assertEquals(2, clicks(positiveId))

        // Among equal scores the rightmost button wins.
        val left = node("Evet", "android.widget.Button", right = 200)
        val right = node("Uninstall", "android.widget.Button", right = 500)
        // Both buttons score 2 as non-clickable Buttons with confirm labels, and the rightmost one
        // comes first in the tree, so the choice follows bounds, not order.
        shadowOf(service).setRootInActiveWindow(uninstallDialog("Fast Clean Booster", right, left))
        // Each step below waits 401 ms first, so a missing click cannot come from the click
        // throttle.
        advance(401)
        service.onAccessibilityEvent(event("com.android.packageinstaller"))
        assertEquals(listOf(0, 1), listOf(clicks(left), clicks(right)))

        // An install prompt, even for a target, and another app's uninstall dialog are left to the user.
        val install = node("Yükle", "android.widget.Button", id = "android:id/button1")
        // Same title and a positive-id button, but the question is not the uninstall one, and that
        // keeps the prompt unclicked.
        shadowOf(service).setRootInActiveWindow(group(node("Fast Clean Booster", "android.widget.TextView"),
            node("Bu uygulamayı yüklemek istiyor musunuz?", "android.widget.TextView"), install))
        advance(401)
        service.onAccessibilityEvent(event("com.android.packageinstaller"))
        val otherApp = node("Tamam", "android.widget.Button", id = "android:id/button1")
        shadowOf(service).setRootInActiveWindow(uninstallDialog("WhatsApp", otherApp))
        advance(401)
        service.onAccessibilityEvent(event("com.android.packageinstaller"))
        assertEquals(listOf(0, 0), listOf(clicks(install), clicks(otherApp)))
    }

    @Test
    fun aTargetAppIsSentBackOncePer1500MsButNeverThisAppOrTheInstaller() {
        // Two events, one with different letter case, produce a single BACK between them.
        service.onAccessibilityEvent(event("com.FastClean.Booster.Pro"))
        service.onAccessibilityEvent(event("com.fastclean.booster.pro"))
        assertEquals(listOf(GLOBAL_ACTION_BACK), shadowOf(service).globalActionsPerformed)
        // Back at t, blocked at t + 1499 ms, allowed again at t + 1500 ms: the window ends at
        // exactly 1500 ms.
        advance(1499)
        service.onAccessibilityEvent(event("com.fastclean.booster.pro"))
        assertEquals(1, shadowOf(service).globalActionsPerformed.size)
        advance(1)
        service.onAccessibilityEvent(event("com.fastclean.booster.pro"))
        assertEquals(listOf(GLOBAL_ACTION_BACK, GLOBAL_ACTION_BACK), shadowOf(service).globalActionsPerformed)

        // This app, the installer, other apps, and anything once the cleanup is over are left alone.
        advance(2000)
        listOf(service.packageName, "com.android.packageinstaller", "com.whatsapp").forEach { service.onAccessibilityEvent(event(it)) }
        // With serviceEnabled false even a target's event yields no back action; the count stays
        // at the two earlier ones.
        UninstallAccessibilityService.serviceEnabled = false
        service.onAccessibilityEvent(event("com.fastclean.booster.pro"))
        assertEquals(2, shadowOf(service).globalActionsPerformed.size)
    }
}
