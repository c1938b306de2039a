// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The Material typography scale (the styles the code reads). */
public final class Typography {
    public final TextStyle titleLarge = new TextStyle(22f, new TextWeight(400));
    public final TextStyle bodyMedium = new TextStyle(14f, new TextWeight(400));
    public final TextStyle bodySmall = new TextStyle(12f, new TextWeight(400));
    public final TextStyle labelLarge = new TextStyle(14f, TextWeight.MEDIUM);
}
