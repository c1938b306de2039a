// Stand-in for a default mapper object; ConfigHolder only stores it.
package unnamed;

public final class DefaultMapper {
    public static final DefaultMapper INSTANCE = new DefaultMapper();
}
