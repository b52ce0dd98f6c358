/*
 * Holds the shared empty list that stands in for a missing list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyListHolder {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyListHolder() {
    }
}
