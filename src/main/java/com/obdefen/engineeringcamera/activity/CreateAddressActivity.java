package com.obdefen.engineeringcamera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obdefen.engineeringcamera.R;

public class CreateAddressActivity extends AppCompatActivity {
    private ImageView createBack;
    private TextView createSure;
    private EditText createAdd;

    /**
     * Static accessor so the click listener classes in this package can read the address field.
     */
    public static EditText getCreateAdd(CreateAddressActivity activity) {
        return activity.createAdd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_address);
        initView();

        createBack.setOnClickListener(new CreateAddressActivity$1(this));

        createSure.setOnClickListener(new CreateAddressActivity$2(this));

    }

    private void initView() {
        createBack = (ImageView) findViewById(R.id.create_back);
        createSure = (TextView) findViewById(R.id.create_sure);
        createAdd = (EditText) findViewById(R.id.create_add);
    }

    /**
     * A key release of the back key opens MyWaterAddressActivity. This activity is not
     * finished here.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, MyWaterAddressActivity.class);
            startActivity(intent);
        }
        return super.onKeyUp(keyCode, event);
    }
}
