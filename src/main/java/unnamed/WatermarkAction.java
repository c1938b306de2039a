package unnamed;

/** The watermark button (case 0): turns the watermark on or off; its text field shows while it is on. */
public final class WatermarkAction implements pv1 {
    public final i33 watermark;
    public final i33 tool;
    public final int caseIndex;

    public WatermarkAction(i33 watermark, i33 tool, int caseIndex) {
        this.watermark = watermark;
        this.tool = tool;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        watermark.setValue(!(Boolean) watermark.getValue());
        return UnitValue.INSTANCE;
    }
}
