/*
 * Holds one place's longtute and laititude as strings, together with its province, city, adName
 * and address.
 */
package com.obdefen.engineeringcamera.bean

import androidx.annotation.Keep

@Keep
class Location(
    var longtute: String, var laititude: String, var province: String, var city: String, var adName: String,var address:String
) {
}
