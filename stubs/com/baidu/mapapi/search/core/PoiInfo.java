/* Stand-in for the Baidu search SDK (com.baidu.mapapi.search): a place of interest. */
package com.baidu.mapapi.search.core;

public class PoiInfo {
}
