package com.obdefen.engineeringcamera.testing;

import android.content.Context;

import com.ralbenex.accountservices.JniLib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Test-only: the membership bridge answers "member". Use with
 * {@code @Config(instrumentedPackages = "com.ralbenex.accountservices.JniLib", shadows = PaidMember.class)}.
 */
@Implements(JniLib.class)
public class PaidMember {
    @Implementation
    protected static void m(Context context, Function0<Unit> noVipFun, Function0<Unit> vipFun) {
        if (vipFun != null) vipFun.invoke();
    }
}
