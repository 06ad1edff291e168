/*
 * Runs a ViewPager through three style pages built from views the caller supplies: page 0 is a
 * two-column grid of four font style labels, page 1 a single column of sizes 14 to 22, and page 2
 * an eleven-column grid of 98 numbered entries for ColorAdapter. The label lists are filled once
 * in the constructor, while each page's RecyclerView and adapter are built in instantiateItem
 * every time that page is added. Clicks write the choice into static fields of App: selectedTab,
 * pendingCount and sessionCount, and colorText.
 */
package com.obdefen.engineeringcamera.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdefen.engineeringcamera.App;
import com.obdefen.engineeringcamera.R;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;
import unnamed.HashUtil;
import unnamed.TextBean;

public class WatermarkStyleSettingAdapter extends PagerAdapter {
    /**
     * Page views indexed by pager position; pages 0, 1 and 2 must contain the RecyclerView ids
     * looked up in instantiateItem.
     */
    private List<View> list = new ArrayList<>();
    private List<TextBean> list1 = new ArrayList<>();
    private List<TextBean> list2 = new ArrayList<>();
    private List<TextBean> list3 = new ArrayList<>();

    private Context context;
    private RecyclerView recyclerView;
    private RecyclerView recyclerView2;
    private SeekBar seekbar_size;
    private SeekBar seekbar_width;
    private RecyclerView recyclerView1;



    private FragmentManager fragmentManager;


    public WatermarkStyleSettingAdapter(List<View> list, FragmentManager fragmentManager, Context context) {
        this.list = list;
        this.fragmentManager = fragmentManager;
        this.context = context;

        list1.add(new TextBean(context.getString(R.string.system)));
        list1.add(new TextBean(context.getString(R.string.blod)));
        list1.add(new TextBean(context.getString(R.string.italic)));
        list1.add(new TextBean(context.getString(R.string.blod_italic)));

        // Builds 9 labels, 14 through 22, one for each case handled in onTextSizeClick; each label
        // text comes from HashUtil.concat with the number and an empty string.
        for (int i = 14; i < 23; i++) {
            TextBean textSizeBean = new TextBean();
            textSizeBean.text = HashUtil.concat(i,"");
            list3.add(textSizeBean);
        }

        // Builds 98 labels, 1 through 98, for the color grid.
        for (int i = 1; i < 99; i++) {
            TextBean textSizeBean1 = new TextBean();
            textSizeBean1.text = HashUtil.concat(i,"");
            list2.add(textSizeBean1);
        }

    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page View itself, so an identity comparison matches a page
        // with its key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view instantiateItem added, so the view can be added again when the
        // pager returns to that page.
        container.removeView(list.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is attached before its RecyclerView is looked up. A new adapter is made on
        // every call, so the highlight resets to row 0 whenever the pager rebuilds a page.
        container.addView(list.get(position));

        if (position == 0) {
            recyclerView = list.get(position).findViewById(R.id.sizerecyclerview);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            TextAdpter textAdpter = new TextAdpter(list1, context);
            // Preselects the first style so a highlight shows before any click.
            textAdpter.setCurrentPosition(0, true);
            recyclerView.setAdapter(textAdpter);
            textAdpter.setOnRecyclerItemClickLister(new TextAdpter.OnRecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClick(int position) {
                    // Stores the style index. After a second click on the same row it still stores
                    // that index, even though the row is no longer highlighted.
                    App.selectedTab = position;

                }
            });
        } else if (position == 1) {
            recyclerView2 = list.get(position).findViewById(R.id.recyclerview);
            GridLayoutManager gridLayoutManager2 = new GridLayoutManager(context, 1);
            recyclerView2.setLayoutManager(gridLayoutManager2);
            SizeAdpter sizeAdpter = new SizeAdpter(list3, context);
            sizeAdpter.setCurrentPosition(0, true);
            recyclerView2.setAdapter(sizeAdpter);
            // Size clicks go to onTextSizeClick, which turns the row index into the stored values.
            sizeAdpter.setOnRecyclerItemClickLister(WatermarkStyleSettingAdapter::onTextSizeClick);
        } else if (position == 2) {
            recyclerView1 = list.get(position).findViewById(R.id.colorrecyclerview);
            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(context, 11);
            recyclerView1.setLayoutManager(gridLayoutManager1);
            ColorAdapter colorAdapter = new ColorAdapter(list2, context);
            colorAdapter.setCurrentPosition(0, true);
            recyclerView1.setAdapter(colorAdapter);
            colorAdapter.setOnRecyclerItemClickLister(new ColorAdapter.OnRecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClick(int position) {
                    // Indexes outside ColorAdapter.getStr() leave App.colorText unchanged.
                    if (position >= 0 && position < ColorAdapter.getStr().size()) {
                        App.colorText = ColorAdapter.getStr().get(position);
                        Log.e("leo", "点击了" + position);
                    }
                }
            });
        }
        // The returned page view is the key that isViewFromObject compares against.
        return list.get(position);
    }


    // Maps the chosen size index to the stored size values
    private static void onTextSizeClick(int position) {
        Log.e("leo", "点击了" + position);

        // The stored value is 30 plus 10 per row: row 0 gives 30, row 3 gives 60, and row 8 gives
        // 110. Rows 0 to 8 match the 9 size labels, and any other index leaves both fields
        // unchanged.
        switch (position) {
            case 0: {
                App.pendingCount = 30;
                App.sessionCount = 30;
                break;
            }
            case 1: {
                App.pendingCount = 40;
                App.sessionCount = 40;
                break;
            }
            case 2: {
                App.pendingCount = 50;
                App.sessionCount = 50;
                break;
            }
            case 3: {
                App.pendingCount = 60;
                App.sessionCount = 60;
                break;
            }
            case 4: {
                App.pendingCount = 70;
                App.sessionCount = 70;
                break;
            }
            case 5: {
                App.pendingCount = 80;
                App.sessionCount = 80;
                break;
            }
            case 6: {
                App.pendingCount = 90;
                App.sessionCount = 90;
                break;
            }
            case 7: {
                App.pendingCount = 100;
                App.sessionCount = 100;
                break;
            }
            case 8: {
                App.pendingCount = 110;
                App.sessionCount = 110;
                break;
            }

        }
    }
}
