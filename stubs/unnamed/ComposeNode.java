// Stand-in for Compose's LayoutNode (ComposeUiNode) (library piece the decompiled code calls): one node of the UI tree.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A node the composition builds: its children in order, the values the node setters gave it
 * (ComposeNodes), and any further properties a widget sets. ComposeContentView shows the tree.
 */
public class ComposeNode {
    public static final Companion Companion = new Companion();

    public final List<ComposeNode> children = new ArrayList<>();
    public ComposeNode parent;
    /** What the node is (a MeasurePolicy for layouts and widgets). */
    public Object measurePolicy;
    /** The composition locals current where the node was composed (a LocalMap). */
    public Object locals;
    public int compositeKeyHash;
    public Object modifier;
    public final Map<String, Object> properties = new LinkedHashMap<>();

    public Object getProperty(String name) {
        return properties.get(name);
    }

    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }

    /** The companion object; the node factory and setters are in ComposeNodes. */
    public static final class Companion {
        private Companion() {
        }
    }
}
