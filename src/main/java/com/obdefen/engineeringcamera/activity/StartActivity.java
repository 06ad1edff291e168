/*
 * Three-step intro screen driven by one button. Each tap advances welFlag from 0 to 1 to 2,
 * swapping the caption and loading the next welcome image into the ImageView through Glide. The
 * tap at step 2 records "start" as true in MMKV, opens CameraActivity and closes this screen.
 */
package com.obdefen.engineeringcamera.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.util.Preconditions;
import com.obdefen.engineeringcamera.R;
import com.tencent.mmkv.MMKV;

import unnamed.KeyValueStore;

public class StartActivity extends AppCompatActivity {
    private ImageView startImg;
    private Button startNext;
    private TextView startText;
    /**
     * Number of taps handled so far, stopping at 2; its value picks what the next tap does.
     */
    private int welFlag = 0;

    private void initView() {
        startText = (TextView) findViewById(R.id.water_text);
        startImg = (ImageView)findViewById(R.id.wel);
        startNext = (Button)findViewById(R.id.water_next);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_activity);
        initView();
        startNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (welFlag == 0) {
                    startText.setText(R.string.start_photo_add_watermark);
                    // Glide's precondition throws on a null argument; the enclosing activity
                    // reference passed here is never null, so the check always passes.
                    Preconditions.checkNotNull(StartActivity.this,
                            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    // Getting the RequestManager for this activity ties the image load to the
                    // activity's lifecycle, so Glide pauses or clears it with the screen.
                    RequestManager requestManager = Glide.get(StartActivity.this).getRequestManagerRetriever().get(StartActivity.this);
                    Integer resourceId = R.drawable.welcome_img2;
                    RequestBuilder<Drawable> builder = requestManager.as(Drawable.class);
                    builder.load(resourceId).into(startImg);
                    // Set after the load starts so the next tap moves to the second page.
                    welFlag=1;
                }else if(welFlag == 1){
                    startText.setText(R.string.start_custom_edit_watermark);
                    Preconditions.checkNotNull(StartActivity.this,
                            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    RequestManager requestManager = Glide.get(StartActivity.this).getRequestManagerRetriever().get(StartActivity.this);
                    Integer resourceId = R.drawable.welcome_img3;
                    RequestBuilder<Drawable> builder = requestManager.as(Drawable.class);
                    builder.load(resourceId).into(startImg);
                    welFlag=2;
                }else if (welFlag == 2){
                    MMKV mmkv= KeyValueStore.mmkv;
                    // Persisted before leaving, marking the intro as completed.
                    mmkv.encode("start",true);
                    startActivity(new Intent(StartActivity.this, CameraActivity.class));
                    // Finishing removes the intro from the back stack, so back from the camera
                    // screen does not return here.
                    StartActivity.this.finish();

                }
            }
        });
    }
}
