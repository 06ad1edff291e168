/*
 * An element of BlockUnitMessage's repeated field 1. No code reads or sets its fields:
 * BlockUnitMessage only creates it and hands it to the streams, so it declares none. Parsing skips
 * every field it meets, and it writes nothing.
 */
package com.baidu.entity.pb;

public final class GeoLayerMessage extends FieldlessMessage {
}
