package com.obdefen.engineeringcamera.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import com.obdefen.engineeringcamera.activity.MyWaterTimeActivity
import com.obdefen.engineeringcamera.databinding.DialogTimePickerBinding
import java.time.LocalTime
import unnamed.KeyValueStore

/**
 * Picks the hour and minute shown on the watermark. It starts at the time picked last, or at the
 * current time; OK stores the pick ("hour", "min" and "myTime" = true, which MyWaterTimeActivity
 * reads) and shows it in the activity's time view.
 */
@RequiresApi(Build.VERSION_CODES.O)
class MyTimePickerDialog(activity: MyWaterTimeActivity) : Dialog(activity) {

    private lateinit var binding: DialogTimePickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTimePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val mmkv = KeyValueStore.mmkv
        val now = LocalTime.now()
        val custom = mmkv.decodeBool("myTime", false)
        binding.npHour.minValue = 0
        binding.npHour.maxValue = 23
        binding.npHour.value = if (custom) mmkv.decodeInt("hour") else now.hour
        binding.npMinute.minValue = 0
        binding.npMinute.maxValue = 59
        binding.npMinute.value = if (custom) mmkv.decodeInt("min") else now.minute

        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnOk.setOnClickListener {
            val hour = binding.npHour.value
            val minute = binding.npMinute.value
            mmkv.encode("hour", hour)
            mmkv.encode("min", minute)
            mmkv.encode("myTime", true)
            // Same form as MyWaterTimeActivity shows a stored custom time: "9：5".
            MyWaterTimeActivity.tvTime.text = "$hour：$minute"
            dismiss()
        }
    }
}
