/*
 * Drives QR-code sign-in: getQrCode posts an empty body and returns a QrCodeModel, while the other
 * two calls each post a code string to update or cancel a QR code's status.
 */
package com.ralbenex.accountservices.api.v2

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.QrCodeModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ScanQrCodeLoginApi {

    /**
     * 获取二维码
     */
    @POST("/api/passport/qrCode")
    fun getQrCode(): Observable<QrCodeModel>


    /**
     * 更新二维码状态
     */
    @FormUrlEncoded
    @POST("/api/passport/qrStatus")
    fun updateQrCodeStatus(@Field("code") code: String): Observable<BaseModel>

    /**
     * 取消二维码
     */
    @FormUrlEncoded
    @POST("/api/passport/qrCancel")
    fun qrCancel(@Field("code") code: String): Observable<BaseModel>


}
