/*
 * Shows a web page whose address comes from the "url" intent extra, with the device language and a
 * channelNo parameter appended from the manifest's UMENG_CHANNEL meta-data.
 */
package com.obdefen.engineeringcamera.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.obdefen.engineeringcamera.R;
import com.ralbenex.analytics.AnalyticsHelp;

import unnamed.SystemBarUtils;

public class WebActivity extends AppCompatActivity {
    private String url;
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarUtils.initSystemBars(this);
        SystemBarUtils.setSystemBarStyle(this, 0);
        setContentView(R.layout.activity_web);
        webView=(WebView)findViewById(R.id.web);
        Intent intent = getIntent();
         url = intent.getStringExtra("url");



        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
            // The language is appended directly, so the extra must already end with a parameter
            // name and equals sign; language "en" and channel "c" add "en&channelNo=c".
            url += getResources().getConfiguration().locale.getLanguage() + "&channelNo=" + channelName;
        } catch (PackageManager.NameNotFoundException e) {
            url += getResources().getConfiguration().locale.getLanguage() + "&channelNo=huawei";
            AnalyticsHelp.INSTANCE.crashBackError(e);
            // This return skips loadUrl, so when the package lookup fails the fallback address is
            // built and reported but never loaded.
            return;
        }
        webView.loadUrl(url);


    }

}
