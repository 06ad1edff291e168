package com.obdefen.engineeringcamera.bean

import androidx.annotation.Keep as DataModel

/**
 * Coordinates are kept as strings, like the other fields.
 */
@DataModel
class Location(
    var longtute: String, var laititude: String, var province: String, var city: String, var adName: String,var address:String
) {
}
