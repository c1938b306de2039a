// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Material typography: h the title style. */
public final class TypographyScale {
    public final TextStyle h = new TextStyle(16f, TextWeight.MEDIUM);
}
