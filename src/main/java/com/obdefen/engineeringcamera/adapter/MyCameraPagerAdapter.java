/*
 * Serves a fixed list of prebuilt page views to a ViewPager. A page is added to the container when
 * it is instantiated and removed when it is destroyed. Each view is its own key object, so
 * isViewFromObject compares by identity. The adapter also holds three public aspect-ratio flags,
 * with 4:3 on by default.
 */
package com.obdefen.engineeringcamera.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

public class MyCameraPagerAdapter extends PagerAdapter {
    private List<View> listviewpage;

    private PreviewView viewFinder;//预览

    public boolean TYPE_16_9=false;// 16:9比例
    public boolean TYPE_4_3=true;// 默认4:3比例
    public boolean TYPE_1_1=false;//1:1比例

    private Context context;

    public MyCameraPagerAdapter(List<View> listviewp, Context context){
        listviewpage = new ArrayList();
        // The caller's list is stored as is and replaces the empty ArrayList made on the line
        // before.
        this.listviewpage=listviewp;
        this.context=context;
    }

    public PreviewView getview(){
        return viewFinder;//返回预览界面
    }

    @Override
    public int getCount() {
        return listviewpage.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(listviewpage.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Returning the same view that was added lets isViewFromObject match it later.
        container.addView(listviewpage.get(position));
        return listviewpage.get(position);
    }
}
