package com.obdefen.engineeringcamera.activity

import com.google.gson.reflect.TypeToken as g46

/**
 * Concrete subclass keeps List<String> in its generic superclass, readable by reflection.
 */
class OnCreateTypeToken : g46<List<String>>()
