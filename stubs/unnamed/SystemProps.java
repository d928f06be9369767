// Stand-in for kotlinx.coroutines' systemProp helper (library piece the decompiled code calls).
package unnamed;

public final class SystemProps {
    private SystemProps() {
    }

    /** The int system property name, or defaultValue when it is unset; a value outside min..max or not a number throws. */
    public static int systemProp(String name, int defaultValue, int min, int max) {
        String value = System.getProperty(name);
        if (value == null) {
            return defaultValue;
        }
        int parsed;
        try {
            parsed = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + parsed + "'");
        }
        return parsed;
    }
}
