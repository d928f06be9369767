/*
 * Where loaded definitions come from: a signed server, an unsigned public debug source, or the
 * local cache. getEntries lists all three in declaration order.
 */
package com.taltavel.adwarecleaner.data;

import unnamed.EnumEntryList;
import unnamed.Checks;

public enum DefinitionSource {
    SIGNED_SERVER,
    DEBUG_PUBLIC_UNSIGNED,
    CACHE;

    private static final EnumEntryList $ENTRIES = Checks.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
