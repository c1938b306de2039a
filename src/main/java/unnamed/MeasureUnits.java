package unnamed;

import java.util.List;

/** The measure tool's unit chips: the units UnitConverter knows, smallest first. */
public final class MeasureUnits {
    private static final List<String> LABELS = List.of("mm", "cm", "m", "in", "ft");

    public static List<String> labels() {
        return LABELS;
    }
}
