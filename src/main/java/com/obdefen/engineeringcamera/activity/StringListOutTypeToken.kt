package com.obdefen.engineeringcamera.activity

import unnamed.g46

/**
 * Keeps the out-projected List<out String> as the recorded type argument.
 */
class StringListOutTypeToken : g46<List<out String>>()
