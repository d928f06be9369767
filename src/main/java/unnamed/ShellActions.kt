package unnamed

import com.taltavel.adwarecleaner.data.AdwareFinding
import com.taltavel.adwarecleaner.data.PopupEvidenceSnapshot

/**
 * Root-shell work on top of a RootShell: popup evidence for the scan and removing a package.
 */
class ShellActions(private val shell: RootShell) {
    /**
     * Popup evidence read through the root shell. Packages owning overlay windows (dumpsys window)
     * and packages posting notifications with a full-screen intent (dumpsys notification) go into
     * diagnostics as "overlay_window:<pkg>" and "notification_activity:<pkg>"; recent foreground
     * moves (dumpsys usagestats) make a package complete (one move) or partial (two or more).
     * Package names are lowercased; this app, the system and system UI are left out. A command that
     * fails adds nothing.
     */
    fun collectPopupEvidence(): PopupEvidenceSnapshot {
        val overlays = overlayWindowPackages(shell.run("dumpsys window windows").orEmpty())
        val notifications = fullScreenNotificationPackages(shell.run("dumpsys notification --noredact").orEmpty())
        val moves = foregroundMoves(shell.run("dumpsys usagestats").orEmpty())
        return PopupEvidenceSnapshot(
            completePopupPackages = moves.filterValues { it == 1 }.keys,
            partialPopupPackages = moves.filterValues { it >= 2 }.keys,
            diagnostics = overlays.map { "overlay_window:$it" } + notifications.map { "notification_activity:$it" },
        )
    }

    /**
     * Removes the finding's package through the root shell (force-stop, overlay denied, uninstall for
     * user 0); it succeeded when the uninstall answered Success. keepData is not used: every caller
     * passes false. It blocks, so suspend callers run it on Dispatchers.IO.
     */
    fun uninstall(finding: AdwareFinding, @Suppress("UNUSED_PARAMETER") keepData: Boolean): UninstallOutcome =
        UninstallOutcome(remove(finding.app.packageName, disable = false))

    /**
     * Force-stops packageName, denies it SYSTEM_ALERT_WINDOW, disables it when disable is set, then
     * uninstalls it for user 0; true when the uninstall answered Success. A failing step before the
     * uninstall does not stop it. It blocks.
     */
    fun remove(packageName: String, disable: Boolean): Boolean {
        runCommand(ShellCommand.FORCE_STOP, packageName)
        runCommand(ShellCommand.DENY_OVERLAY, packageName)
        if (disable) runCommand(ShellCommand.DISABLE_FOR_USER, packageName)
        return runCommand(ShellCommand.UNINSTALL_FOR_USER, packageName)?.trim() == "Success"
    }

    /** The command line PackageUninstallJob kind 2 builds for command and packageName, run in the shell. */
    private fun runCommand(command: ShellCommand, packageName: String): String? =
        PackageUninstallJob(ShellRunner(shell), command, packageName, null).invokeSuspend(Unit) as String?

    data class UninstallOutcome(val succeeded: Boolean)

    private companion object {
        val IGNORED_PACKAGES = setOf("com.taltavel.adwarecleaner", "com.android.systemui", "android")
        val PACKAGE = Regex("""\bpackage=(\S+)""")
        val WINDOW_START = Regex("""(?m)^\s*Window #\d+ """)
        val OVERLAY_WINDOW = Regex("""\bty=(APPLICATION_OVERLAY|SYSTEM_ALERT|SYSTEM_OVERLAY|PHONE|PRIORITY_PHONE|SYSTEM_ERROR)\b|\bappop=SYSTEM_ALERT_WINDOW\b""")
        val NOTIFICATION_PACKAGE = Regex("""\bpkg=(\S+)""")
        val FULL_SCREEN_INTENT = Regex("""fullscreenIntent=PendingIntent""", RegexOption.IGNORE_CASE)
        val FOREGROUND_EVENT = Regex("""\btype=(MOVE_TO_FOREGROUND|ACTIVITY_RESUMED)\b""")

        /** Owners of the window blocks ("Window #n Window{...}:") whose type or app op is an overlay. */
        fun overlayWindowPackages(dump: String): Set<String> =
            dump.split(WINDOW_START).drop(1)
                .filter { OVERLAY_WINDOW.containsMatchIn(it) }
                .mapNotNull { PACKAGE.find(it)?.groupValues?.get(1)?.lowercase() }
                .filterNot { it in IGNORED_PACKAGES }
                .toCollection(linkedSetOf())

        /** Posters of the notification records whose full-screen intent is set. */
        fun fullScreenNotificationPackages(dump: String): Set<String> =
            dump.split("NotificationRecord(").drop(1)
                .filter { FULL_SCREEN_INTENT.containsMatchIn(it) }
                .mapNotNull { NOTIFICATION_PACKAGE.find(it)?.groupValues?.get(1)?.lowercase() }
                .filterNot { it in IGNORED_PACKAGES }
                .toCollection(linkedSetOf())

        /**
         * Foreground events per package, counted in the "Last 24 hour events" sections (their
         * `time=` lines) or, when the dump has no such section, in the whole dump.
         */
        fun foregroundMoves(dump: String): Map<String, Int> {
            val sectioned = dump.contains("Last 24 hour events")
            var recent = !sectioned
            val packages = mutableListOf<String>()
            for (line in dump.lines()) {
                val text = line.trim()
                if (sectioned) {
                    if (text.startsWith("Last 24 hour events")) {
                        recent = true
                        continue
                    }
                    if (!text.startsWith("time=")) recent = false
                }
                if (recent && FOREGROUND_EVENT.containsMatchIn(text)) {
                    PACKAGE.find(text)?.let { packages += it.groupValues[1].lowercase() }
                }
            }
            return packages.filterNot { it in IGNORED_PACKAGES }.groupingBy { it }.eachCount()
        }
    }
}
