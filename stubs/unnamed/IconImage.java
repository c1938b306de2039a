// Stand-in for a cached icon image; IconHolder only holds one.
package unnamed;

public class IconImage {
}
