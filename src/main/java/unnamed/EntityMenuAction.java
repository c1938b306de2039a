/*
 * Holds what a report-card click needs; each click passes these four values to a new ActionRunner,
 * runs it, and returns Unit.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.selnora.vdrscopepro.data.local.MediaAssetEntity;

import kotlin.Unit;

/** An evidence item's report-card button: ActionRunner case 10 makes and shares a one-item report. */
public final class EntityMenuAction implements ClickCallback {
    public final AppViewModel viewModel;
    public final MutableStateCell menu;
    public final Context context;
    public final MediaAssetEntity entity;

    public EntityMenuAction(AppViewModel viewModel, MutableStateCell menu, Context context, MediaAssetEntity entity) {
        this.viewModel = viewModel;
        this.menu = menu;
        this.context = context;
        this.entity = entity;
    }

    @Override
    public Object invoke() {
        // A fresh runner is built on every click, so nothing carries over from one click to the
        // next through this object.
        new ActionRunner(viewModel, (MutableState) menu, context, entity).invoke();
        return Unit.INSTANCE;
    }
}
