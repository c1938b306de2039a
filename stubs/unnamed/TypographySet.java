// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The typography styles the route forms read. */
public class TypographySet {
    public final TextStyle sectionTitleStyle = new TextStyle(16f, TextWeight.MEDIUM);
    public final TextStyle title = sectionTitleStyle;
    public final TextStyle small = new TextStyle(12f, new TextWeight(400));
}
