package unnamed;

import com.selnora.vdrscopepro.data.local.MediaAssetEntity;

/**
 * A media asset's detail (EntityDetailContent case 0). Nothing constructs that case yet, so there
 * is no body.
 */
public final class EntityDetailLayout {
    public static void render(MediaAssetEntity asset, pv1 onOpen, boolean highlighted, boolean current, pv1 onSecond, pv1 onThird, tx1 composer,
            int changed) {
        throw new UnsupportedOperationException("no media asset detail yet");
    }
}
