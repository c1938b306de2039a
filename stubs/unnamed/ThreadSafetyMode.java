// Stand-in for Kotlin's LazyThreadSafetyMode; only the value ConfigHolder uses.
package unnamed;

public enum ThreadSafetyMode {
    NONE
}
