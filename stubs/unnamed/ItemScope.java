// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** LazyItemScope: the receiver of a lazy list item. */
public interface ItemScope {
}
