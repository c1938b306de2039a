package unnamed;

import android.content.Context;

import com.selnora.vdrscopepro.data.local.MediaAssetEntity;

import java.io.File;

import kotlin.Unit;

/** An evidence item's share button: the menu closes and the file is offered to other apps as its own type. */
public final class ShareMediaAction implements ClickCallback {
    public final Context context;
    public final MediaAssetEntity entity;
    public final MutableStateCell menu;
    public final MutableStateCell first;
    public final MutableStateCell second;

    public ShareMediaAction(Context context, MediaAssetEntity entity, MutableStateCell menu, MutableStateCell first, MutableStateCell second) {
        this.context = context;
        this.entity = entity;
        this.menu = menu;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        menu.setValue(false);
        ShareHelper.shareFile(context, new File(entity.getFilePath()), entity.getMimeType(), "Share evidence");
        return Unit.INSTANCE;
    }
}
