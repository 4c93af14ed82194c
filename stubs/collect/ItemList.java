// Stand-in for Guava's ImmutableList: written for this project.
package collect;

import java.util.Collections;
import java.util.List;

public final class ItemList {
    public static <E> List<E> of(E element) {
        return Collections.singletonList(element);
    }
}
