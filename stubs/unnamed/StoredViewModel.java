// Stand-in for a view model kept in a ViewModelStore; only the member it calls (b, clear).
package unnamed;

public class StoredViewModel {
    public boolean cleared;

    public void b() {
        cleared = true;
    }
}
