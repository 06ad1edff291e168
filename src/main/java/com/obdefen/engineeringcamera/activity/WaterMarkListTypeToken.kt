package com.obdefen.engineeringcamera.activity

import com.obdefen.engineeringcamera.bean.WaterMarkBean
import com.google.gson.reflect.TypeToken as g46

/**
 * Concrete subclass keeps List<WaterMarkBean> as its superclass type argument for reflection.
 */
class WaterMarkListTypeToken : g46<List<WaterMarkBean>>()
