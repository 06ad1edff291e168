/*
 * A suspend wrapper that passes the activity to CommentKit.openAppMarket.
 */
package com.obdefen.engineeringcamera.activity

import com.ralbenex.accountservices.CommentKit

suspend fun openAppMarketRoutine(activity: CameraActivity) {
    CommentKit.openAppMarket(activity)
}
