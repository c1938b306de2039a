// Stand-in for the Tasks executors; only the member ConfigHolder uses.
package unnamed;

public final class ExecutorHolder {
    public static final ImmediateExecutor IMMEDIATE = new ImmediateExecutor();
}
