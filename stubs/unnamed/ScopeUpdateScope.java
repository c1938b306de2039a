// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The scope endRestartGroup hands back: block is what recomposes it. */
public final class ScopeUpdateScope extends RestartScope {
    public Object block;
}
