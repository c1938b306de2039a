/*
 * Takes four ints and returns an int.
 */
package unnamed;

public interface IntQuadFunction {
    int apply(int v, int v2, int v3, int v4);
}
