// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/**
 * The Material typography scale (the styles the code reads). The one-letter fields are the R8 names
 * of the styles: i titleSmall, l bodySmall, o labelSmall.
 */
public final class Typography extends TypographySet {
    public final TextStyle titleLarge = new TextStyle(22f, new TextWeight(400));
    public final TextStyle bodyMedium = new TextStyle(14f, new TextWeight(400));
    public final TextStyle bodySmall = new TextStyle(12f, new TextWeight(400));
    public final TextStyle labelLarge = new TextStyle(14f, TextWeight.MEDIUM);
    public final TextStyle labelSmall = new TextStyle(11f, TextWeight.MEDIUM);
    public final TextStyle i = new TextStyle(14f, TextWeight.MEDIUM);
    public final TextStyle l = bodySmall;
    public final TextStyle o = labelSmall;
    public final TextStyleHolder titleStyle = i;
    public final TextStyleHolder captionStyle = bodySmall;
    public final TextStyleHolder sectionStyle = labelLarge;
    public final TextStyleHolder labelStyle = labelLarge;
}
