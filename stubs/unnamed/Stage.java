// Stand-in for what a Builder builds; no members are called.
package unnamed;

public abstract class Stage {
}
