package com.ralbenex.accountservices.ui.bean

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.ui.R

/**
 * 账号输入数据
 *
 * @property phoneNumber 手机号
 * @property verificationInput 验证码输入
 * @property passwordInput 密码输入
 * @property isPasswordVisible 密码是否可见
 * @property passwordMode 密码模式，否则为验证码模式
 * @property isAgree 登录界面同意 用户协议和隐私政策
 * @property verificationMessage 获取验证码文字
 * @constructor Create empty Account bean
 */
class AccountInputBean {

    var phoneNumber = ObservableField("")
    var verificationInput = ObservableField("")
    var passwordInput = ObservableField("")
    var isPasswordVisible = ObservableBoolean(false)
    var passwordMode = ObservableBoolean(true)
    var isAgree: ObservableBoolean = ObservableBoolean(false)
    /**
     * The label comes from the configured context when one is set; otherwise it falls back to the
     * literal. It is resolved once, when the bean is created.
     */
    var verificationMessage = ObservableField(
        AccountConfig.getInstance().context?.getString(R.string.bgas_get_verification_code)
            ?: "获取验证码"
    )

    /**
     * Clearing the code keeps a code typed in one mode from being submitted in the other.
     */
    fun changeMode(isPasswordMode: Boolean) {
        passwordMode.set(isPasswordMode)
        verificationInput.set("")
    }

    fun onClickPasswordVisible() {
        isPasswordVisible.set(!isPasswordVisible.get())
    }

}
