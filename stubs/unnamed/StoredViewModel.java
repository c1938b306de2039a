// Stand-in for a view model kept in a ViewModelStore; only the member it calls.
package unnamed;

public class StoredViewModel {
    public boolean cleared;

    public void clear() {
        cleared = true;
    }
}
