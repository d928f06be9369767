/*
 * Package-name rules for judging installed apps as adware. The class holds a fixed system
 * whitelist, three keyword lists and a per-instance user whitelist. findMatchingPattern tests a
 * package name against a set of prefix patterns, and createFinding assembles a scored result.
 */
package unnamed;

import com.taltavel.adwarecleaner.data.AdwareFinding;
import com.taltavel.adwarecleaner.data.InstalledApp;
import com.taltavel.adwarecleaner.data.RecommendedAction;
import com.taltavel.adwarecleaner.data.RiskLevel;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class AdwareRules {
    /**
     * Stored as the same reference the caller passed, so later changes to the caller's set show up
     * here.
     */
    public final Set<String> userWhitelist;

    public AdwareRules(Set<String> userWhitelist) {
        Preconditions.checkNotNull(userWhitelist, "userWhitelist");
        this.userWhitelist = userWhitelist;
    }

    /**
     * Exact package names of platform and store components, shared by every instance.
     */
    public static final Set<String> systemWhitelist = ArrayExtensions.toSet(new String[]{"android", "com.android.systemui", "com.android.settings", "com.android.packageinstaller", "com.android.shell", "com.android.vending", "com.google.android.gms", "com.miui.securitycenter", "com.samsung.android.packageinstaller"});

    /**
     * Several entries contain dots, such as "phone.master", so they can match across segments of a
     * dotted package name.
     */
    public static final List<String> cleanerKeywords = CollectionHelpers.listOf(new String[]{"cleaner", "clean.", "booster", "optimizer", "phone.master", "battery.saver", "antivirus", "virus.clean", "super.clean", "speed.clean", "cache.clean"});
    public static final List<String> documentKeywords = CollectionHelpers.listOf(new String[]{"documentreader", "document.reader", "fileviewer", "pdf.viewer", "all.document"});
    public static final List<String> financeKeywords = CollectionHelpers.listOf(new String[]{"bank", "finans", "finance", "payment", "wallet", "crypto", "borsa", "qpay"});

    // Returns the first pattern whose text without the trailing "*" is a prefix of the package name.
    public static String findMatchingPattern(String pkg, Set<String> patterns) {
        // Patterns are tried in the set's iteration order and the first match wins, so with
        // overlapping patterns the result depends on that order.
        for (String pattern : patterns) {
            // The trailing "*" is stripped and the rest is a plain prefix test. For example,
            // "com.example.*" becomes "com.example." and matches "com.example.app", while a
            // pattern with no "*" is used as it is. An empty set or no match gives null.
            if (JvmStrings.startsWith(pkg, StringUtils.removeSuffix(pattern, "*"), false)) {
                return pattern;
            }
        }
        return null;
    }

    public static AdwareFinding createFinding(InstalledApp app, RiskLevel riskLevel, RecommendedAction action, int score, List<String> reasons, String matchedEntry, boolean whitelisted, List<String> popupEvidence) {
        // Duplicate reasons are dropped, keeping first-seen order: [A, B, A] becomes [A, B].
        return new AdwareFinding(app, riskLevel, action, score, ListUtils.toList(new LinkedHashSet<>(reasons)), matchedEntry, whitelisted, popupEvidence);
    }
}
