// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** FontWeight. */
public class TextWeight {
    public static final TextWeight MEDIUM = new TextWeight(500);
    public static final TextWeight SEMI_BOLD = new TextWeight(600);

    public final int weight;

    public TextWeight(int weight) {
        this.weight = weight;
    }
}
