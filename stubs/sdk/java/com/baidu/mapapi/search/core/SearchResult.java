// Stand-in for the Baidu map SDK (outside SDK, not served by a registry).
package com.baidu.mapapi.search.core;

/** Base of all search results; error tells whether anything was found. */
public class SearchResult {
    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }
}
