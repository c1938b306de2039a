package unnamed;

/** A row of Deleted items: a trashed project, site or evidence item with its restore and permanent-delete actions. */
public final class TrashedItem {
    public final String id;
    public final String name;
    public final String kind;
    public final Long trashedAt;
    public final String thumbnailPath;
    public final pv1 restore;
    public final pv1 purge;

    public TrashedItem(String id, String name, String kind, Long trashedAt, String thumbnailPath, pv1 restore, pv1 purge) {
        this.id = id;
        this.name = name;
        this.kind = kind;
        this.trashedAt = trashedAt;
        this.thumbnailPath = thumbnailPath;
        this.restore = restore;
        this.purge = purge;
    }
}
