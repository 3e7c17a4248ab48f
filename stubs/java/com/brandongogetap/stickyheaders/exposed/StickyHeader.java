// Stand-in for the stickyheaders library (not served here): marks a list item as a header.
package com.brandongogetap.stickyheaders.exposed;

public interface StickyHeader {
}
