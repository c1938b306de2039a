/*
 * Static list helpers with Kotlin-like behaviour, taking raw lists and iterables so that callers
 * can pass any element type.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

/** Kotlin collection helpers: joinToString with its defaults (the mask says which arguments were left out), firstOrNull, last, drop, average. */
public final class CollectionUtilsKt {
    private CollectionUtilsKt() {
    }

    public static Object firstOrNull(List items) {
        // Gives null for an empty list, unlike last, which throws.
        return items.isEmpty() ? null : items.get(0);
    }

    public static Object last(List items) {
        return kotlin.collections.CollectionsKt.last(items);
    }

    public static List drop(Iterable items, int count) {
        return kotlin.collections.CollectionsKt.drop(items, count);
    }

    /**
     * Returns target, so the filled collection can be used directly.
     */
    public static Collection addAllTo(Iterable items, Collection target) {
        for (Object item : items) {
            target.add(item);
        }
        return target;
    }

    public static double average(Iterable items) {
        double sum = 0.0;
        int count = 0;
        for (Object item : items) {
            // Each item must be a Number. An empty input gives NaN, so a caller cannot tell it
            // apart from a NaN sum.
            sum += ((Number) item).doubleValue();
            count++;
        }
        return count == 0 ? Double.NaN : sum / count;
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int mask) {
        // A null prefix or postfix counts as empty. Items are appended through their toString, and
        // a null item appears as "null".
        StringBuilder text = new StringBuilder(prefix == null ? "" : prefix);
        boolean first = true;
        for (Object item : items) {
            // The separator goes only between items. For example, [1, 2, 3] with ", ", "[" and "]"
            // gives "[1, 2, 3]", and an empty list gives "[]".
            if (!first) {
                text.append(separator);
            }
            text.append(item);
            first = false;
        }
        return text.append(postfix == null ? "" : postfix).toString();
    }

    /** joinToString whose transform (a Function1, or null) maps each item first. */
    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int mask) {
        java.util.ArrayList<Object> mapped = new java.util.ArrayList<>();
        for (Object item : items) {
            // With a null transform the items are joined as they are. A transform of x -> x * 2
            // over [1, 2] with "," gives "2,4".
            mapped.add(transform == null ? item : ((kotlin.jvm.functions.Function1) transform).invoke(item));
        }
        return joinToString(mapped, separator, prefix, postfix, null, mask);
    }

    /** chunked(2): the items in pairs, the last alone when the count is odd. */
    public static java.util.ArrayList inPairs(java.util.List items) {
        java.util.ArrayList<java.util.List> rows = new java.util.ArrayList<>();
        for (int i = 0; i < items.size(); i += 2) {
            // Each pair is a copy of the sublist, so the rows stay valid if items changes later.
            // For example, [a, b, c] gives [[a, b], [c]].
            rows.add(new java.util.ArrayList<>(items.subList(i, Math.min(i + 2, items.size()))));
        }
        return rows;
    }

    /** maxOf over a non-empty list of floats. */
    public static float maxOf(java.util.List<Float> values) {
        // An empty list throws here. A NaN value makes the result NaN, because Math.max returns
        // NaN.
        float largest = values.get(0);
        for (Float value : values) {
            largest = Math.max(largest, value);
        }
        return largest;
    }
}
