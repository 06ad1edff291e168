/*
 * A Gson type token for List<out String>, which Java sees as List<? extends String>.
 */
package com.obdefen.engineeringcamera.activity

import com.google.gson.reflect.TypeToken

class StringListOutTypeToken : TypeToken<List<out String>>()
