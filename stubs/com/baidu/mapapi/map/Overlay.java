/* Stand-in for the Baidu map SDK (com.baidu.mapapi): a shape on a BaiduMap. */
package com.baidu.mapapi.map;

public abstract class Overlay {
    final BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }
}
