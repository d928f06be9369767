package unnamed

import com.taltavel.adwarecleaner.data.AdwareFinding

/**
 * The virus tab's result items: ScanScreenContent case 7 (no scan yet, or a clean result) while there
 * is no active finding, otherwise one row per active finding. A row is a button showing the package,
 * label, risk, score, action, list match and evidence; tapping it opens the finding's detail.
 */
object FindingRows {
    fun items(scope: LazyListContent, viewModel: AdwareCleanerViewModel) {
        val findings = viewModel.scanResult?.activeFindings().orEmpty()
        if (findings.isEmpty()) {
            LazyListContent.item(scope, ComposableLambda(7, true, ScanScreenContent(viewModel, 7)))
            return
        }
        for (finding in findings) {
            LazyListContent.item(scope, ComposableLambda(finding.app.packageName.hashCode(), true, { _: Any?, composer: Any?, _: Any? ->
                UiComponents.Button(NoArgFunction { viewModel.detailState.value = finding }, null, true, null, null, null, null,
                    ComposableLambda(1, true, { _: Any?, labelComposer: Any?, _: Any? ->
                        for (line in lines(finding)) {
                            TextKt.Text(line, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, labelComposer as Composer, 0, 0, 131070)
                        }
                    }), composer as Composer, 0, 0)
            }))
        }
    }

    /** The finding's package and label, risk, score, action, list match, evidence and popup evidence. */
    fun lines(finding: AdwareFinding): List<String> {
        val none = LocalizedStrings.getString("none")
        val lines = mutableListOf(
            "${finding.app.label} (${finding.app.packageName})",
            "${LocalizedStrings.getString("risk")}: ${finding.riskLevel} · ${LocalizedStrings.getString("score")}: ${finding.score} · " +
                "${LocalizedStrings.getString("action")}: ${finding.recommendedAction}",
            "${LocalizedStrings.getString("list_match")}: ${finding.matchedEntry ?: none}",
            "${LocalizedStrings.getString("evidence")}: ${finding.reasons.joinToString(", ").ifEmpty { none }}",
        )
        if (finding.popupEvidence.isNotEmpty()) {
            lines += "${LocalizedStrings.getString("popup_evidence")}: ${finding.popupEvidence.joinToString(", ")}"
        }
        return lines
    }
}
