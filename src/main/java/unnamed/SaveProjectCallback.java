package unnamed;

import android.content.Context;

import com.selnora.vdrscopepro.data.local.ProjectEntity;

import java.util.List;

/**
 * The click of ProjectSettingsContent's save button (kind 0). Nothing in this build builds that
 * button, and its arguments tell nothing of what it saves, so it has no body.
 */
public final class SaveProjectCallback implements ClickCallback {
    public SaveProjectCallback(AppViewModel viewModel, MutableValue flagState, MutableValue first, MutableValue second, MutableValue third,
                               MutableValue fourth, AnnotationList annotations, Context context, ProjectEntity project, List items) {
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("ProjectSettingsContent's save button is not in this build");
    }
}
