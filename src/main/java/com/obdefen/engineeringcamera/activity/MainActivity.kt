/*
 * Shows the main layout through view binding and holds a PermissionsResult callback. The callback
 * shows a toast when permissions are granted, and its forbitPermissons function shows one when
 * they are refused.
 */
package com.obdefen.engineeringcamera.activity

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.obdefen.engineeringcamera.R
import com.obdefen.engineeringcamera.databinding.ActivityMainBinding
import unnamed.PermissionsResult

class MainActivity : AppCompatActivity() {


    private lateinit var binding:ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ActivityMainBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

    }

    /**
     * 处理权限返回
     */
    var permissionsResult: PermissionsResult = object : PermissionsResult {
        // Inside the object expression a bare this refers to the callback, so the activity is
        // named with this@MainActivity as the Toast context.
        override fun passPermissons() {
            //弹个Toast提示用户权限已经被遍历完毕了,权限已获取

            Toast.makeText(this@MainActivity, getString(R.string.yes_permission),
                Toast.LENGTH_SHORT).show()
        }

        // Not an override, so it is reachable only through the object's own type, not through the
        // PermissionsResult-typed property.
        fun forbitPermissons() {
            //弹Toast提示用户被拒绝
            Toast.makeText(this@MainActivity, getString(R.string.no_permission),
                Toast.LENGTH_SHORT)
                .show()
        }

    }

}
