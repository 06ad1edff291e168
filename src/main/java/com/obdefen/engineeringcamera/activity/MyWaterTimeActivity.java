/*
 * Lets the user set the date and time labels of the watermark and saves them to MMKV. onCreate
 * posts a label chosen from the album and custom flags in KeyValueStore. It then fills the time
 * label from the clock or from a stored hour and minute, and the date label with today. Calendar
 * changes rewrite the date label. Confirm stores both labels' text under "yearDate" and "timeDate"
 * and closes. Tapping the time opens MyTimePickerDialog, and back closes without saving.
 */
package com.obdefen.engineeringcamera.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.obdefen.engineeringcamera.R;
import com.obdefen.engineeringcamera.dialog.MyTimePickerDialog;
import com.tencent.mmkv.MMKV;

import java.util.Date;


import unnamed.ClickTracker;
import unnamed.KeyValueStore;
import unnamed.RequestBodyKt;

public class MyWaterTimeActivity extends AppCompatActivity {
    /**
     * Called only from the confirm button, and only when something has set it through
     * setOnCalendarSelectListener.
     */
    private OnCalendarSelectListener listener;
    private CalendarView calendarView;
    private Button calendarSure;

    /**
     * Public and static, so it holds the time view of the most recently created instance and can
     * be reached without a reference to the activity.
     */
    public static TextView tvTime;

    private TextView tvDate;
    private ImageView waterBack;
    private String dateStr;
    private String time;

    public interface OnCalendarSelectListener{
        void onCalendarSelect(long date);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener){
        this.listener = listener;
    }
    private void initView() {
        calendarView = (CalendarView) findViewById(R.id.calendar_view);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvTime =  (TextView) findViewById(R.id.tv_time);
        calendarView = (CalendarView) findViewById(R.id.calendar_view);
        calendarSure = (Button) findViewById(R.id.calendar_sure);
        waterBack = findViewById(R.id.time_back);

    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_water_time_activity);

        initView();

        Boolean album = KeyValueStore.isAlbum();
        Boolean custom = KeyValueStore.isCustom();
        // The album flag wins when both are set; with neither set nothing is posted.
        if (album) {
            RequestBodyKt.post("相册");
        } else if (custom) {
            RequestBodyKt.post("自定义");
        }


        Date date = new Date();

        MMKV mmkv = KeyValueStore.mmkv;
        Integer inMin = mmkv.decodeInt("min");
        Integer inHour = mmkv.decodeInt("hour");
        Boolean DIYtime =  mmkv.decodeBool("myTime",false);

        // With "myTime" false or absent the label shows the current clock time; otherwise it is
        // built from the stored hour and minute.
        if (DIYtime  == false) {
            time = (String) DateFormat.format("HH:mm", date);

        } else {
            // No zero padding and a full-width colon: hour 9 and minute 5 give "9：5", not the
            // "09:05" the clock branch would produce.
            time = inHour + "：" + inMin;
        }
        tvTime.setText(time);
        tvDate.setText((String) DateFormat.format("yyyy.MM.dd", date));

        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView months are zero-based, hence the plus one; day and month are not
                // padded, unlike the yyyy.MM.dd text set in onCreate.
                dateStr = year + "." + (month + 1) + "." + dayOfMonth;


                tvDate.setText(dateStr);

            }
        });

        calendarSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    long date = calendarView.getDate();
                    listener.onCalendarSelect(date);
                }
                ClickTracker.track("确定");

                // Both stored values are the labels' current text, so if no day was picked,
                // today's date from onCreate is saved.
                String time = tvDate.getText().toString();
                KeyValueStore.mmkv.encode("yearDate",time);
                KeyValueStore.mmkv.encode("timeDate",tvTime.getText().toString());
                finish();

            }
        });
        tvTime.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View view) {

                ClickTracker.track("选中时间");
                MyTimePickerDialog myTimePickerDialog = null;
                // On releases before API 26 the tap is only tracked and no picker opens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    myTimePickerDialog = new MyTimePickerDialog(MyWaterTimeActivity.this);
                    myTimePickerDialog.show();
                }

            }
        });

        waterBack.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                ClickTracker.track("取消");
                finish();

            }
        });
    }


}
