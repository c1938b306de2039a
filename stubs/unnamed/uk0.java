// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** List.plus under its R8 name. */
public final class uk0 {
    public static java.util.List<Object> K(java.util.List<?> first, java.util.List<?> second) {
        java.util.ArrayList<Object> all = new java.util.ArrayList<>(first);
        all.addAll(second);
        return all;
    }
}
