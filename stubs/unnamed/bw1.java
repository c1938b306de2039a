// Stand-in for kotlin.Function under the names the code uses.
package unnamed;

/** The common type of the function types pv1 and rv1. */
public interface bw1 {
}
