// Stand-in for a value SyncToggleHandler hands on, and for the sticky item SwitchLambda case 3 reads (target).
package unnamed;

public class SyncTarget {
    public Object target;
}
