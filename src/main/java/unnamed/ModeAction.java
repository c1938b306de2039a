package unnamed;

import java.util.List;

/**
 * The transform bar's reset (case 21): the corners go back to where the tool starts them, inset by
 * 0.1 for perspective and the whole image for crop.
 */
public final class ModeAction implements pv1 {
    public final int caseIndex;
    public final TransformMode mode;
    public final i33 points;

    public ModeAction(int caseIndex, TransformMode mode, i33 points) {
        this.caseIndex = caseIndex;
        this.mode = mode;
        this.points = points;
    }

    @Override
    public Object invoke() {
        float inset = mode == TransformMode.PERSPECTIVE ? 0.1F : 0.0F;
        float far = 1.0F - inset;
        points.setValue(List.of(PackedCoords.of(inset, inset), PackedCoords.of(far, inset), PackedCoords.of(far, far),
                PackedCoords.of(inset, far)));
        return UnitValue.INSTANCE;
    }
}
