// Stand-in: the Compose runtime and lazy-layout internals that SwitchLambda's cases 1 to 3 name
// (scope invalidation over a slot table, lazy-list offsets and sticky placement). Nothing in this
// build constructs those cases, so these types carry only the members the compile needs.
package unnamed;

final class SwitchState {
    int group;
    SlotTable table;
    ItemRegistry parent;
}

final class SlotTable {
    long[] control = new long[0];
    Object[] items = new Object[0];
    int[] hashes = new int[0];

    void remove(int index) {
        items[index] = null;
    }
}

interface Scope {
}

final class MutableScope implements Scope {
    final ItemRegistry registry = new ItemRegistry();
    final java.util.List<ItemEntry> pending = new java.util.ArrayList<>();
}

final class ItemRegistry {
    private final java.util.Set<Object> entries = new java.util.HashSet<>();

    boolean contains(ItemEntry entry) {
        return entries.contains(entry);
    }

    void invalidate(Object item) {
        entries.remove(item);
    }
}

final class ItemEntry {
}

final class ScopeUtils {
    static void bindEntry(ItemRegistry registry, Object item, SwitchState state) {
    }

    static void addEntry(java.util.List<ItemEntry> pending, ItemEntry entry) {
        pending.add(entry);
    }
}

final class SizeState {
    int size() {
        return 0;
    }
}

final class LayoutState {
    static final class Scroll {
        final SizeState state = new SizeState();
    }

    final Scroll scroll = new Scroll();
    boolean reverse;
}

final class DrawParams {
    boolean clipped;
    int index;
}

final class LayoutCanvas {
    boolean active;

    static void applyOffsets(LayoutCanvas canvas, DrawParams params, int x, int y) {
    }

    static void applyVerticalOffset(LayoutCanvas canvas, DrawParams params, int x, int y) {
    }
}

final class SpanStyle {
}

final class Placeable {
}

enum Orientation {
    Vertical
}

final class ScrollController {
    final SizeState state = new SizeState();

    void place(Orientation orientation, Placeable placeable, int index, int position) {
    }
}

final class Binding {
    int slot;
    ScrollController controller;
    SpanStyle style;
    Provider source;
}

final class LayoutFactory {
    static Placeable create(LayoutCanvas canvas, int slot, SpanStyle style, Object target, boolean reverse, boolean clipped) {
        return new Placeable();
    }
}
