package com.obdefen.engineeringcamera.activity

import com.google.gson.reflect.TypeToken as g46

/**
 * Keeps the out-projected List<out String> as the recorded type argument.
 */
class StringListOutTypeToken : g46<List<out String>>()
