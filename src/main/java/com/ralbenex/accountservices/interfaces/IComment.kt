/*
 * Declares one suspending action, toReview, which takes an Activity and returns a Boolean.
 */
package com.ralbenex.accountservices.interfaces

import android.app.Activity

interface IComment {

    suspend fun toReview(activity: Activity) : Boolean

}
