package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** A list of records handed to an export (the project's findings, its reports). */
public class AnnotationList extends ArrayList<Object> {
    public AnnotationList(Collection<?> items) {
        super(items);
    }
}
