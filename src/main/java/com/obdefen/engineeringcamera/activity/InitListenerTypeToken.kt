/*
 * A Gson type token that keeps the generic type List<String> for deserializing JSON arrays.
 */
package com.obdefen.engineeringcamera.activity

import com.google.gson.reflect.TypeToken

class InitListenerTypeToken : TypeToken<List<String>>()
