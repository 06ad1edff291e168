/*
 * A Gson type token that keeps the type List<WaterMarkBean> for deserializing watermark lists.
 */
package com.obdefen.engineeringcamera.activity

import com.obdefen.engineeringcamera.bean.WaterMarkBean
import com.google.gson.reflect.TypeToken

class WaterMarkListTypeToken : TypeToken<List<WaterMarkBean>>()
