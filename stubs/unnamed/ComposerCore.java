// Stand-in for the Compose runtime (the composer) under the names the code uses.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The one composer behind every dialect name (ComposerScope, Composer, UiComposer, ComposerTool,
 * ComposerImpl, tx, tx1). It keeps a tree of groups; each group has a key, positional slots and
 * keyed children. A pass walks the tree from the root: a child group whose key matches the next
 * child (or a later one) is reused, else it is inserted and everything inside reads EMPTY.
 * Skipping never happens (shouldExecute is always true), so every pass runs every body.
 */
public abstract class ComposerCore {
    /** Key of the group around a node, as startReusableNode gives it. */
    static final int NODE_KEY = 125;

    public boolean inserting;
    public long compoundKeyHash;

    private final Context context;
    private final Group root = new Group(0);
    private final ArrayList<Group> groups = new ArrayList<>();
    private final ArrayList<LayoutNode> nodes = new ArrayList<>();

    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        LayoutNode node;
        boolean isNode;
        boolean inserting;
        long hash;
        int slot;
        int child;

        Group(int key) {
            this.key = key;
        }
    }

    protected ComposerCore(Context context) {
        this.context = context;
    }

    /** The context of the host view (what LocalContext would give). */
    public final Context context() {
        return context;
    }

    /** Runs one pass of content under the root group; the nodes it emits become rootNode's children. */
    public final void composeRoot(LayoutNode rootNode, ComposableContent content) {
        groups.clear();
        nodes.clear();
        root.slot = 0;
        root.child = 0;
        groups.add(root);
        nodes.add(rootNode);
        rootNode.children.clear();
        publish(false, 0L);
        content.invoke(this, 0);
        if (groups.size() != 1 || nodes.size() != 1) {
            throw new IllegalStateException("unbalanced groups: " + groups.size() + " open");
        }
        trim(root);
    }

    /** Keeps the alias fields of the dialect classes in step with inserting and compoundKeyHash. */
    protected void publish(boolean inserting, long hash) {
        this.inserting = inserting;
        this.compoundKeyHash = hash;
    }

    private Group top() {
        return groups.get(groups.size() - 1);
    }

    private void open(int key, boolean isNode) {
        Group parent = top();
        Group group = null;
        if (!parent.inserting) {
            for (int i = parent.child; i < parent.children.size(); i++) {
                if (parent.children.get(i).key == key) {
                    group = parent.children.remove(i);
                    break;
                }
            }
        }
        boolean fresh = group == null;
        if (fresh) {
            group = new Group(key);
        }
        parent.children.add(parent.child++, group);
        group.inserting = fresh;
        group.isNode = isNode;
        group.slot = 0;
        group.child = 0;
        group.hash = Long.rotateLeft(parent.hash, 3) ^ key;
        groups.add(group);
        publish(fresh, group.hash);
    }

    private static void trim(Group group) {
        while (group.children.size() > group.child) {
            forget(group.children.remove(group.children.size() - 1));
        }
        dropSlots(group, group.slot);
    }

    /** Drops a group's slots from index on, telling each RememberObserver among them. */
    private static void dropSlots(Group group, int from) {
        while (group.slots.size() > from) {
            Object value = group.slots.remove(group.slots.size() - 1);
            if (value instanceof RememberObserver) {
                ((RememberObserver) value).onForgotten();
            }
        }
    }

    /** A group left out of a pass: its slots and all its children's are forgotten. */
    private static void forget(Group group) {
        dropSlots(group, 0);
        for (Group child : group.children) {
            forget(child);
        }
    }

    public boolean shouldExecute(int flags, boolean changed) {
        return true;
    }

    public void skipToGroupEnd() {
        Group group = top();
        group.slot = group.slots.size();
        group.child = group.children.size();
    }

    public void startReplaceGroup(int key) {
        open(key, false);
    }

    /** Closes the innermost group; isNode says whether it is a node's group. */
    public void end(boolean isNode) {
        Group group = top();
        if (group == root || group.isNode != isNode) {
            throw new IllegalStateException("end(" + isNode + ") does not match the open group " + group.key);
        }
        trim(group);
        groups.remove(groups.size() - 1);
        if (isNode) {
            LayoutNode node = nodes.remove(nodes.size() - 1);
            nodes.get(nodes.size() - 1).children.add(node);
        }
        Group parent = top();
        publish(parent.inserting, parent.hash);
    }

    public void startReusableNode() {
        open(NODE_KEY, true);
    }

    public void createNode(ComposerSlot factory) {
        Group group = top();
        group.node = factory.create();
        nodes.add(group.node);
    }

    public void useNode() {
        LayoutNode node = top().node;
        node.children.clear();
        nodes.add(node);
    }

    /** The node whose group is open, for the setter keys. */
    public final LayoutNode currentNode() {
        return nodes.get(nodes.size() - 1);
    }

    /** Opens a node group and creates or reuses its node; close it with end(true). */
    public final LayoutNode startNode(int kind) {
        startReusableNode();
        // A node group found further on may hold another kind of node (a button where a text goes).
        if (inserting || top().node.kind != kind) {
            createNode(new ComposerSlot(kind));
        } else {
            useNode();
        }
        return currentNode();
    }

    public Object rememberedValue() {
        Group group = top();
        if (group.slot < group.slots.size()) {
            return group.slots.get(group.slot++);
        }
        group.slots.add(EmptyMarker.INSTANCE);
        group.slot++;
        return EmptyMarker.INSTANCE;
    }

    public void updateRememberedValue(Object value) {
        Group group = top();
        group.slots.set(group.slot - 1, value);
    }

    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old == EmptyMarker.INSTANCE || !Objects.equals(old, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changedInstance(Object value) {
        if (rememberedValue() != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    /** The locals the providers around the current body give (CompositionLocalProvider). */
    private final java.util.IdentityHashMap<CompositionLocalKey, Object> provided = new java.util.IdentityHashMap<>();

    public Object consume(CompositionLocalKey key) {
        return provided.containsKey(key) ? provided.get(key) : key.defaultValue;
    }

    /** Runs content with the binding's value for its local; the local's earlier value comes back after it. */
    public final void provide(StyleBinding binding, ComposableContent content, int changed) {
        boolean had = provided.containsKey(binding.key);
        Object before = provided.put(binding.key, binding.value);
        try {
            content.invoke(this, changed);
        } finally {
            if (had) {
                provided.put(binding.key, before);
            } else {
                provided.remove(binding.key);
            }
        }
    }
}
