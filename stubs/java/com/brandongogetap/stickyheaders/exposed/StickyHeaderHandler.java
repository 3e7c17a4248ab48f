// Stand-in for the stickyheaders library (not served here): an adapter that hands over its items.
package com.brandongogetap.stickyheaders.exposed;

import java.util.List;

public interface StickyHeaderHandler {
    List<?> getAdapterData();
}
