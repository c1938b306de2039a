package unnamed;

import kotlin.Unit;

/**
 * kind selects one of four behaviors; the two constructors differ only in argument order.
 */
public final class SwitchLambda implements Function1 {
    public final Object first;
    public final Object second;

    public final int index;

    public final int kind;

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
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int i2 = this.index;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                Counter counter = (Counter) obj3;
                Function1 function1 = (Function1) obj2;
                String str = (String) obj;
                // The counter is incremented before the callback, so the first item gets 1.
                int i3 = counter.count + 1;
                counter.count = i3;
                function1.invoke(new CountedItem(str, i3, i2));
                return unit;
            case 1:
                SwitchState switchState = (SwitchState) obj3;
                SlotTable slotTable = (SlotTable) obj2;
                Scope scope = (Scope) obj;
                // Entries are pruned only for the matching group and the same table, and only when
                // the scope is mutable.
                if (switchState.group == i2 && Intrinsics.areEqual(slotTable, switchState.table) && (scope instanceof MutableScope)) {
                    // Walks the table's control words eight slots at a time, visiting only occupied slots.
                    long[] jArr = slotTable.control;
                    // The index of the last control word is jArr.length - 2.
                    int length = jArr.length - 2;
                    if (length >= 0) {
                        int i4 = 0;
                        while (true) {
                            long j = jArr[i4];
                            // A word whose eight control bytes all have the high bit set and the
                            // low bit clear is skipped whole.
                            if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                                // This is 8 for every word except the last, where it is 7 because
                                // i4 equals length.
                                int i5 = 8 - ((~(i4 - length)) >>> 31);
                                for (int i9 = 0; i9 < i5; i9++) {
                                    // A control byte below 128 marks an occupied slot.
                                    if ((j & 255) < 128) {
                                        int i10 = (i4 << 3) + i9;
                                        Object obj4 = slotTable.items[i10];
                                        // Only slots whose stored hash differs from index are
                                        // unbound and removed.
                                        boolean z = slotTable.hashes[i10] != i2;
                                        if (z) {
                                            MutableScope mutableScope = (MutableScope) scope;
                                            ItemRegistry itemRegistry = mutableScope.registry;
                                            ScopeUtils.bindEntry(itemRegistry, obj4, switchState);
                                            if (obj4 instanceof ItemEntry) {
                                                ItemEntry itemEntry = (ItemEntry) obj4;
                                                if (!itemRegistry.contains(itemEntry)) {
                                                    ScopeUtils.addEntry(mutableScope.pending, itemEntry);
                                                }
                                                ItemRegistry itemRegistry2 = switchState.parent;
                                                if (itemRegistry2 != null) {
                                                    itemRegistry2.invalidate(obj4);
                                                }
                                            }
                                        }
                                        if (z) {
                                            slotTable.remove(i10);
                                        }
                                    }
                                    j >>= 8;
                                }
                                // Only the last word visits fewer than 8 slots, so this ends the
                                // walk.
                                if (i5 != 8) {
                                    return unit;
                                }
                            }
                            if (i4 == length) {
                                return unit;
                            }
                            i4++;
                        }
                    }
                }
                return unit;
            case 2:
                LayoutState layoutState = (LayoutState) obj3;
                DrawParams drawParams = (DrawParams) obj2;
                LayoutCanvas layoutCanvas = (LayoutCanvas) obj;
                // The size is clamped to the range 0 to index and then negated; a size of 30 with
                // index 20 gives -20.
                int size = layoutState.scroll.state.size();
                if (size < 0) {
                    size = 0;
                }
                if (size > i2) {
                    size = i2;
                }
                int i12 = -size;
                boolean z2 = layoutState.reverse;
                // The offset goes on the first axis normally and on the second when reverse is
                // set.
                int i14 = z2 ? 0 : i12;
                int i13 = z2 ? i12 : 0;
                // active is true only while the offsets are applied.
                layoutCanvas.active = true;
                LayoutCanvas.applyOffsets(layoutCanvas, drawParams, i14, i13);
                layoutCanvas.active = false;
                return unit;
            default:
                Binding binding = (Binding) obj3;
                DrawParams drawParams2 = (DrawParams) obj2;
                LayoutCanvas layoutCanvas2 = (LayoutCanvas) obj;
                int i15 = binding.slot;
                ScrollController scrollController = binding.controller;
                SpanStyle spanStyle = binding.style;
                SyncTarget syncTarget = (SyncTarget) binding.source.get();
                Placeable placeable = LayoutFactory.create(layoutCanvas2, i15, spanStyle, syncTarget != null ? syncTarget.target : null, false, drawParams2.clipped);
                scrollController.place(Orientation.Vertical, placeable, i2, drawParams2.index);
                // The vertical offset is the rounded negative of the controller's size after
                // placement.
                LayoutCanvas.applyVerticalOffset(layoutCanvas2, drawParams2, 0, Math.round(-scrollController.state.size()));
                return unit;
        }
    }
}
