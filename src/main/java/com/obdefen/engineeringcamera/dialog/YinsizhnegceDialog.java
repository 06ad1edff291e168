/*
 * Shows a modal dialog whose text, loaded from resources, holds two links marked with 《 that open
 * WebLoadActivity with userAgreement or privacy. onCreate sets the layout, finds the views and
 * then wires the buttons and links. Tapping the no button ends the whole process.
 */
package com.obdefen.engineeringcamera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obdefen.engineeringcamera.R;
import com.obdefen.engineeringcamera.activity.WebLoadActivity;

public class YinsizhnegceDialog extends Dialog {
    private TextView yes;
    private TextView no;
    private TextView yinsi;

    public YinsizhnegceDialog(@NonNull Context context) {
        super(context, R.style.yinsizhengceDialog);
    }

    private void initView() {
        yes = (TextView) findViewById(R.id.tv_yes);
        no = findViewById(R.id.tv_no);
        yinsi=findViewById(R.id.tv_yinsi);

    }

    private void initEvent() {
        // Both listeners are static method references, so they get only the clicked view and not
        // this dialog.
        yes.setOnClickListener(YinsizhnegceDialog::onYesClick);
        no.setOnClickListener(YinsizhnegceDialog::onNoClick);
        String str = getContext().getString(R.string.str);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(str);

        // The first link starts at the first 《 and spans end characters: 6 by default, or 16 when
        // the text contains User Agreement. For example, a 《 at index 10 gives a span from 10 to
        // 16.
        int startIndex = str.indexOf("《");
        int end=6;
        if (str.contains("User Agreement")){
            end=16;
        }
        // The text must contain 《 with at least end characters after it, or setSpan throws for an
        // out-of-range span.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebLoadActivity.startActivity(getContext(),"userAgreement");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#5874F1"));
                ds.setUnderlineText(false);
            }
        },startIndex,startIndex+end,  0);

        // The second link starts at the last 《 and reuses end, so it covers the same number of
        // characters as the first link.
        startIndex=str.lastIndexOf("《");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebLoadActivity.startActivity(getContext(),"privacy");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#5874F1"));
                ds.setUnderlineText(false);
            }
        },startIndex,startIndex+end,  0);
        // LinkMovementMethod makes the ClickableSpans respond to taps; without it the text would
        // only show the colours.
        yinsi.setMovementMethod(LinkMovementMethod.getInstance());
        yinsi.setText(spannableString);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView comes first because initView looks the views up in this layout.
        setContentView(R.layout.yinsizhengce_dialog);
        //点击外部无效
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private static void onYesClick(View v) {

    }

    private static void onNoClick(View v) {
        // Ends the whole app process rather than just closing the dialog.
        System.exit(0);
    }
}
