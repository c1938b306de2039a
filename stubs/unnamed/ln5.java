// Stand-in for protobuf-lite's message builder under its R8 name: it starts from a default instance.
package unnamed;

public final class ln5 {
    public final o26 defaultInstance;

    public ln5(o26 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
