/*
 * Storage contract behind AccountDataMeter: paired setters and getters for the token, user
 * profile, device identifiers, third-party login data, the launch count and the upgrade-member
 * dialog texts. Most getters return nullable values, but getIfThirdAccount and getEnterAppCount
 * return plain values that AccountDataMeter can pass straight through. clearAllData wipes whatever
 * the implementation keeps.
 */
package com.ralbenex.accountservices.datastore

interface IAccountDataMeter {
  fun getToken(): String?
  fun setToken(token: String?)
  fun setUserNO(userNO: String?)
  fun setUserName(userName: String?)
  fun setUserAvatar(userAvatar: String?)
  fun getUserNO(): String?
  fun getUserName(): String?
  fun getUserAvatar(): String?
  /**
   * 保存MAC地址
   */
  fun saveMacAddress(macAddress: String)
  fun getMacAddress(): String?
  /**
   * 保存&获取 android id
   */
  fun saveAndroidID(androidId: String)
  fun getAndroidID(): String?

  /**
   * 保存&获取 oaid
   */
  fun saveOaid(oaid: String)
  fun getOaid(): String?

  /**
   * 保存&获取 设备型号
   */
  fun saveDeviceModel(deviceModel: String)
  fun getDeviceModel(): String?

  fun setIfThirdAccount(isThirdLogin: Boolean)
  fun getIfThirdAccount(): Boolean

  fun setOpenID(openID: String)
  fun getOpenID(): String?

  fun setUnionID(union: String)
  fun getUnionID(): String?

  fun setThirdAccountAuthName(authName: String)
  fun getThirdAccountAuthName(): String?

  fun getMemPer(): Boolean?

  fun getEnterAppCount(): Int

  fun clearAllData();

  /**
   * 获取升级会员弹窗的title
   */
  fun getShowMemberTitle():String?
  /**
   * 获取升级会员弹窗的内容
   */
  fun getShowMemberContent():String?
  /**
   * 获取升级会员按钮的文案
   */
  fun getShowMemberBtnText():String?

  fun getShowMemberTitleResName():String?
  fun getShowMemberContentResName():String?
  fun getShowMemberBtnTextResName():String?
}
