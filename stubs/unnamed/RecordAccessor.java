// Stand-in for a registered type's factory; only the constructor RegisteredRecordConverter calls.
package unnamed;

public class RecordAccessor {
    /** The merged case. */
    public final int kind;

    public RecordAccessor(int kind) {
        this.kind = kind;
    }
}
