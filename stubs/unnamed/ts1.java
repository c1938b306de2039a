// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** FontWeight under its R8 name: B Medium, D SemiBold. */
public interface ts1 {
    ts1 B = TextWeight.MEDIUM;
    ts1 D = TextWeight.SEMI_BOLD;
}
