// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A restart scope under its R8 name: d is the block that recomposes it. */
public final class sw3 extends RestartScope {
    public Object d;
}
