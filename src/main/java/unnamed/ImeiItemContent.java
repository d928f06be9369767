/*
 * Builds one list row as a single text line. The fields of the record at the given index are
 * joined with " · ". For example, IMEI "A" with an empty status, model "M" and only the used flag
 * set gives "A · M · " followed by the localized route_used text.
 */
package unnamed;

import com.taltavel.adwarecleaner.api.ImeiRecord;
import com.taltavel.adwarecleaner.api.ImeiRecordFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import java.util.List;

/** Lazy-list row for one IMEI record of the list (IMEI, status, model, route flags); kind selects the row layout. */
public final class ImeiItemContent implements Function4 {
    public final int kind;
    public final List items;

    public ImeiItemContent(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        // index arrives boxed and must lie within items, or get throws IndexOutOfBoundsException.
        ImeiRecord record = (ImeiRecord) items.get((Integer) index);
        StringBuilder line = new StringBuilder(record.getImei());
        // A null or empty status or model is skipped, so no doubled separators appear.
        for (String part : new String[] {record.getStatus(), record.getModel_info()}) {
            if (part != null && !part.isEmpty()) {
                line.append(" · ").append(part);
            }
        }
        ImeiRecordFlags flags = record.getFlags();
        // set and keys are parallel arrays; the flags are always appended in the order registered,
        // used, dropped.
        boolean[] set = {flags.getRegistered(), flags.getUsed(), flags.getDropped()};
        String[] keys = {"route_registered", "route_used", "route_dropped"};
        for (int i = 0; i < keys.length; i++) {
            if (set[i]) {
                line.append(" · ").append(LocalizedStrings.getString(keys[i]));
            }
        }
        TextKt.Text(line.toString(), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
