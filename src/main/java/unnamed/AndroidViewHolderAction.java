/*
 * Runs one of six actions on the same ViewHolderHost each time invoke is called, chosen by the
 * kind fixed at construction. Kinds 3 and 4 and the default pass the holder's C0 view to the
 * release, reset or update block. Kind 2 returns a SparseArray of saved hierarchy state, while
 * every other kind returns Unit.a.
 */
package unnamed;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

public final class AndroidViewHolderAction extends LambdaBase implements ClickCallback {
    public final int kind;
    public final ViewHolderHost holder;

    public AndroidViewHolderAction(
            ViewHolderHost holder,
            int kind
    ) {
        super(0);

        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 to 4, negatives included, falls to the default branch and runs the
        // update block.
        switch (this.kind) {
            case 0:
                this.holder.getLayoutNode().C();
                return Unit.a;
            case 1:
                ViewHolderHost host = this.holder;
                // All three checks must pass: host.C, attachment to a window, and the view's
                // parent being this host itself. If any fails, nothing is applied and Unit.a is
                // still returned.
                if (host.C && host.isAttachedToWindow()) {
                    if (host.getView().getParent() == host) {
                        SnapshotOwner holderOwner = ViewHolderSupport.j(host);
                        ComposerModifier applyModifier = ComposerModifier.K;
                        ClickCallback updateCallback = host.getUpdate();
                        holderOwner.a.d(
                                host,
                                applyModifier,
                                updateCallback
                        );
                    }
                }
                return Unit.a;
            case 2:
                // This is the only kind whose result is not Unit: it hands back the filled
                // SparseArray, so callers of kind 2 receive the saved view state.
                SparseArray<Parcelable> container = new SparseArray<>();
                holder.C0.saveHierarchyState(container);
                return container;
            case 3:
                View view = this.holder.C0;
                ComposableContent composableContent = holder.getReleaseBlock();
                composableContent.g(view);
                // The release block receives the view before ViewHolderHost.n runs on the holder.
                ViewHolderHost.n(this.holder);
                return Unit.a;
            case 4:
                View view2 = this.holder.C0;
                ComposableContent composableContent2 = holder.getResetBlock();
                composableContent2.g(view2);
                return Unit.a;
            default:
                View view3 = this.holder.C0;
                ComposableContent composableContent3 = holder.getUpdateBlock();
                composableContent3.g(view3);
                return Unit.a;
        }
    }
}
