package com.ralbenex.accountservices.logic

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.ralbenex.accountservices.AccountConfig
import unnamed.AccountAssertions

class BindMobile {

    companion object{
        @SuppressLint("StaticFieldLeak")
        private var instance: BindMobile? = null
        @JvmStatic
        fun getInstance(): BindMobile {
            if (instance == null) {
                synchronized(BindMobile::class.java) {
                    if (instance == null) {
                        instance = BindMobile()
                    }
                }
            }
            return instance!!
        }
    }

    fun getStartBindMobileIntent(context: Context, isBindAndLogin: Boolean): Intent? {
        val bindPhoneActivity = AccountConfig.getInstance().loginConfig.bindPhoneActivity
        return if (bindPhoneActivity != null) {
            Intent(context, bindPhoneActivity)
                .putExtra("isBindAndLogin", isBindAndLogin)
        } else {
            AccountAssertions.fail("BindPhoneActivity is null, please set BindPhoneActivity first ")
            null
        }
    }

}
