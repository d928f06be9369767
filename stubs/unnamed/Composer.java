// Stand-in for Compose's Composer (library piece the decompiled code calls): groups, remembered slots, nodes and locals.
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

/**
 * The one composer (other call sites name it GroupComposer or UiComposer). Compositions run from the
 * root every time and nothing is skipped, so getSkipping is always false. The slot table is a tree of
 * groups; a group holds its remembered values (slots), matched by position, and its child groups,
 * matched by key (and data key) among the children still ahead. A group not found is new, and it
 * and everything in it is inserting. What a pass leaves unmatched is dropped when its group ends
 * (nodes leave the node tree, launched effects are cancelled).
 */
public class Composer {
    /** Key of the group a node lives in. */
    static final int NODE_KEY = 125;
    /** Key of the group startProviders opens. */
    static final int PROVIDER_KEY = 201;

    /** True while the current group is new, so its slots and nodes are being created. */
    public boolean inserting;
    /** A hash of the keys of the groups from the root to here. */
    public int compoundKeyHash;
    /** The same value as compoundKeyHash, as other call sites name it. */
    public int compositeKeyHash;

    private final Group root = new Group(0, null);
    private final ArrayDeque<Frame> frames = new ArrayDeque<>();
    private final ArrayDeque<NodeFrame> nodes = new ArrayDeque<>();
    private final ArrayDeque<LocalMap> locals = new ArrayDeque<>();
    private final List<NoArgFunction> sideEffects = new ArrayList<>();
    private Frame frame;
    private CoroutineScope effectScope;

    /** A group of the slot table: its key, its remembered values, its child groups, its node if any. */
    static final class Group {
        final int key;
        final Object dataKey;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        ComposeNode node;
        /** The restart lambda endRestartGroup().updateScope recorded: invoked with (composer, changed). */
        Function2 restart;

        Group(int key, Object dataKey) {
            this.key = key;
            this.dataKey = dataKey;
        }
    }

    /** The group being composed and the positions in its slots and children. */
    static final class Frame {
        final Group group;
        final boolean inserting;
        final int keyHash;
        int slot;
        int child;

        Frame(Group group, boolean inserting, int keyHash) {
            this.group = group;
            this.inserting = inserting;
            this.keyHash = keyHash;
        }
    }

    /** A node being composed and the index of its next child. */
    static final class NodeFrame {
        final ComposeNode node;
        int index;

        NodeFrame(ComposeNode node) {
            this.node = node;
        }
    }

    /** What endRestartGroup returns: lets the caller record how to compose the group again. */
    public static final class RestartScope {
        private final Group group;

        RestartScope(Group group) {
            this.group = group;
        }

        public void updateScope(Function2 block) {
            group.restart = block;
        }
    }

    /**
     * Composes content into root, reusing what the previous pass under this composer left: the
     * content is invoked with (composer, 0). Side effects run once the pass is complete.
     */
    public void compose(ComposeNode root, ComposableContent content) {
        frames.clear();
        nodes.clear();
        locals.clear();
        sideEffects.clear();
        locals.push(LocalMap.EMPTY);
        frame = new Frame(this.root, false, 0);
        setState();
        nodes.push(new NodeFrame(root));
        content.invoke(this, 0);
        if (!frames.isEmpty() || nodes.size() != 1) {
            throw new IllegalStateException("Unbalanced groups or nodes after composition");
        }
        discardRest(frame);
        trimChildren(nodes.pop());
        frame = null;
        List<NoArgFunction> effects = new ArrayList<>(sideEffects);
        sideEffects.clear();
        for (NoArgFunction effect : effects) {
            effect.invoke();
        }
    }

    // --- state ---

    public boolean getInserting() {
        return inserting;
    }

    /** Never skips: every pass recomposes everything, so state read anywhere is shown. */
    public boolean getSkipping() {
        return false;
    }

    /** Whether a composable body must run: always, unless skipping were allowed and nothing changed. */
    public boolean shouldExecute(int forceBit, boolean parametersChanged) {
        return parametersChanged || forceBit != 0 || !getSkipping();
    }

    /** Keeps everything left in the current group as the previous pass composed it. */
    public void skipToGroupEnd() {
        nodes.peek().index += countNodes(frame.group.children, frame.child);
        frame.slot = frame.group.slots.size();
        frame.child = frame.group.children.size();
    }

    // --- groups ---

    public void startGroup(int key) {
        start(key, null);
    }

    public void startReplaceGroup(int key) {
        start(key, null);
    }

    public void endReplaceGroup() {
        end(false);
    }

    public void startMovableGroup(int key, Object dataKey) {
        start(key, dataKey);
    }

    public void endMovableGroup() {
        end(false);
    }

    public Composer startRestartGroup(int key) {
        start(key, null);
        return this;
    }

    public RestartScope endRestartGroup() {
        Group group = frame.group;
        end(false);
        return new RestartScope(group);
    }

    /** Ends the current group; isNode is true for the group startNode opened, which also ends its node. */
    public void endGroup(boolean isNode) {
        end(isNode);
    }

    public void end(boolean isNode) {
        if (isNode) {
            trimChildren(nodes.pop());
        }
        discardRest(frame);
        Frame parent = frames.pop();
        frame = parent;
        setState();
    }

    private void start(int key, Object dataKey) {
        ArrayList<Group> children = frame.group.children;
        int cursor = frame.child;
        Group group = null;
        if (!frame.inserting) {
            for (int i = cursor; i < children.size(); i++) {
                Group child = children.get(i);
                if (child.key == key && Objects.equals(child.dataKey, dataKey)) {
                    group = child;
                    if (i > cursor) {
                        // Found further on: it moves here; what it passed is matched later or dropped at the end.
                        children.add(cursor, children.remove(i));
                    }
                    break;
                }
            }
        }
        boolean inserting = frame.inserting || group == null;
        if (group == null) {
            group = new Group(key, dataKey);
            children.add(cursor, group);
        }
        frame.child = cursor + 1;
        int hash = Integer.rotateLeft(compoundKeyHash, 3) ^ (dataKey != null ? dataKey.hashCode() : key);
        frames.push(frame);
        frame = new Frame(group, inserting, hash);
        setState();
    }

    private void setState() {
        inserting = frame.inserting;
        compoundKeyHash = frame.keyHash;
        compositeKeyHash = frame.keyHash;
    }

    // --- nodes ---

    /** Opens the group of a node; then call createNode (while inserting) or useNode. */
    public void startNode() {
        start(NODE_KEY, null);
    }

    public void startReusableNode() {
        startNode();
    }

    public void createNode(ComposeNodeFactory factory) {
        ComposeNode node = factory.create();
        frame.group.node = node;
        placeNode(node);
    }

    public void useNode() {
        ComposeNode node = frame.group.node;
        if (node == null) {
            node = new ComposeNode();
            frame.group.node = node;
        }
        placeNode(node);
    }

    public void endNode() {
        end(true);
    }

    private void placeNode(ComposeNode node) {
        NodeFrame parent = nodes.peek();
        List<ComposeNode> children = parent.node.children;
        if (parent.index >= children.size() || children.get(parent.index) != node) {
            if (node.parent != null) {
                node.parent.children.remove(node);
            }
            children.add(Math.min(parent.index, children.size()), node);
            node.parent = parent.node;
        }
        parent.index++;
        nodes.push(new NodeFrame(node));
    }

    /** Applies a node setter to the node being composed (Compose's Updater applies it the same way). */
    public void apply(Object value, SetterRef setter) {
        setter.set(nodes.peek().node, value);
    }

    private static void trimChildren(NodeFrame nodeFrame) {
        List<ComposeNode> children = nodeFrame.node.children;
        while (children.size() > nodeFrame.index) {
            children.remove(children.size() - 1).parent = null;
        }
    }

    private static int countNodes(List<Group> groups, int from) {
        int count = 0;
        for (int i = from; i < groups.size(); i++) {
            Group group = groups.get(i);
            count += group.node != null ? 1 : countNodes(group.children, 0);
        }
        return count;
    }

    // --- slots ---

    /**
     * The value remembered at the current position, or the empty marker. While inserting nothing is
     * read (updateRememberedValue adds the slot); otherwise the position moves on by one.
     */
    public Object rememberedValue() {
        if (frame.inserting) {
            return EmptyMarker.INSTANCE;
        }
        ArrayList<Object> slots = frame.group.slots;
        if (frame.slot >= slots.size()) {
            slots.add(EmptyMarker.INSTANCE);
        }
        return slots.get(frame.slot++);
    }

    public Object nextSlot() {
        return rememberedValue();
    }

    public Object currentSlot() {
        return rememberedValue();
    }

    /** Stores value in the slot rememberedValue just read, or adds a slot while inserting. */
    public void updateRememberedValue(Object value) {
        ArrayList<Object> slots = frame.group.slots;
        if (!frame.inserting && frame.slot > 0) {
            Object old = slots.set(frame.slot - 1, value);
            if (old != value) {
                forget(old);
            }
        } else {
            slots.add(frame.slot++, value);
        }
    }

    public void storeSlot(Object value) {
        updateRememberedValue(value);
    }

    /** Whether value differs (equals) from the one remembered here; the new value is stored. */
    public boolean changed(Object value) {
        if (!Objects.equals(rememberedValue(), value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    public boolean changedInt(int value) {
        return changed((Object) value);
    }

    public boolean changedFloat(float value) {
        return changed((Object) value);
    }

    /** Like changed, but compares by identity. */
    public boolean changedInstance(Object value) {
        if (rememberedValue() != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    /** Drops the slots and child groups the pass did not reach. */
    private static void discardRest(Frame f) {
        ArrayList<Object> slots = f.group.slots;
        while (slots.size() > f.slot) {
            forget(slots.remove(slots.size() - 1));
        }
        ArrayList<Group> children = f.group.children;
        while (children.size() > f.child) {
            discard(children.remove(children.size() - 1), true);
        }
    }

    /** Drops a group: its top nodes leave the node tree, its values are forgotten. */
    private static void discard(Group group, boolean detachNodes) {
        if (detachNodes && group.node != null) {
            if (group.node.parent != null) {
                group.node.parent.children.remove(group.node);
                group.node.parent = null;
            }
            detachNodes = false;
        }
        for (Object value : group.slots) {
            forget(value);
        }
        for (Group child : group.children) {
            discard(child, detachNodes);
        }
    }

    /** A value that leaves the composition: a launched effect's job is cancelled. */
    private static void forget(Object value) {
        if (value instanceof Job) {
            ((Job) value).cancel(null);
        }
    }

    // --- composition locals ---

    public Object consume(LocalValue local) {
        return locals.peek().getCurrentValue(local);
    }

    public LocalMap currentCompositionLocalMap() {
        return locals.peek();
    }

    /** The current locals, as the scope a computed local default reads them through. */
    public ComputeScope currentScope() {
        return locals.peek();
    }

    /** Opens a group in which the given values are provided for their locals; close with endProviders. */
    public void startProviders(ProvidedState[] values) {
        start(PROVIDER_KEY, null);
        locals.push(new LocalMap(locals.peek(), values));
    }

    public void endProviders() {
        locals.pop();
        end(false);
    }

    // --- effects ---

    /** Runs effect once this pass is complete. */
    void recordSideEffect(NoArgFunction effect) {
        sideEffects.add(effect);
    }

    /** The scope launched effects run in: the main thread. */
    CoroutineScope effectScope() {
        if (effectScope == null) {
            effectScope = CoroutineScopeKt.MainScope();
        }
        return effectScope;
    }
}
