// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** ContentScale values. */
public final class ContentScales {
    public static final Object crop = "Crop";
}
