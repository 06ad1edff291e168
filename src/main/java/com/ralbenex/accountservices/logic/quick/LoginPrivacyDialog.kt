package com.ralbenex.accountservices.logic.quick

import android.content.Context

/** The privacy consent asked before a platform login from a purchase (QuickLoginAct). */
internal class LoginPrivacyDialog(context: Context) : PrivacyDialog(context)
