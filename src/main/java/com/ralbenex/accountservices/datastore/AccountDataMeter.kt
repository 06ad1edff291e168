/*
 * Singleton facade that forwards account and device values to an IAccountDataMeter installed
 * through init. Until init runs, each getter returns null (or false or 0 for the Boolean and Int
 * ones), and each setter does nothing. Setters built with apply return this object, so they can be
 * chained, as applyUserInfoModel does. The login methods send an analytics register point for new
 * registrations, followed by a login point.
 */
package com.ralbenex.accountservices.datastore

import com.ralbenex.accountservices.moudle.UserInfoData
import com.ralbenex.accountservices.moudle.v2.LoginData
import com.ralbenex.accountservices.utils.AsLog
import com.ralbenex.analytics.AnalyticsHelp

object AccountDataMeter {
  /**
   * Null until init, and every call below skips it through a safe call while it stays null.
   */
  private var accountDataMeter: IAccountDataMeter? = null

  /**
   * Must run before any value can be stored or read, and a later call replaces the delegate.
   */
  fun init(accountDataMeter: IAccountDataMeter) {
    this.accountDataMeter = accountDataMeter
  }

  fun getToken(): String? {
    return accountDataMeter?.getToken()
  }

  /** Property form of getToken/setToken. */
  var token: String?
    @JvmName("token") get() = getToken()
    /**
     * The JvmName renames keep the property accessors from clashing on the JVM with the explicit
     * getToken and setToken functions.
     */
    @JvmName("token") set(token) {
      setToken(token)
    }

  /**
   * A first-time registration sends the register point before the login point, and otherwise only
   * the login point is sent.
   */
  fun applyLoginModel(loginObt: LoginData) {
    val userNo = loginObt.userNo
    if (loginObt.register) {
      AnalyticsHelp.beginADTrackPoint().register(userNo)
    }
    AnalyticsHelp.beginADTrackPoint().login(userNo)
  }
  /**
   * 1、如果是第一次登录，打注册点
   * 2、打登录点
   */
  fun applyLoginModelV2(loginObt: LoginData) {
    val userNo = loginObt.userNo
    if (loginObt.register) {
      AnalyticsHelp.beginADTrackPoint().register(userNo)
    }
    AnalyticsHelp.beginADTrackPoint().login(userNo)
  }

  /**
   * Returns AccountDataMeter itself through apply, so a chain such as setToken(t).setUserNO(n)
   * works.
   */
  fun setToken(token: String?) = apply {
    accountDataMeter?.setToken(token)
  }

  /** Keeps the signed-in user's number, name and avatar for the user centre. */
  fun applyUserInfoModel(userInfo: UserInfoData) {
    // Each chained setter forwards separately, and with no delegate all three are skipped.
    setUserNO(userInfo.userNo).setUserName(userInfo.userName).setUserAvatar(userInfo.userAvatar)
  }

  fun setUserNO(userNO: String?)= apply {
    accountDataMeter?.setUserNO(userNO)
  }

  fun setUserName(userName: String?)= apply {
    accountDataMeter?.setUserName(userName)
  }

  fun setUserAvatar(userAvatar: String?)= apply {
    accountDataMeter?.setUserAvatar(userAvatar)
  }

  fun saveMacAddress(macAddress: String) = apply {
    accountDataMeter?.saveMacAddress(macAddress)
  }

  val macAddress: String?
    get() = accountDataMeter?.getMacAddress()


  /**
   * 保存&获取 android id
   */
  fun saveAndroidID(androidId: String) {
    accountDataMeter?.saveAndroidID(androidId)
  }

  val androidID: String?
    get() = accountDataMeter?.getAndroidID()


  /**
   * 保存&获取 oaid
   */
  fun saveOaid(oaid: String) {
    accountDataMeter?.saveOaid(oaid)
  }

  val oaid: String?
    get() = accountDataMeter?.getOaid()


  /**
   * 保存&获取 设备型号
   */
  fun saveDeviceModel(deviceModel: String) {
    accountDataMeter?.saveDeviceModel(deviceModel)
  }

  val deviceModel: String?
    get() = accountDataMeter?.getDeviceModel()


  fun setIfThirdAccountLogin(isThirdLogin: Boolean) {
    accountDataMeter?.setIfThirdAccount(isThirdLogin)

  }

  fun getIfThirdAccount(): Boolean {
    // Falls back to false when no delegate is installed.
    return accountDataMeter?.getIfThirdAccount() ?: false
  }

  fun setOpenID(openID: String) {
    accountDataMeter?.setOpenID(openID)

  }

  var openID: String?
    get() = accountDataMeter?.getOpenID()
    /**
     * Renamed because a default setter would share the JVM signature of setOpenID, since String
     * and String? compile to the same type.
     */
    @JvmName("openID")
    set(id) {
      // A null assignment is ignored rather than stored, so this setter cannot clear the stored
      // openID.
      id?.let { setOpenID(it) }
    }

  fun setUnionID(unionID: String) {
    accountDataMeter?.setUnionID(unionID)
  }

  val unionID: String?
    get() = accountDataMeter?.getUnionID()

  fun setThirdAccountAuthName(name: String) {
    accountDataMeter?.setThirdAccountAuthName(name)
  }

  var thirdAccountAuthName: String?
    get() = accountDataMeter?.getThirdAccountAuthName()
    @JvmName("thirdAccountAuthName")
    set(name) {
      // As with openID, null is dropped, and a non-null name goes through setThirdAccountAuthName.
      name?.let { setThirdAccountAuthName(it) }
    }

  fun getUserNO(): String? {
    return accountDataMeter?.getUserNO()
  }

  val userNO: String?
    @JvmName("userNO") get() = getUserNO()

  val userName: String?
    get() = accountDataMeter?.getUserName()

  fun getUserAvatar(): String? {
    return accountDataMeter?.getUserAvatar()
  }

  /**
   * Null means either that no delegate is installed or that the delegate returned null, and
   * callers cannot tell these apart.
   */
  fun getMemPer(): Boolean? {
    return accountDataMeter?.getMemPer()
  }

  fun getEnterAppCount(): Int {
    // Returns 0 when no delegate is installed.
    return accountDataMeter?.getEnterAppCount() ?: 0
  }

  val enterAppCount: Int
    @JvmName("enterAppCount") get() = getEnterAppCount()

  @JvmStatic
  fun clearAllData() {
    // Logging happens before delegating, so the call is recorded even when there is no delegate.
    AsLog.logue(20, "AccountDataMeter", "clearAllData")
    accountDataMeter?.clearAllData()
  }

  val showMemberTitleResName: String?
    get() = accountDataMeter?.getShowMemberTitleResName()

  val showMemberContentResName: String?
    get() = accountDataMeter?.getShowMemberContentResName()

  val showMemberBtnTextResName: String?
    get() = accountDataMeter?.getShowMemberBtnTextResName()

  val showMemberTitle: String?
    get() = accountDataMeter?.getShowMemberTitle()

  val showMemberContent: String?
    get() = accountDataMeter?.getShowMemberContent()

  val showMemBtnText: String?
    get() = accountDataMeter?.getShowMemberBtnText()
}
