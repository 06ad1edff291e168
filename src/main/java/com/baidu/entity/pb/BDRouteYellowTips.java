/*
 * An element of BDYellowTipsList's repeated field 1. No code reads or sets its fields:
 * BDYellowTipsList only creates it, checks isInitialized and hands it to the streams, so it
 * declares none. Parsing skips every field it meets, and it writes nothing.
 */
package com.baidu.entity.pb;

public final class BDRouteYellowTips extends FieldlessMessage {
    /**
     * BDYellowTipsList checks every element; with no required fields this always holds.
     */
    public final boolean isInitialized() {
        return true;
    }
}
