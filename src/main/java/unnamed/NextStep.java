package unnamed;

/** A recommended next step: its kind, the action's label and the destination that action opens. */
public final class NextStep {
    public final Object type;
    public final Object label;
    public final Object destination;

    public NextStep(NextStepType type, String label, String destination) {
        this.type = type;
        this.label = label;
        this.destination = destination;
    }
}
