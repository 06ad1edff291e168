/*
 * A Kotlin no-argument function whose behaviour depends on selector. For 0 or 1 it casts target to
 * Function0 and returns that function's result. For any other value it casts target to a
 * ComponentActivity, shows the bgas_please_login toast and returns Unit.
 */
package com.ralbenex.accountservices.logic;

import androidx.activity.ComponentActivity;
import com.ralbenex.accountservices.R;
import com.ralbenex.commonbase.utils.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginInterceptDispatcher implements Function0 {
    public final int selector;
    public final Object target;

    /**
     * The constructor does not check that obj fits selector; a mismatch surfaces as a
     * ClassCastException in invoke.
     */
    public LoginInterceptDispatcher(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ((Function0) obj).invoke();
            case 1:
                return ((Function0) obj).invoke();
            default:
                ToastUtils.showToast((ComponentActivity) obj, R.string.bgas_please_login, 0);
                return Unit.INSTANCE;
        }
    }
}
