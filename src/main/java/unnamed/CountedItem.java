package unnamed;

/** The PDF writer's progress step, counted by SwitchLambda case 0. */
public final class CountedItem extends ProgressUpdate {
    public CountedItem(String label, int done, int total) {
        super(label, done, total);
    }
}
