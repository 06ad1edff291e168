/*
 * Lists up to three images from the device's external MediaStore in a ListView. For each cursor
 * row it reads the display name and file path, decodes the file into a Bitmap, and wraps the three
 * values in an ImageItem. Before decoding, getImgFromDesc checks the storage and camera
 * permissions for the running Android version and requests them if any is denied.
 */
package com.obdefen.engineeringcamera.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obdefen.engineeringcamera.R;
import com.obdefen.engineeringcamera.adapter.ImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.BuildVersion;
import unnamed.ImageItem;

public class ImgActivity extends Activity implements View.OnClickListener {
    /**
     * initImages replaces this list, so it must run before the adapter is created, or the adapter
     * would hold the old empty instance.
     */
    private List<ImageItem> imageList = new ArrayList<ImageItem>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img);
        initImages();
        ImageAdapter imageAdapter = new ImageAdapter(this, R.layout.item_listview, imageList);
        ListView listView = (ListView) findViewById(R.id.img_list);
        listView.setAdapter(imageAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ImageItem imageItem = imageList.get(i);
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Query with no projection or selection, so every column is returned in the provider's default
     * order.
     */
    private void initImages() {
        imageList = new ArrayList<>();
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        int i = 0;
        // Rows are read in cursor order and at most three are kept; the counter i stops the loop
        // once it reaches 3.
        while (cursor.moveToNext()) {

            String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
            byte[] data = cursor.getBlob(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            // The path is the DATA blob decoded as a string with its last byte dropped.
            String path = new String(data, 0, data.length - 1);

            Bitmap bitmap = getImgFromDesc(path);

            cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DESCRIPTION));

            ImageItem imageItem = new ImageItem();
            imageItem.bitmap = bitmap;
            imageItem.name = name;
            imageItem.path = path;
            imageList.add(imageItem);
            i++;
            if (i >= 3) {
                break;
            }
        }
        cursor.close();
    }

    /**
     * Returns the decoded bitmap when the file exists and null otherwise. Any permission request
     * it makes is asynchronous, so decoding goes ahead in this same call without waiting for the
     * user's answer.
     */
    private Bitmap getImgFromDesc(String desc) {

        File file = new File(desc);
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // On versions that need READ_MEDIA_IMAGES, the list becomes that permission plus CAMERA
        // instead of the two storage permissions.
        if (BuildVersion.needsMediaImagesPermission()) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
        }
        for (String permission : permissions) {
            int permissionState = ContextCompat.checkSelfPermission(getApplicationContext(),
                    permission); // 权限状态
            if (permissionState == PackageManager.PERMISSION_DENIED) {
                // The whole permission array is requested with code 10001, once, at the first
                // entry found denied.
                ActivityCompat.requestPermissions(this, permissions, 10001);
                break;
            }
        }

        ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE); // 读权限状态

        ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CAMERA);

        // BitmapFactory.decodeFile loads the full-size image with no downsampling, and it can
        // still return null if the file cannot be decoded.
        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(desc);
            return bitmap;
        } else {
            return null;
        }
    }
}
