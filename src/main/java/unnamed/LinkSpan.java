/*
 * Clickable text span holding a callback; onClick only calls getClass on it, which throws when the
 * callback is null.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {
    public final LinkCallback callback;

    public LinkSpan(LinkCallback linkCallback) {
        this.callback = linkCallback;
    }

    @Override
    public final void onClick(View view) {
        this.callback.getClass();
    }
}
