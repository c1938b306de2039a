/*
 * Measures a box layout in which every child gets the same constraints and the box takes the size
 * of its largest child, never less than the incoming minimums. measure treats zero, one and many
 * children separately and hands placement to PlacementBlock, SinglePlacement or MultiPlacement,
 * which also receive this policy. equals and hashCode use both fields, so policies with equal
 * alignment and flag compare equal.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class BoxMeasurePolicy implements LayoutPolicy {
    public final ArrangementKey alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(ArrangementKey arrangementKey, boolean propagateMinConstraints) {
        this.alignment = arrangementKey;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override // unnamed.LayoutPolicy
    public final ImageSpec measure(MeasuringScope scope, List list, long constraints) {
        // With no children the box takes the minimum width and height and has nothing to place.
        if (list.isEmpty()) {
            return scope.layout(PackedConstraints.minWidth(constraints), PackedConstraints.minHeight(constraints), EmptyMapping.INSTANCE, new PlacementBlock(8));
        }
        // drops the minimum constraints unless they propagate
        long childConstraints = this.propagateMinConstraints ? constraints : constraints & ~0x1fffffffcL;
        if (list.size() == 1) {
            MeasurableChild measurable = (MeasurableChild) list.get(0);
            measurable.prepare();
            PlaceableItem placeable = measurable.measure(childConstraints);
            // For example, a minWidth of 100 and a child 60 wide give a box 100 wide, while a
            // child 140 wide gives 140.
            int max = Math.max(PackedConstraints.minWidth(constraints), placeable.width);
            int max2 = Math.max(PackedConstraints.minHeight(constraints), placeable.height);
            return scope.layout(max, max2, EmptyMapping.INSTANCE, new SinglePlacement(placeable, measurable, scope, max, max2, this));
        }
        PlaceableItem[] placeables = new PlaceableItem[list.size()];
        // The counters start at the minimums, so the result is never below them even when every
        // child is smaller. The same Counter objects go to MultiPlacement, which reads the final
        // maxima.
        Counter maxWidth = new Counter();
        maxWidth.value = PackedConstraints.minWidth(constraints);
        Counter maxHeight = new Counter();
        maxHeight.value = PackedConstraints.minHeight(constraints);
        int size = ((Collection) list).size();
        int i = 0;
        // Every child is measured before any is placed. For example, widths 40, 90 and 70 with a
        // minWidth of 50 give a width of 90.
        while (i < size) {
            MeasurableChild measurable2 = (MeasurableChild) list.get(i);
            measurable2.prepare();
            PlaceableItem placeable2 = measurable2.measure(childConstraints);
            placeables[i] = placeable2;
            maxWidth.value = Math.max(maxWidth.value, placeable2.width);
            maxHeight.value = Math.max(maxHeight.value, placeable2.height);
            i++;
        }
        int width = maxWidth.value;
        int height = maxHeight.value;
        return scope.layout(width, height, EmptyMapping.INSTANCE, new MultiPlacement(placeables, list, scope, maxWidth, maxHeight, this, 0));
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoxMeasurePolicy)) {
            return false;
        }
        BoxMeasurePolicy boxMeasurePolicy = (BoxMeasurePolicy) obj;
        return this.alignment.equals(boxMeasurePolicy.alignment) && this.propagateMinConstraints == boxMeasurePolicy.propagateMinConstraints;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines both fields with the usual multiplier of 31, consistent with equals.
        return Boolean.hashCode(this.propagateMinConstraints) + (this.alignment.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "BoxMeasurePolicy(alignment=" + this.alignment + ", propagateMinConstraints=" + this.propagateMinConstraints + ')';
    }
}
