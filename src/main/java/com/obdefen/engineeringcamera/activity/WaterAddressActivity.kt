/*
 * Shows a Compose screen for editing an address. It has a title row with a back icon and texts
 * taken from the model. Below that, a text field is bound to the model's address state. The model
 * is created in onCreate before setContent, and the composables read it during composition, so
 * that order must hold. A top-level composable also provides an address hint text.
 */
@file:JvmMultifileClass
@file:JvmName("WaterAddressActivityKt")

package com.obdefen.engineeringcamera.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ralbenex.commonbase.base.act.BaseVBActivity
import com.obdefen.engineeringcamera.R
import com.obdefen.engineeringcamera.databinding.MyWaterAddressActivityBinding

import unnamed.WaterAddressModel

class WaterAddressActivity : BaseVBActivity<MyWaterAddressActivityBinding>() {

    /**
     * Must be assigned before TitleUI or the content block first reads it; onCreate does this just
     * before setContent.
     */
    private lateinit var model: WaterAddressModel

    @Composable
    fun TitleUI() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping the back icon closes the activity.
            Image(
                painter = painterResource(id = R.mipmap.icon_control_return),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 16.dp)
                    .padding(vertical = 6.dp)
                    .emptyClickable {
                        finish()
                    }
                    .size(24.dp),
                colorFilter = ColorFilter.tint(Color.Black)
            )
            // title and subtitle are used as string resource IDs, so the model must hold valid
            // resource IDs.
            Text(text = stringResource(id = model.title), fontSize = 18.sp)
            Text(
                text = stringResource(id = model.subtitle),
                fontSize = 16.sp,
                modifier = Modifier.padding(end = 16.dp)
            )
        }
    }

    /**
     * Left empty because the whole UI is set in onCreate through setContent.
     */
    override fun initUi() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The model is built directly rather than through a ViewModel provider, so every onCreate,
        // including one after recreation, starts with a new instance.
        model = WaterAddressModel()

        setContent {
            Column {
                TitleUI()

                // Reading through the delegate subscribes this composition to address, so each
                // change redraws the field.
                val text by model.address
                TextField(
                    value = text,
                    onValueChange = { model.address.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    label = {}
                )
            }
        }
    }
}

/**
 * Uses the material3 Text, unlike the material Text used in the rest of this file.
 */
@Composable
fun EnterAddressHintText() {
    androidx.compose.material3.Text(
        text = stringResource(R.string.enter_address_hint)
    )
}
