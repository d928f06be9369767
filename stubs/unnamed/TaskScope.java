// Stand-in for Compose's composition-bound CoroutineScope (library piece the decompiled code calls).
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope that lives as long as the composition that remembers it. */
public interface TaskScope extends CoroutineScope {
}
