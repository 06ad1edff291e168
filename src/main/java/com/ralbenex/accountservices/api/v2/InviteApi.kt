/*
 * Looks up an invite code, redeems a given code, and lists invited users. Only the redeem call
 * sends a form body; the other two are POSTs with an empty body.
 */
package com.ralbenex.accountservices.api.v2

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.InviteCodeModel
import com.ralbenex.accountservices.moudle.v2.InviteListModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The leading slash on each path makes it replace any path already set in the Retrofit base URL.
 */
interface InviteApi {
    /**
     * 查找邀请码
     */
    @POST("/api/invitation/findCode")
    fun findCode(): Observable<InviteCodeModel>


    /**
     * 使用邀请码
     */
    @FormUrlEncoded
    @POST("/api/invitation/invitation")
    fun invitation(@Field("code") code: String): Observable<BaseModel>

    /**
     * 查找邀请列表
     */
    @POST("/api/invitation/findInvitationUsers")
    fun findInvitationUsers(): Observable<InviteListModel>

}
