/*
 * Shows MyOrderScreen as the activity's whole Compose content when the activity is created.
 */
package com.ralbenex.accountservices.ui.mem

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class MyOrderActivity : ComponentActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent { MyOrderScreen() }
  }
}
