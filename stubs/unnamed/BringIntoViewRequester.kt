// Stand-in for Compose's BringIntoViewRequester (library piece ScanCoroutine calls): bringIntoView asks the view to show the rect.
package unnamed

import android.view.View
import kotlin.coroutines.Continuation

class BringIntoViewRequester(private val view: View) {
    fun bringIntoView(rect: Rect, @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>): Any? {
        view.requestRectangleOnScreen(
            android.graphics.Rect(rect.left.toInt(), rect.top.toInt(), Math.ceil(rect.right.toDouble()).toInt(), Math.ceil(rect.bottom.toDouble()).toInt()),
        )
        return Unit
    }
}
