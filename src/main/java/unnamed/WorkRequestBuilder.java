package unnamed;

/** A work request builder: the request's WorkSpec is open to changes until build(). */
public abstract class WorkRequestBuilder {
    public Object workSpec;

    public abstract Object build();
}
