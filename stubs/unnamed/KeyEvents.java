// Stand-in for Compose ui's key-event helpers (library piece the decompiled code calls).
package unnamed;

import android.view.KeyEvent;

public final class KeyEvents {
    private KeyEvents() {
    }

    /** The key of the event, as KeyCode's constants hold it: the Android key code. */
    public static long keyOf(KeyEvent keyEvent) {
        return keyEvent.getKeyCode();
    }
}
