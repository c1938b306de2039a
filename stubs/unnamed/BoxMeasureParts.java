// Stand-in: the Compose layout measure machinery that BoxMeasurePolicy names (measure scope,
// measurables, placeables, placement blocks). The UI stand-in shows a box as a FrameLayout and
// never calls a policy's measure, so these types carry only the members the compile needs.
package unnamed;

import java.util.List;

interface LayoutPolicy {
    ImageSpec measure(MeasuringScope scope, List list, long constraints);
}

/** A layout's alignment key (the box's content alignment). */
interface ArrangementKey {
}

interface MeasuringScope {
    ImageSpec layout(int width, int height, EmptyMapping alignmentLines, Object placement);
}

/** Constraints packed in a long: minimum width in bits 0-15, minimum height in bits 16-31. */
final class PackedConstraints {
    static int minWidth(long constraints) {
        return (int) (constraints & 0xFFFF);
    }

    static int minHeight(long constraints) {
        return (int) ((constraints >>> 16) & 0xFFFF);
    }
}

final class EmptyMapping {
    static final EmptyMapping INSTANCE = new EmptyMapping();
}

final class PlacementBlock {
    PlacementBlock(int kind) {
    }
}

final class PlaceableItem {
    int width;
    int height;
}

interface MeasurableChild {
    void prepare();

    PlaceableItem measure(long constraints);
}

final class SinglePlacement {
    SinglePlacement(PlaceableItem placeable, MeasurableChild measurable, MeasuringScope scope, int width, int height, BoxMeasurePolicy policy) {
    }
}

final class MultiPlacement {
    MultiPlacement(PlaceableItem[] placeables, List measurables, MeasuringScope scope, Counter width, Counter height, BoxMeasurePolicy policy,
            int kind) {
    }
}
