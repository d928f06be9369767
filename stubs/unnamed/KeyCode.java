// Stand-in for Compose ui's Key values (library piece the decompiled code calls).
package unnamed;

import android.view.KeyEvent;

/** Keys as KeyEvents.keyOf returns them: Android key codes. */
public final class KeyCode {
    public static final long SELECT_KEY = KeyEvent.KEYCODE_DPAD_CENTER;
    public static final long CONFIRM_KEY = KeyEvent.KEYCODE_ENTER;
    public static final long ALTERNATE_CONFIRM_KEY = KeyEvent.KEYCODE_NUMPAD_ENTER;
    public static final long ACTION_KEY = KeyEvent.KEYCODE_SPACE;

    private KeyCode() {
    }

    public static boolean same(long key, long other) {
        return key == other;
    }
}
