/*
 * Actions a finding may recommend, from none through review-only and report-only to prompting an
 * uninstall. getEntries lists them in declaration order.
 */
package com.taltavel.adwarecleaner.data;

import unnamed.EnumEntryList;
import unnamed.Checks;

public enum RecommendedAction {
    NONE,
    REVIEW_ONLY,
    REPORT_ONLY,
    PROMPT_UNINSTALL;

    private static final EnumEntryList $ENTRIES = Checks.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
