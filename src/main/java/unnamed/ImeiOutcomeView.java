/*
 * Emits the outcome as four or five text lines into the given composer. The details line is
 * wrapped in a replace group with its own key, so the slot layout is the same whether or not it is
 * shown.
 */
package unnamed;

import com.taltavel.adwarecleaner.api.ImeiQueryOutcome;

/** Composable that shows the outcome of an IMEI query; cached marks an outcome served from the cache. */
public final class ImeiOutcomeView {
    private ImeiOutcomeView() {
    }

    public static void show(ImeiQueryOutcome outcome, Boolean cached, Composer composer, int changed) {
        // A null cached counts as not cached, and no mark is added.
        String mark = Boolean.TRUE.equals(cached) ? " (" + LocalizedStrings.getString("cached") + ")" : "";
        text(outcome.getImei() + " · " + outcome.getStatus() + mark, composer);
        text(LocalizedStrings.getString("model") + ": " + outcome.getModel(), composer);
        text(LocalizedStrings.getString("source") + ": " + outcome.getSource(), composer);
        text(LocalizedStrings.getString("checked_at") + ": " + outcome.getChecked_at(), composer);
        // Keys 1 and 2 tell the composer which branch ran, so recomposing after details appear or
        // vanish replaces the group rather than mismatching slots.
        if (!outcome.getDetails().isEmpty()) {
            composer.startReplaceGroup(1);
            text(outcome.getDetails(), composer);
        } else {
            composer.startReplaceGroup(2);
        }
        // Closes whichever of the two groups was opened.
        composer.endReplaceGroup();
    }

    private static void text(String value, Composer composer) {
        TextKt.Text(value, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
    }
}
