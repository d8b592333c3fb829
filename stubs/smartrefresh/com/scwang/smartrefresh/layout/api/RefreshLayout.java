package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (the library is not served here): the type
 * its listeners receive.
 */
public interface RefreshLayout {
}
