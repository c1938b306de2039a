// Stand-in for protobuf-lite's raw message info (schema string and field objects) under its R8 name.
package unnamed;

public final class n36 {
    public final o26 defaultInstance;
    public final String info;
    public final Object[] objects;

    public n36(o26 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
