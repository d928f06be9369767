// Stand-in for the ContentObserver Compose registers for the animator duration scale (library piece the decompiled code calls).
package unnamed

import android.database.ContentObserver

class ContentObserverCallback(private val flow: ObserverFlow) : ContentObserver(null) {
    override fun onChange(selfChange: Boolean) {
        flow.trySend(Unit)
    }
}
