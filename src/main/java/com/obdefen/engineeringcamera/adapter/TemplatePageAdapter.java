/*
 * Supplies the pages of a ViewPager for picking a watermark template, one page per category, each
 * holding a two-column grid RecyclerView. The constructor refills the shared static category lists
 * with asset images and index pairs, then builds one TemplateAdapter per page. Later,
 * instantiateItem attaches the matching adapter when the pager asks for a page. The caller's page
 * views double as the pager's item keys, so adding, removing and identity checks all work on the
 * same View objects. RecentlyWatermark separately turns stored integer pairs into preview
 * drawables collected in listRecent.
 */
package com.obdefen.engineeringcamera.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.obdefen.engineeringcamera.R;
import com.obdefen.engineeringcamera.bean.WaterMarkBean;
import com.obdefen.engineeringcamera.dialog.WatermarkTemplateDialog;
import com.obdefen.engineeringcamera.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ContextFileReader;

/**
 * Pages are indexed 0 to 8 in instantiateItem. Position 0 uses list0, which this class never
 * fills, and positions 1 to 8 use list1 to list8 in that order.
 */
public class TemplatePageAdapter extends PagerAdapter {

    /**
     * The constructor replaces this empty list with the caller's list. getCount, instantiateItem
     * and destroyItem therefore all read the caller's list object.
     */
    private List<View> list = new ArrayList<>();
    /**
     * Filled only by RecentlyWatermark, one drawable per recognised pair. It is never cleared in
     * this class, so every call appends after what earlier calls added.
     */
    private List<Drawable> listRecent = new ArrayList<>();
    private TemplateAdapter adapterRecent;
    /**
     * Static, so every instance shares it. It is left out of the constructor's clear loop and is
     * not filled here, so its entries survive new adapters being built. Page 0 shows its
     * empty-state view when this list has no entries.
     */
    public static List<WaterMarkBean> list0 = new ArrayList<>();
    /**
     * Built once in the constructor on list0 with page index 0, and attached to page 0's
     * RecyclerView each time that page is instantiated.
     */
    private TemplateAdapter adapter0;
    private MyRecyclerView template0;
    // 水印模板的数据 --> 摄影
    public static List<WaterMarkBean> list1 = new ArrayList<>();
    private TemplateAdapter adapter1;
    private MyRecyclerView template1;
    // 水印模板的数据 --> 工程
    public static List<WaterMarkBean> list2 = new ArrayList<>();
    private TemplateAdapter adapter2;
    private MyRecyclerView template2;
    // 水印模板的数据 --> 时钟
    public static List<WaterMarkBean> list3 = new ArrayList<>();
    private TemplateAdapter adapter3;
    private MyRecyclerView template3;
    // 水印模板的数据 --> 酒店
    public static List<WaterMarkBean> list4 = new ArrayList<>();
    private TemplateAdapter adapter4;
    private MyRecyclerView template4;
    // 水印模板的数据 --> 食品
    public static List<WaterMarkBean> list5 = new ArrayList<>();
    private TemplateAdapter adapter5;
    private MyRecyclerView template5;
    // 水印模板的数据 --> 租房
    public static List<WaterMarkBean> list6 = new ArrayList<>();
    private TemplateAdapter adapter6;
    private MyRecyclerView template6;
    // 水印模板的数据 --> 物流
    public static List<WaterMarkBean> list7 = new ArrayList<>();
    private TemplateAdapter adapter7;
    private MyRecyclerView template7;
    // 水印模板的数据-->防疫
    public static List<WaterMarkBean> list8 = new ArrayList<>();
    private TemplateAdapter adapter8;
    private MyRecyclerView template8;
    private MyRecyclerView templateRecent;


    /**
     * Used for the grid layout managers, the file reader, resource lookups and each
     * TemplateAdapter.
     */
    private Context context;
    /**
     * Not used directly here; it is handed unchanged to all nine TemplateAdapters.
     */
    private FragmentManager fragmentManager;
    private WatermarkTemplateDialog watermarkTemplateDialog;


    /**
     * Precondition: list holds the page views in page order. The category lists are static, so
     * every instance shares them; each construction fills them anew.
     */
    public TemplatePageAdapter(List<View> list, Context context,
                               FragmentManager fragmentManager, WatermarkTemplateDialog dialog) {
        // Java assigns the reference, so the caller's list is shared, not copied: adding or
        // removing views there changes what getCount reports.
        this.list = list;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.watermarkTemplateDialog = dialog;
        // The lists are static, so without this clear a second construction would append a second
        // copy of every template after the first. list0 is not in this loop and keeps whatever it
        // holds.
        for (List<WaterMarkBean> category : Arrays.asList(list1, list2, list3, list4, list5, list6, list7, list8)) {
            category.clear();
        }

        // 水印模板的数据-->摄影
        list1.add(new WaterMarkBean(TemplateAdapter.getAssetImage("photography", "template1_1.webp"), 0, 1));
        // The second argument is the item's position within its category, counting from 0 in
        // insertion order, so template1_2 is index 1. The third is the category number, which is 1
        // for every item in this list.
        list1.add(new WaterMarkBean(TemplateAdapter.getAssetImage("photography", "template1_2.webp"), 1, 1));
        list1.add(new WaterMarkBean(TemplateAdapter.getAssetImage("photography", "template1_5.webp"), 2, 1));
        list1.add(new WaterMarkBean(TemplateAdapter.getAssetImage("photography", "template1_30.png"), 3, 1));
        list1.add(new WaterMarkBean(TemplateAdapter.getAssetImage("photography", "template1_31.png"), 4, 1));
        list1.add(new WaterMarkBean(TemplateAdapter.getAssetImage("photography", "template1_32.png"), 5, 1));
        list1.add(new WaterMarkBean(TemplateAdapter.getAssetImage("photography", "template1_33.png"), 6, 1));
        // 水印模板的数据-->工程
        list2.add(new WaterMarkBean(TemplateAdapter.getAssetImage("engineering", "template2_1.webp"), 0, 2));
        // Engineering indices run 0 to 11. The key 1 branch of RecentlyWatermark maps the same
        // indices to drawables of the same names (index 3 is template2_13 in both), so the two
        // orderings line up.
        list2.add(new WaterMarkBean(TemplateAdapter.getAssetImage("engineering", "template2_2.webp"), 1, 2));
        list2.add(new WaterMarkBean(TemplateAdapter.getAssetImage("engineering", "template2_3.webp"), 2, 2));
        list2.add(new WaterMarkBean(TemplateAdapter.getAssetImage("engineering", "template2_13.webp"), 3, 2));
        list2.add(new WaterMarkBean(TemplateAdapter.getAssetImage("engineering", "template2_16.webp"), 4, 2));
        list2.add(new WaterMarkBean(TemplateAdapter.getAssetImage("engineering", "template2_17.png"), 5, 2));
        list2.add(new WaterMarkBean(TemplateAdapter.getAssetImage("engineering", "template2_18.png"), 6, 2));
        list2.add(new WaterMarkBean(TemplateAdapter.getAssetImage("engineering", "template2_19.png"), 7, 2));
        list2.add(new WaterMarkBean(TemplateAdapter.getAssetImage("engineering", "template2_21.png"), 8, 2));
        list2.add(new WaterMarkBean(TemplateAdapter.getAssetImage("engineering", "template2_22.png"), 9, 2));
        list2.add(new WaterMarkBean(TemplateAdapter.getAssetImage("engineering", "template2_23.png"), 10, 2));
        list2.add(new WaterMarkBean(TemplateAdapter.getAssetImage("engineering", "template2_24.png"), 11, 2));
        // 水印模板的数据-->时钟
        list3.add(new WaterMarkBean(TemplateAdapter.getAssetImage("clock", "template4_1.webp"), 0, 3));
        // Clock is category 3 here and key 2 in RecentlyWatermark, yet its files are named
        // template4_*, so file prefixes do not follow the category number.
        list3.add(new WaterMarkBean(TemplateAdapter.getAssetImage("clock", "template4_2.webp"), 1, 3));
        list3.add(new WaterMarkBean(TemplateAdapter.getAssetImage("clock", "template4_30.png"), 2, 3));
        list3.add(new WaterMarkBean(TemplateAdapter.getAssetImage("clock", "template4_31.png"), 3, 3));
        // 水印模板的数据-->酒店
        list4.add(new WaterMarkBean(TemplateAdapter.getAssetImage("hotel", "module1_1.webp"), 0, 4));
        // Hotel items use module1_* files; only the first is webp, the rest are png. Indices again
        // count from 0 in insertion order.
        list4.add(new WaterMarkBean(TemplateAdapter.getAssetImage("hotel", "module1_2.png"), 1, 4));
        list4.add(new WaterMarkBean(TemplateAdapter.getAssetImage("hotel", "module1_3.png"), 2, 4));
        list4.add(new WaterMarkBean(TemplateAdapter.getAssetImage("hotel", "module1_4.png"), 3, 4));
        list4.add(new WaterMarkBean(TemplateAdapter.getAssetImage("hotel", "module1_5.png"), 4, 4));
        // 水印模板的数据-->食品
        list5.add(new WaterMarkBean(TemplateAdapter.getAssetImage("food", "module2_1.png"), 0, 5));
        list5.add(new WaterMarkBean(TemplateAdapter.getAssetImage("food", "module2_2.png"), 1, 5));
        list5.add(new WaterMarkBean(TemplateAdapter.getAssetImage("food", "module2_3.png"), 2, 5));
        list5.add(new WaterMarkBean(TemplateAdapter.getAssetImage("food", "module2_4.png"), 3, 5));
        list5.add(new WaterMarkBean(TemplateAdapter.getAssetImage("food", "module2_5.png"), 4, 5));
        list5.add(new WaterMarkBean(TemplateAdapter.getAssetImage("food", "module2_6.png"), 5, 5));
        // 水印模板的数据-->租房
        list6.add(new WaterMarkBean(TemplateAdapter.getAssetImage("tenement", "template5_1.webp"), 0, 6));
        // Tenement has only two items, template5_1 at index 0 and template5_6 at index 1, so the
        // index does not follow the file suffix.
        list6.add(new WaterMarkBean(TemplateAdapter.getAssetImage("tenement", "template5_6.webp"), 1, 6));
        // 水印模板的数据-->物流
        list7.add(new WaterMarkBean(TemplateAdapter.getAssetImage("logistics", "template6_6.webp"), 0, 7));
        // Logistics starts at template6_6 for index 0, so each index equals the file suffix minus
        // 6; for example, index 4 is template6_10.
        list7.add(new WaterMarkBean(TemplateAdapter.getAssetImage("logistics", "template6_7.webp"), 1, 7));
        list7.add(new WaterMarkBean(TemplateAdapter.getAssetImage("logistics", "template6_8.webp"), 2, 7));
        list7.add(new WaterMarkBean(TemplateAdapter.getAssetImage("logistics", "template6_9.webp"), 3, 7));
        list7.add(new WaterMarkBean(TemplateAdapter.getAssetImage("logistics", "template6_10.webp"), 4, 7));
        list7.add(new WaterMarkBean(TemplateAdapter.getAssetImage("logistics", "template6_11.webp"), 5, 7));
        list7.add(new WaterMarkBean(TemplateAdapter.getAssetImage("logistics", "template6_12.webp"), 6, 7));
        list7.add(new WaterMarkBean(TemplateAdapter.getAssetImage("logistics", "template6_13.webp"), 7, 7));
        list7.add(new WaterMarkBean(TemplateAdapter.getAssetImage("logistics", "template6_14.webp"), 8, 7));
        list7.add(new WaterMarkBean(TemplateAdapter.getAssetImage("logistics", "template6_15.webp"), 9, 7));
        list7.add(new WaterMarkBean(TemplateAdapter.getAssetImage("logistics", "template6_16.webp"), 10, 7));
        // 水印模板的数据-->防疫
        list8.add(new WaterMarkBean(TemplateAdapter.getAssetImage("epidemic", "template3_1.webp"), 0, 8));
        // Epidemic is category 8 here and key 7 in RecentlyWatermark, with files named
        // template3_*.
        list8.add(new WaterMarkBean(TemplateAdapter.getAssetImage("epidemic", "template3_2.webp"), 1, 8));
        list8.add(new WaterMarkBean(TemplateAdapter.getAssetImage("epidemic", "template3_6.webp"), 2, 8));

        // Each adapter receives its page's list and a page index from 0 to 8, plus the same
        // fragment manager, context and dialog. They are created only after list1 to list8 are
        // filled above.
        adapter0 = new TemplateAdapter(list0, 0, fragmentManager, context, dialog);
        adapter1 = new TemplateAdapter(list1, 1, fragmentManager, context, dialog);
        adapter2 = new TemplateAdapter(list2, 2, fragmentManager, context, dialog);
        adapter3 = new TemplateAdapter(list3, 3, fragmentManager, context, dialog);
        adapter4 = new TemplateAdapter(list4, 4, fragmentManager, context, dialog);
        adapter5 = new TemplateAdapter(list5, 5, fragmentManager, context, dialog);
        adapter6 = new TemplateAdapter(list6, 6, fragmentManager, context, dialog);
        adapter7 = new TemplateAdapter(list7, 7, fragmentManager, context, dialog);
        adapter8 = new TemplateAdapter(list8, 8, fragmentManager, context, dialog);
    }

    /**
     * Reads stored data through ContextFileReader and parses it into a collection of integers,
     * each mapped to a map of integer pairs. Each pair's key picks a category and its value picks
     * an item, and the matching preview drawable is appended to listRecent. Keys 0 to 7 follow the
     * order of list1 to list8, and values match the bean indices set in the constructor. Unknown
     * keys or values add nothing. Example: key 2 with value 3 appends template4_31, the fourth
     * clock item.
     */
    public void RecentlyWatermark() {
        //读取并解析数据
        Iterator iterator = ContextFileReader.parseIntSet(new ContextFileReader(context).readData()).iterator();
        while (iterator.hasNext()) {
            Map<Integer, Integer> values8 = ContextFileReader.pairsForIndex((Integer) iterator.next());
            // One map may carry several pairs. Each pair adds at most one drawable, in the map's
            // iteration order.
            for (Map.Entry<Integer, Integer> entry : values8.entrySet()) {
                switch (entry.getKey()) {
                    // Key 0 is photography, list1's category; value 2 gives template1_5, matching
                    // that file's bean index 2.
                    case 0:
                        switch (entry.getValue()) {
                            case 0:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template1_1));
                                break;
                            case 1:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template1_2));
                                break;
                            case 2:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template1_5));
                                break;
                            case 3:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template1_30));
                                break;
                            case 4:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template1_31));
                                break;
                            case 5:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template1_32));
                                break;
                            case 6:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template1_33));
                                break;
                        }
                        break;
                    // Key 1 is engineering; value 11 gives template2_24, the last of list2's
                    // twelve items.
                    case 1:
                        switch (entry.getValue()) {
                            case 0:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template2_1));
                                break;
                            case 1:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template2_2));
                                break;
                            case 2:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template2_3));
                                break;
                            case 3:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template2_13));
                                break;
                            case 4:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template2_16));
                                break;
                            case 5:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template2_17));
                                break;
                            case 6:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template2_18));
                                break;
                            case 7:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template2_19));
                                break;
                            case 8:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template2_21));
                                break;
                            case 9:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template2_22));
                                break;
                            case 10:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template2_23));
                                break;
                            case 11:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template2_24));
                                break;
                        }
                        break;
                    // Key 2 is the clock category, whose drawables are named template4_*.
                    case 2:
                        switch (entry.getValue()) {
                            case 0:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template4_1));
                                break;
                            case 1:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template4_2));
                                break;
                            case 2:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template4_30));
                                break;
                            case 3:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template4_31));
                                break;
                        }
                        break;
                    // Key 3 is hotel, whose drawables are named module1_*; values 0 to 4 give
                    // module1_1 to module1_5.
                    case 3:
                        switch (entry.getValue()) {
                            case 0:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.module1_1));
                                break;
                            case 1:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.module1_2));
                                break;
                            case 2:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.module1_3));
                                break;
                            case 3:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.module1_4));
                                break;
                            case 4:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.module1_5));
                                break;
                        }
                        break;
                    // Key 4 is food; value n gives module2_(n+1), so value 5 gives module2_6.
                    case 4:
                        switch (entry.getValue()) {
                            case 0:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.module2_1));
                                break;
                            case 1:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.module2_2));
                                break;
                            case 2:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.module2_3));
                                break;
                            case 3:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.module2_4));
                                break;
                            case 4:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.module2_5));
                                break;
                            case 5:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.module2_6));
                                break;
                        }
                        break;
                    // Key 5 is tenement; value 1 gives template5_6, not template5_2, matching
                    // list6's second item.
                    case 5:
                        switch (entry.getValue()) {
                            case 0:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template5_1));
                                break;
                            case 1:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template5_6));
                                break;
                        }
                        break;
                    // Key 6 is logistics; value n gives template6_(n+6), so value 10 gives
                    // template6_16.
                    case 6:
                        switch (entry.getValue()) {
                            case 0:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template6_6));
                                break;
                            case 1:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template6_7));
                                break;
                            case 2:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template6_8));
                                break;
                            case 3:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template6_9));
                                break;
                            case 4:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template6_10));
                                break;
                            case 5:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template6_11));
                                break;
                            case 6:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template6_12));
                                break;
                            case 7:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template6_13));
                                break;
                            case 8:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template6_14));
                                break;
                            case 9:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template6_15));
                                break;
                            case 10:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template6_16));
                                break;
                        }
                        break;
                    // Key 7 is epidemic, whose drawables are named template3_*; value 2 gives
                    // template3_6.
                    case 7:
                        switch (entry.getValue()) {
                            case 0:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template3_1));
                                break;
                            case 1:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template3_2));
                                break;
                            case 2:
                                listRecent.add(context.getResources().getDrawable(R.mipmap.template3_6));
                                break;
                        }
                        break;
                }
            }
        }
    }

    // 销毁item
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view stored for this position, which is the same object instantiateItem
        // returned, so ignoring the object argument gives the same result.
        container.removeView(list.get(position));
    }

    @Override
    public int getCount() {
        // The page count follows the supplied views. Only positions 0 to 8 get an adapter in
        // instantiateItem, so any further page would show without a template grid.
        return list.size();
    }

    /**
     * Adds the page view to the container, then wires its RecyclerView with the adapter built for
     * that position. Each page view for positions 0 to 8 must contain rv_watermarktemplate. The
     * nothing view is looked up on every page but used only on page 0, so only page 0 needs it.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 创建item
        container.addView(list.get(position));
        // A new two-column manager is made on every call, because a RecyclerView LayoutManager may
        // be attached to only one RecyclerView at a time; sharing one across pages would throw.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        LinearLayout resent = list.get(position).findViewById(R.id.nothing);
        switch (position) {
            case 0:
                // The empty-state view shows only on page 0 and only when list0 is empty. The
                // check runs each time the page is instantiated, so it reflects list0 at that
                // moment.
                if (list0.size() != 0) {
                    resent.setVisibility(View.GONE);
                } else {
                    resent.setVisibility(View.VISIBLE);
                }
                // The found RecyclerView is kept in a field; a later instantiation of the same
                // page overwrites it with the newly found view.
                template0 = list.get(position).findViewById(R.id.rv_watermarktemplate);
                template0.setLayoutManager(gridLayoutManager);
                template0.setAdapter(adapter0);
                break;
            case 1:
                template1 = list.get(position).findViewById(R.id.rv_watermarktemplate);
                template1.setLayoutManager(gridLayoutManager);
                template1.setAdapter(adapter1);
                break;
            case 2:
                template2 = list.get(position).findViewById(R.id.rv_watermarktemplate);
                template2.setLayoutManager(gridLayoutManager);
                template2.setAdapter(adapter2);
                break;
            case 3:
                template3 = list.get(position).findViewById(R.id.rv_watermarktemplate);
                template3.setLayoutManager(gridLayoutManager);
                template3.setAdapter(adapter3);
                break;
            case 4:
                template4 = list.get(position).findViewById(R.id.rv_watermarktemplate);
                template4.setLayoutManager(gridLayoutManager);
                template4.setAdapter(adapter4);
                break;
            case 5:
                template5 = list.get(position).findViewById(R.id.rv_watermarktemplate);
                template5.setLayoutManager(gridLayoutManager);
                template5.setAdapter(adapter5);
                break;
            case 6:
                template6 = list.get(position).findViewById(R.id.rv_watermarktemplate);
                template6.setLayoutManager(gridLayoutManager);
                template6.setAdapter(adapter6);
                break;
            case 7:
                template7 = list.get(position).findViewById(R.id.rv_watermarktemplate);
                template7.setLayoutManager(gridLayoutManager);
                template7.setAdapter(adapter7);
                break;
            case 8:
                template8 = list.get(position).findViewById(R.id.rv_watermarktemplate);
                template8.setLayoutManager(gridLayoutManager);
                template8.setAdapter(adapter8);
                break;
        }

        // The page view itself is the item key, which isViewFromObject compares by identity.
        return list.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A reference comparison is enough because instantiateItem returns the page view itself as
        // the key.
        return view == object;
    }

}
