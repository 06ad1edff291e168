/*
 * Declares Retrofit endpoints that POST a prebuilt JSON RequestBody to vendor-specific upload
 * paths, each emitting one OResult through an RxJava3 Observable.
 */
package com.ralbenex.umeng.analytics.adstrack.net

import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface API {

    @POST("/api/vivoAdvUpload")
    fun vivoAdsTrack(@Body body: RequestBody): Observable<OResult>

    @POST("/api/oppoAdvUpload")
    fun oppoAdsTrack(@Body body: RequestBody): Observable<OResult>

    @POST("/api/hwAdvUpload")
    fun huaweiAdsTrack(@Body body: RequestBody): Observable<OResult>

    companion object {

        const val BASE_URL = "https://api.service.example"
    }

}
