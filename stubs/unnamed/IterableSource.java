// Stand-in for Kotlin's Sequence (library piece the decompiled code calls).
package unnamed;

import kotlin.sequences.Sequence;

public interface IterableSource extends Sequence {
}
