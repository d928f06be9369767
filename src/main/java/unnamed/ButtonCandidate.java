package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** A clickable confirm button found in the package installer, with its score and right edge. */
public final class ButtonCandidate {
    public final AccessibilityNodeInfo node;
    public final int score;
    public final int right;

    public ButtonCandidate(AccessibilityNodeInfo node, int score, int right) {
        this.node = node;
        this.score = score;
        this.right = right;
    }
}
