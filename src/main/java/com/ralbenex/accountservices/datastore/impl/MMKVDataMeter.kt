/*
 * Stores the signed-in user's data, third-party login ids, device ids and membership prompt texts
 * in one MMKV instance, each under a fixed key. Every construction raises a start counter by one.
 * Getters read straight from MMKV, so strings that were never written come back null and the
 * third-account flag comes back false. clearAllData removes the user, login and membership keys
 * but leaves the device ids and the counter.
 */
package com.ralbenex.accountservices.datastore.impl

import com.ralbenex.accountservices.datastore.IAccountDataMeter
import com.tencent.mmkv.MMKV

/**
 * The account data kept in MMKV. Each instance counts one app start (it is made once, when the
 * module starts). clearAllData drops what belongs to the signed-in user and keeps the device's ids
 * and the start count.
 */
class MMKVDataMeter : IAccountDataMeter {
    /**
     * MMKV must already be initialized when this runs. Every instance shares the store named
     * account_data.
     */
    private val mmkv: MMKV = MMKV.mmkvWithID("account_data")

    init {
        // decodeInt yields 0 for a missing key, so the first construction stores 1 and each later
        // one adds 1.
        mmkv.encode(ENTER_APP_COUNT, mmkv.decodeInt(ENTER_APP_COUNT) + 1)
    }

    override fun getToken(): String? = mmkv.decodeString(TOKEN)
    override fun setToken(token: String?) { mmkv.encode(TOKEN, token) }
    override fun setUserNO(userNO: String?) { mmkv.encode(USER_NO, userNO) }
    override fun setUserName(userName: String?) { mmkv.encode(USER_NAME, userName) }
    override fun setUserAvatar(userAvatar: String?) { mmkv.encode(USER_AVATAR, userAvatar) }
    override fun getUserNO(): String? = mmkv.decodeString(USER_NO)
    override fun getUserName(): String? = mmkv.decodeString(USER_NAME)
    override fun getUserAvatar(): String? = mmkv.decodeString(USER_AVATAR)
    override fun saveMacAddress(macAddress: String) { mmkv.encode("mac_address", macAddress) }
    override fun getMacAddress(): String? = mmkv.decodeString("mac_address")
    override fun saveAndroidID(androidId: String) { mmkv.encode("android_id", androidId) }
    override fun getAndroidID(): String? = mmkv.decodeString("android_id")
    override fun saveOaid(oaid: String) { mmkv.encode("oaid", oaid) }
    override fun getOaid(): String? = mmkv.decodeString("oaid")
    override fun saveDeviceModel(deviceModel: String) { mmkv.encode("device_model", deviceModel) }
    override fun getDeviceModel(): String? = mmkv.decodeString("device_model")
    override fun setIfThirdAccount(isThirdLogin: Boolean) { mmkv.encode(THIRD_ACCOUNT, isThirdLogin) }
    /**
     * An unset flag reads as false.
     */
    override fun getIfThirdAccount(): Boolean = mmkv.decodeBool(THIRD_ACCOUNT)
    override fun setOpenID(openID: String) { mmkv.encode(OPEN_ID, openID) }
    override fun getOpenID(): String? = mmkv.decodeString(OPEN_ID)
    override fun setUnionID(union: String) { mmkv.encode(UNION_ID, union) }
    override fun getUnionID(): String? = mmkv.decodeString(UNION_ID)
    override fun setThirdAccountAuthName(authName: String) { mmkv.encode(AUTH_NAME, authName) }
    override fun getThirdAccountAuthName(): String? = mmkv.decodeString(AUTH_NAME)
    /**
     * containsKey tells a never-stored value (null) from a stored false, which decodeBool alone
     * would merge.
     */
    override fun getMemPer(): Boolean? = if (mmkv.containsKey(MEM_PER)) mmkv.decodeBool(MEM_PER) else null
    override fun getEnterAppCount(): Int = mmkv.decodeInt(ENTER_APP_COUNT)
    override fun getShowMemberTitle(): String? = mmkv.decodeString(SHOW_MEMBER_TITLE)
    override fun getShowMemberContent(): String? = mmkv.decodeString(SHOW_MEMBER_CONTENT)
    override fun getShowMemberBtnText(): String? = mmkv.decodeString(SHOW_MEMBER_BTN_TEXT)
    /**
     * Each resource-name key is its text key with _res_name appended, e.g.
     * show_member_title_res_name.
     */
    override fun getShowMemberTitleResName(): String? = mmkv.decodeString("$SHOW_MEMBER_TITLE$RES_NAME")
    override fun getShowMemberContentResName(): String? = mmkv.decodeString("$SHOW_MEMBER_CONTENT$RES_NAME")
    override fun getShowMemberBtnTextResName(): String? = mmkv.decodeString("$SHOW_MEMBER_BTN_TEXT$RES_NAME")

    /**
     * Only the listed keys go. Token, user, third-party and membership data are cleared, while
     * mac_address, android_id, oaid, device_model and enter_app_count stay.
     */
    override fun clearAllData() {
        mmkv.removeValuesForKeys(
            arrayOf(
                TOKEN, USER_NO, USER_NAME, USER_AVATAR, THIRD_ACCOUNT, OPEN_ID, UNION_ID, AUTH_NAME, MEM_PER,
                SHOW_MEMBER_TITLE, SHOW_MEMBER_CONTENT, SHOW_MEMBER_BTN_TEXT, "$SHOW_MEMBER_TITLE$RES_NAME",
                "$SHOW_MEMBER_CONTENT$RES_NAME", "$SHOW_MEMBER_BTN_TEXT$RES_NAME"
            )
        )
    }

    /**
     * Renaming a key leaves values stored under the old name unreadable through this class.
     */
    private companion object {
        const val ENTER_APP_COUNT = "enter_app_count"
        const val TOKEN = "token"
        const val USER_NO = "user_no"
        const val USER_NAME = "user_name"
        const val USER_AVATAR = "user_avatar"
        const val THIRD_ACCOUNT = "third_account"
        const val OPEN_ID = "open_id"
        const val UNION_ID = "union_id"
        const val AUTH_NAME = "third_auth_name"
        const val MEM_PER = "mem_per"
        const val SHOW_MEMBER_TITLE = "show_member_title"
        const val SHOW_MEMBER_CONTENT = "show_member_content"
        const val SHOW_MEMBER_BTN_TEXT = "show_member_btn_text"
        const val RES_NAME = "_res_name"
    }
}
