/*
 * Shows watermark templates in a bottom sheet as nine swipeable category pages under a row of
 * tappable titles. onCreateView builds the pages and titles once and hands them to a
 * TemplatePageAdapter. It then refills the shared static TemplatePageAdapter.list0 from stored
 * history and picks the start page. initMagicIndicator builds the title row and binds it to the
 * ViewPager, so taps and swipes stay in step. IsNullData jumps to page 1 when data read through
 * ContextFileReader holds no integers, and onStart stops the sheet from being dragged.
 */
package com.obdefen.engineeringcamera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obdefen.engineeringcamera.R;
import com.obdefen.engineeringcamera.adapter.TemplatePageAdapter;
import com.obdefen.engineeringcamera.bean.WaterMarkBean;
import com.obdefen.engineeringcamera.bean.WaterMarkBeans;
import com.obdefen.engineeringcamera.view.ClipPagerTitle;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import unnamed.AnalyticsEvent;
import unnamed.ContextFileReader;
import unnamed.EventHolder;
import unnamed.HistoryBeanStore;
import unnamed.StatHolder;

public class WatermarkTemplateDialog extends BottomSheetDialogFragment {
    private Dialog dialog;
    private View view;
    private TemplatePageAdapter adapter;
    /**
     * Pages and titles are parallel: entry i of list is the page shown for title i of mDataList,
     * and both lists are filled together.
     */
    private List<View> list = new ArrayList<>();
    private List<String> mDataList = new ArrayList<>();
    private ViewPager viewPager;
    private MagicIndicator magicindicator;
    private FragmentManager fragmentManager;
    private Context context;
    /**
     * Holds this instance for the adapter. It is set in onCreate, which runs before onCreateView
     * builds the adapter, so the adapter never gets null here.
     */
    private WatermarkTemplateDialog watermarkTemplateDialog;
    private View pageRecent,page1,page2,page3,page4,page5,page6,page7,page8;

    /**
     * The framework uses this no-argument constructor when it recreates the fragment; onAttach
     * then fills in context and fragmentManager.
     */
    public WatermarkTemplateDialog() {
    }

    public WatermarkTemplateDialog(Context context, FragmentManager supportFragmentManager) {
        this.context = context;
        this.fragmentManager = supportFragmentManager;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context passed to the constructor is kept; the attaching context is only used when
        // none was given.
        if (this.context == null) {
            this.context = context;
        }
        if (this.fragmentManager == null) {
            // Without an injected manager, the one this fragment is attached through is used.
            this.fragmentManager = getParentFragmentManager();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        watermarkTemplateDialog=this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 加载Dialog布局
        view = inflater.inflate(R.layout.dialog_watermarktemplate, container, false);
        pageRecent = inflater.inflate(R.layout.watermarktemplate_layout, container, false);
        page1 = inflater.inflate(R.layout.watermarktemplate_layout, container, false);
        page2 = inflater.inflate(R.layout.watermarktemplate_layout, container, false);
        page3 = inflater.inflate(R.layout.watermarktemplate_layout, container, false);
        page4 = inflater.inflate(R.layout.watermarktemplate_layout, container, false);
        page5 = inflater.inflate(R.layout.watermarktemplate_layout, container, false);
        page6 = inflater.inflate(R.layout.watermarktemplate_layout, container, false);
        page7 = inflater.inflate(R.layout.watermarktemplate_layout, container, false);
        page8 = inflater.inflate(R.layout.watermarktemplate_layout, container, false);
        // The lists outlive the view, so this guard stops a repeated onCreateView from appending a
        // second set of nine pages and titles.
        if (mDataList.size() <= 0) {
            list.add(pageRecent);
            list.add(page1);
            list.add(page2);
            list.add(page3);
            list.add(page4);
            list.add(page5);
            list.add(page6);
            list.add(page7);
            list.add(page8);
            // Only the first title comes from resources; the other eight are fixed strings, in the
            // same order as page1 to page8.
            mDataList.add(context.getString(R.string.lately));
            mDataList.add("现场拍照");
            mDataList.add("工程建筑");
            mDataList.add("考勤打卡");
            mDataList.add("酒店管理");
            mDataList.add("餐饮检查");
            mDataList.add("物业管理");
            mDataList.add("物流运输");
            mDataList.add("疫情防控");
        }
        // The adapter is built once and reused, so it keeps the page list and the dialog reference
        // it was first given.
        if (adapter==null) {
            adapter = new TemplatePageAdapter(list, context, fragmentManager,watermarkTemplateDialog);
        }
        viewPager = view.findViewById(R.id.vp_template);
        magicindicator = view.findViewById(R.id.magic_indicator);
        //最开始显示分类
        TemplatePageAdapter.list0.clear();
        // Reads the WaterMarkBeans stored under the history key, with an empty one as the default
        // when nothing is stored, and takes its temp list. This local list shadows the page list
        // field.
        List<WaterMarkBean> list = HistoryBeanStore.getDefault().decodeParcelable("history", WaterMarkBeans.class, new WaterMarkBeans(new ArrayList<>())).getTemp();
        TemplatePageAdapter.list0.addAll(list);

        viewPager.setAdapter(adapter);
        // With no history entries the pager opens on page 1 instead of page 0. For example, three
        // stored entries keep it on page 0.
        if (TemplatePageAdapter.list0.size()==0){
            viewPager.setCurrentItem(1);
        }else {
            viewPager.setCurrentItem(0);
        }

        initMagicIndicator();

        return view;
    }
    public void IsNullData(){
        // Parses the data read through ContextFileReader into a set of integers. When the set is
        // empty, both the pager and the title row move to page 1. The null check covers an
        // indicator that has no navigator set yet.
        ContextFileReader reader = new ContextFileReader(context);
        StringBuilder readData = reader.readData();
        Set<Integer> set = ContextFileReader.parseIntSet(readData);
        if (set.isEmpty()) {
            viewPager.setCurrentItem(1);
            CommonNavigator commonTitleNavigator = (CommonNavigator) magicindicator.getNavigator();
            if (commonTitleNavigator!=null){
                commonTitleNavigator.onPageSelected(1);
            }

        }
    }
    private void initMagicIndicator() {
        magicindicator.setBackgroundColor(Color.parseColor("#18181E"));
        final CommonNavigator commonTitleNavigator = new CommonNavigator(context);
        commonTitleNavigator.setSkimOver(true);
        commonTitleNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows mDataList, so it matches the nine pages; a null list gives an
                // empty row.
                if (mDataList==null){
                    return 0;
                }else {
                    return mDataList.size();
                }
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator bar, so only the titles' clip colour marks the
                // selection.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView titleTextView;
                // Tabs 1 to 5 use ClipPagerTitle, whose cancellation() the click handler calls.
                // Tab 0 and tabs 6 to 8 are plain ClipPagerTitleView.
                if (index==1||index==2||index==3||index==4||index==5){
                    titleTextView=new ClipPagerTitle(context);
                }else {
                    titleTextView=new ClipPagerTitleView(context);
                }
                // This runs once for every title built, so the empty-data check and the move to
                // page 1 can repeat while the row is created.
                IsNullData();
                titleTextView.setText(mDataList.get(index));
                titleTextView.setTextColor(Color.parseColor("#ffffff"));
                titleTextView.setClipColor(Color.parseColor("#09CCA3"));
                // This is the indicator's own LinearLayout.LayoutParams object, not a copy, so
                // setting its height to 80 pixels also changes the indicator's params. The cast
                // needs the indicator to sit in a LinearLayout.
                LinearLayout.LayoutParams indicatorLayoutParams = (LinearLayout.LayoutParams) magicindicator.getLayoutParams();
                indicatorLayoutParams.height=80;
                titleTextView.setLayoutParams(indicatorLayoutParams);
                titleTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap sends two analytics events carrying the tapped title: one
                        // before the pager switches to that index and one after.
                        AnalyticsEvent tabClickEvent = EventHolder.getEvent();
                        tabClickEvent.logEvent("Tab_Click", new String[]{mDataList.get(index)});
                        tabClickEvent.send();
                        viewPager.setCurrentItem(index);
                        AnalyticsEvent classificationEvent = (AnalyticsEvent) StatHolder.eventLazy.getValue();
                        classificationEvent.logEvent("TabClassification", new String[]{mDataList.get(index)});
                        classificationEvent.send();
                        if (v instanceof ClipPagerTitle){
                            ((ClipPagerTitle) v).cancellation();
                        }
                    }
                });
                return titleTextView;
            }
        });
        magicindicator.setNavigator(commonTitleNavigator);
        // Binding forwards the pager's scroll and selection callbacks to the indicator, so a swipe
        // also moves the highlighted title.
        ViewPagerHelper.bind(magicindicator, viewPager);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted so it runs once the view is attached. The parent's layout params must be
        // CoordinatorLayout.LayoutParams, and their behavior a BottomSheetBehavior, or the casts throw.
        view.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();

                // With dragging turned off, the sheet no longer follows drag gestures and cannot
                // be swiped down to close.
                behavior.setDraggable(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
