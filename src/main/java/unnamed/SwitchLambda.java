/*
 * Packs four different callbacks into one Function1 class, chosen by kind and sharing the first,
 * second and index fields. Kind 0 counts progress. Kind 1 purges entries from a slot table. Kind 2
 * and the default case set layout offsets from scroll state. Each case casts first, second and the
 * argument to the types it needs, so the kind must match what was passed in.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchLambda implements Function1 {
    public final Object first;
    public final Object second;

    public final int index;

    public final int kind;

    /**
     * The two constructors set the same fields and differ only in where index sits among the
     * parameters.
     */
    public SwitchLambda(Object first, int index, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.index = index;
        this.second = second;
    }

    public SwitchLambda(Object first, Object second, int index, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                Counter counter = (Counter) first;
                Function1 onProgress = (Function1) second;
                String label = (String) arg;
                // The shared Counter is incremented before the report, so with count 2 and index 5
                // the callback receives ProgressUpdate(label, 3, 5).
                int done = counter.count + 1;
                counter.count = done;
                onProgress.invoke(new ProgressUpdate(label, done, index));
                return Unit.INSTANCE;
            case 1:
                SwitchState switchState = (SwitchState) first;
                SlotTable slotTable = (SlotTable) second;
                Scope scope = (Scope) arg;
                // The table is walked only when the state still belongs to this group and table
                // and the scope is a MutableScope; otherwise the call does nothing.
                if (switchState.group == index && Intrinsics.areEqual(slotTable, switchState.table) && (scope instanceof MutableScope)) {
                    // Walks the table's control words eight slots at a time, visiting only occupied slots.
                    long[] control = slotTable.control;
                    // The index of the last control word is control.length - 2.
                    int lastWord = control.length - 2;
                    if (lastWord >= 0) {
                        int word = 0;
                        while (true) {
                            long bytes = control[word];
                            // A word that fails this test is skipped whole, and the loop moves on
                            // to the next word or returns at the last one.
                            if ((((~bytes) << 7) & bytes & -9187201950435737472L) != -9187201950435737472L) {
                                // This is 8 for every word except the last, where it is 7 because
                                // word equals lastWord.
                                int slotCount = 8 - ((~(word - lastWord)) >>> 31);
                                for (int slotInWord = 0; slotInWord < slotCount; slotInWord++) {
                                    // Each word holds eight one-byte control entries, lowest byte
                                    // first, shifted out by bytes >>= 8. Slot numbers are word * 8
                                    // + slotInWord, so byte 3 of word 2 is slot 19.
                                    if ((bytes & 255) < 128) {
                                        int slot = (word << 3) + slotInWord;
                                        Object item = slotTable.items[slot];
                                        // Slots whose stored hash differs from index are processed
                                        // and then removed.
                                        boolean stale = slotTable.hashes[slot] != index;
                                        if (stale) {
                                            MutableScope mutableScope = (MutableScope) scope;
                                            ItemRegistry itemRegistry = mutableScope.registry;
                                            ScopeUtils.bindEntry(itemRegistry, item, switchState);
                                            if (item instanceof ItemEntry) {
                                                ItemEntry itemEntry = (ItemEntry) item;
                                                if (!itemRegistry.contains(itemEntry)) {
                                                    // An ItemEntry that its registry does not contain
                                                    // goes to the pending list of the scope, and the
                                                    // parent registry, if any, is told to invalidate the
                                                    // item.
                                                    ScopeUtils.addEntry(mutableScope.pending, itemEntry);
                                                }
                                                ItemRegistry parent = switchState.parent;
                                                if (parent != null) {
                                                    parent.invalidate(item);
                                                }
                                            }
                                        }
                                        // Removal comes after the item has been read and
                                        // processed, so the slot is still readable above.
                                        if (stale) {
                                            slotTable.remove(slot);
                                        }
                                    }
                                    bytes >>= 8;
                                }
                                // Only the last word has fewer than eight slots, so this return
                                // ends the walk after it.
                                if (slotCount != 8) {
                                    return Unit.INSTANCE;
                                }
                            }
                            if (word == lastWord) {
                                return Unit.INSTANCE;
                            }
                            word++;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                LayoutState layoutState = (LayoutState) first;
                DrawParams drawParams = (DrawParams) second;
                LayoutCanvas layoutCanvas = (LayoutCanvas) arg;
                // The scroll size is clamped to the range 0 to index and negated. A size of 150
                // with index 100 gives an offset of -100.
                int size = layoutState.scroll.state.size();
                if (size < 0) {
                    size = 0;
                }
                if (size > index) {
                    size = index;
                }
                int offset = -size;
                boolean reverse = layoutState.reverse;
                // Reversed layouts put the offset on the second axis and others on the first, so
                // the example above gives (-100, 0) or (0, -100).
                int firstAxis = reverse ? 0 : offset;
                int secondAxis = reverse ? offset : 0;
                // active is raised only for the applyOffsets call and lowered again right after
                // it.
                layoutCanvas.active = true;
                LayoutCanvas.applyOffsets(layoutCanvas, drawParams, firstAxis, secondAxis);
                layoutCanvas.active = false;
                return Unit.INSTANCE;
            default:
                Binding binding = (Binding) first;
                DrawParams drawParams2 = (DrawParams) second;
                LayoutCanvas layoutCanvas2 = (LayoutCanvas) arg;
                int slotIndex = binding.slot;
                ScrollController scrollController = binding.controller;
                SpanStyle spanStyle = binding.style;
                // The sync target may be null, and then no target is passed to
                // LayoutFactory.create.
                SyncTarget syncTarget = (SyncTarget) binding.source.get();
                Placeable placeable = LayoutFactory.create(layoutCanvas2, slotIndex, spanStyle, syncTarget != null ? syncTarget.target : null, false, drawParams2.clipped);
                scrollController.place(Orientation.Vertical, placeable, index, drawParams2.index);
                // The vertical offset is the negated scroll size, rounded to the nearest int,
                // taken after place has run.
                LayoutCanvas.applyVerticalOffset(layoutCanvas2, drawParams2, 0, Math.round(-scrollController.state.size()));
                return Unit.INSTANCE;
        }
    }
}
