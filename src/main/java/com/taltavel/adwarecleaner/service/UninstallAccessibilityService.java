/*
 * An accessibility service that reacts to window events only while serviceEnabled is set. For
 * installer events, it checks for an uninstall dialog that names a target package, gathers scored
 * confirm buttons with collectButtons, and clicks the highest-scoring, rightmost one, at most once
 * per 400 ms. For events from a target package itself, it performs the global back action, at most
 * once per 1500 ms per package. The static volatile fields hold the switch, the target list and
 * both throttle clocks.
 */
package com.taltavel.adwarecleaner.service;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;

import unnamed.EmptyCollections;
import unnamed.StringMatchers;
import unnamed.Checks;
import unnamed.ButtonCandidate;
import unnamed.ArrayConversions;
import unnamed.StringHelpers;

public final class UninstallAccessibilityService extends AccessibilityService {
    /**
     * While false, every event is ignored.
     */
    public static volatile boolean serviceEnabled = false;
    /**
     * Uptime of the last click, shared by all installer dialogs and used for the 400 ms gap.
     */
    public static volatile long lastClickTime = 0;
    /**
     * Compared against the lowercased event package, so only lowercase entries can match.
     */
    public static volatile Set<String> targetPackages = EmptyCollections.EMPTY_SET;
    /**
     * Uptime of the last back action per package. A missing package counts as 0, so its first
     * event passes the 1500 ms check once uptime reaches 1500 ms.
     */
    public static final LinkedHashMap lastEventTimes = new LinkedHashMap();

    /**
     * Confirm labels in English and Turkish, matched exactly against the node's trimmed,
     * lowercased text.
     */
    public static final Set<String> positiveLabels = ArrayConversions.toSet(new String[]{"ok", "tamam", "kald\u0131r", "kaldir", "uninstall", "sil", "delete",
            "evet", "yes"});
    /**
     * A node whose text matches any of these cancel labels is never a candidate, but its children
     * are still searched.
     */
    public static final Set<String> negativeLabels = ArrayConversions.toSet(new String[]{"iptal", "cancel", "hay\u0131r", "hayir", "no", "vazge\u00e7",
            "vazgec", "geri", "back"});

    /**
     * Walks the tree depth first. Each clickable node or Button with non-empty text that scores
     * above zero is added as a ButtonCandidate, and the children of an added node are not
     * searched.
     */
    public static void collectButtons(AccessibilityNodeInfo node, ArrayList candidates) {
        String trimmed;
        CharSequence text = node.getText();
        String rawText = text != null ? text.toString() : null;
        // Text is trimmed and lowercased with the root locale, so " OK " becomes "ok". Null or
        // empty text never yields a candidate.
        String label = (rawText == null || (trimmed = StringHelpers.trim(rawText).toString()) == null) ? null : trimmed.toLowerCase(Locale.ROOT);
        String viewIdResourceName = node.getViewIdResourceName();
        String viewId = viewIdResourceName != null ? viewIdResourceName.toLowerCase(Locale.ROOT) : null;
        // A missing id or class becomes an empty string, so the endsWith and equals checks below
        // simply fail.
        if (viewId == null) {
            viewId = "";
        }
        CharSequence className = node.getClassName();
        String widgetClass = className != null ? className.toString() : null;
        if (widgetClass == null) {
            widgetClass = "";
        }
        if ((node.isClickable() || widgetClass.equals("android.widget.Button")) && label != null && label.length() > 0) {
            boolean negative = false;
            for (String negativeLabel : negativeLabels) {
                if (label.equals(negativeLabel) || StringMatchers.matches(label, negativeLabel, false)) {
                    negative = true;
                    break;
                }
            }
            if (!negative) {
                boolean positive = positiveLabels.contains(label);
                // 3: the dialog's positive button id, 2: a Button with a confirm label, 1: another confirm label
                int score;
                // A node whose id ends in "button1" or "button_positive" scores 3 for any text
                // that is not a cancel label. A Button whose text is "yes" under another id scores
                // 2. A clickable non-Button with text "ok" scores 1. Any other text scores 0 and
                // is skipped.
                if (!viewId.endsWith("button1") && !viewId.endsWith("button_positive")) {
                    if (widgetClass.equals("android.widget.Button") && positive) {
                        score = 2;
                    } else {
                        score = positive ? 1 : 0;
                    }
                } else {
                    score = 3;
                }
                if (score > 0) {
                    Rect rect = new Rect();
                    node.getBoundsInScreen(rect);
                    // The right edge is kept for breaking ties between equal scores.
                    candidates.add(new ButtonCandidate(node, score, rect.right));
                    return;
                }
            }
        }
        // Reached only when this node was not added.
        int childCount = node.getChildCount();
        for (int i = 0; i < childCount; i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            if (child != null) {
                collectButtons(child, candidates);
            }
        }
    }

    // The lowercased texts of the node and of all nodes below it.
    private static void collectTexts(AccessibilityNodeInfo node, ArrayList<String> texts) {
        CharSequence text = node.getText();
        if (text != null) {
            texts.add(text.toString().toLowerCase(Locale.ROOT));
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            if (child != null) {
                collectTexts(child, texts);
            }
        }
    }

    // True when the window asks to uninstall and shows the label of one of the target packages.
    private boolean isTargetUninstallDialog(AccessibilityNodeInfo root) {
        ArrayList<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        PackageManager packageManager = getPackageManager();
        boolean uninstall = false;
        boolean target = false;
        for (String text : texts) {
            // An uninstall wording is recognised by "uninstall" or its Turkish forms appearing
            // anywhere in a text.
            uninstall |= text.contains("uninstall") || text.contains("kald\u0131r") || text.contains("kaldir");
        }
        // Packages that cannot be found are skipped. An empty target set, or no resolvable target,
        // makes the result false.
        for (String targetPackage : targetPackages) {
            String label;
            try {
                label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(targetPackage, 0)).toString().toLowerCase(Locale.ROOT);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            for (String text : texts) {
                // Matching is by substring, so a label counts if it appears inside any longer
                // text.
                target |= text.contains(label);
            }
        }
        return uninstall && target;
    }

    // In the package installer the best confirm button of a target's uninstall dialog is clicked; in a target app the back action is performed.
    @Override
    public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        if (!serviceEnabled) return;

        CharSequence packageName = accessibilityEvent.getPackageName();
        String rawPackage = packageName != null ? packageName.toString() : null;
        if (rawPackage == null) return;

        String pkg = rawPackage.toLowerCase(Locale.ROOT);
        Checks.checkResultNotNull(pkg, "toLowerCase(...)");

        // Any package whose lowercased name contains "packageinstaller" enters this block. Every
        // path inside it returns, so such events never reach the back action.
        if (StringHelpers.contains(pkg, "packageinstaller", false)) {
            AccessibilityNodeInfo accessibilityNodeInfo = getRootInActiveWindow();
            if (accessibilityNodeInfo != null) {
                try {
                    // Only an uninstall dialog that names an app being cleaned is confirmed; install
                    // prompts and other apps' dialogs are left to the user.
                    if (!isTargetUninstallDialog(accessibilityNodeInfo)) {
                        return;
                    }
                    ArrayList candidates = new ArrayList();
                    collectButtons(accessibilityNodeInfo, candidates);
                    ArrayList collection = new ArrayList();
                    for (Object next : candidates) {
                        if (((ButtonCandidate) next).score > 0) {
                            collection.add(next);
                        }
                    }
                    Iterator it = collection.iterator();
                    Object next = null;
                    if (it.hasNext()) {
                        ButtonCandidate best = (ButtonCandidate) it.next();
                        while (it.hasNext()) {
                            ButtonCandidate candidate = (ButtonCandidate) it.next();
                            // Candidates are compared by score, then by right edge. The best is
                            // replaced only by a strictly greater candidate, so on a full tie the
                            // first one found wins. For example, score 3 at right 500 beats score
                            // 2 at right 900, and between two score-2 buttons at 400 and 900 the
                            // one at 900 wins.
                            int order = Checks.compare(best.score, candidate.score);
                            if (order == 0) order = Checks.compare(best.right, candidate.right);
                            if (order < 0) {
                                best = candidate;
                            }
                        }
                        next = best;
                    }
                    ButtonCandidate chosen = (ButtonCandidate) next;
                    if (chosen != null) {
                        // A later event within 400 ms of the last click does nothing, so a burst
                        // of events yields at most one click.
                        if (SystemClock.uptimeMillis() - lastClickTime > 400) {
                            lastClickTime = SystemClock.uptimeMillis();
                            chosen.node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
                        }
                    }
                    return;
                } finally {
                    // The root is recycled on every exit from the try, including the early return
                    // for dialogs that are not targets.
                    accessibilityNodeInfo.recycle();
                }
            } else {
                return;
            }
        }

        // Back is sent only for a target package that is not this app itself.
        if (!targetPackages.contains(pkg) || pkg.equals(getPackageName()) || StringHelpers.contains(pkg, "packageinstaller", false)) {
            return;
        }

        long uptimeMillis = SystemClock.uptimeMillis();
        Long lastEventTime = (Long) lastEventTimes.get(pkg);
        // For example, with the last back at 10000 ms, an event at 11000 gives a gap of 1000,
        // which is under 1500 and ignored; an event at 11600 is acted on.
        if (uptimeMillis - (lastEventTime != null ? lastEventTime.longValue() : 0L) < 1500) {
            return;
        }

        // The time is stored before the action is performed.
        lastEventTimes.put(pkg, uptimeMillis);
        performGlobalAction(GLOBAL_ACTION_BACK);
    }

    @Override
    public final void onInterrupt() {
    }

    // True when this package's UninstallAccessibilityService is listed in the enabled accessibility services.
    public static boolean isEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled == null) {
            return false;
        }
        ComponentName self = new ComponentName(context, UninstallAccessibilityService.class);
        // The setting is a colon-separated list of flattened component names. A malformed entry
        // unflattens to null, which never equals self.
        for (String entry : enabled.split(":")) {
            if (self.equals(ComponentName.unflattenFromString(entry))) {
                return true;
            }
        }
        return false;
    }
}
