/*
 * When invoked, runs one of four tracking calls on CreateAddressActivity's back or confirm click
 * listeners, chosen by the index fixed at construction.
 */
package com.obdefen.engineeringcamera.activity;

import kotlin.jvm.functions.Function0;

public final class CreateAddressInvoker implements Function0 {

    public final int index;

    public CreateAddressInvoker(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        // 0 gives returnNonMemberTrack, 1 returnMemberTrack, 2 confirmNonMemberTrack, and any
        // other value confirmMemberTrack.
        return i != 0 ? i != 1 ? i != 2 ? CreateAddressActivity.ConfirmClickListener.confirmMemberTrack() : CreateAddressActivity.ConfirmClickListener.confirmNonMemberTrack() : CreateAddressActivity.BackClickListener.returnMemberTrack() : CreateAddressActivity.BackClickListener.returnNonMemberTrack();
    }
}
