package unnamed;

import com.selnora.vdrscopepro.data.local.SiteEntity;

/**
 * A site card's action (EntityDetailContent case 1): hands the card's site to the callback it was
 * made with. Case 0 is the card's main action (activate the site), case 1 its owner action (edit
 * the site), offered only to the site's creator or for local sites without one.
 */
public final class SiteCallback implements pv1 {
    public final rv1 callback;
    public final SiteEntity site;
    public final int caseIndex;

    public SiteCallback(rv1 callback, SiteEntity site, int caseIndex) {
        this.callback = callback;
        this.site = site;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        switch (caseIndex) {
            case 0:
                // Activate the site.
                callback.invoke(site);
                break;
            default:
                // Edit the site.
                callback.invoke(site);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
