/* Stand-in for the Baidu map SDK (com.baidu.mapapi): the stand-in's update is the new status itself. */
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatus newMapStatus(MapStatus status) {
        return status;
    }
}
