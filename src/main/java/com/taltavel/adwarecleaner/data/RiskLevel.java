/*
 * Risk levels in ordinal order from CLEAN to HIGH. getEntries lists all four in declaration order.
 */
package com.taltavel.adwarecleaner.data;

import unnamed.EnumEntryList;
import unnamed.Checks;

public enum RiskLevel {
    CLEAN,
    REVIEW,
    SUSPICIOUS,
    HIGH;

    private static final EnumEntryList $ENTRIES = Checks.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
