/*
 * Fills an ArrayAdapter-backed list with ImageItem rows, each showing a bitmap, a name and a
 * location. A row is inflated only when no recycled view is offered. Its child views are then
 * looked up once and cached in a ViewHolder stored as the view's tag, so rebinding a reused row
 * skips findViewById.
 */
package com.obdefen.engineeringcamera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdefen.engineeringcamera.R;

import java.util.List;

import unnamed.ImageItem;

public class ImageAdapter extends ArrayAdapter<ImageItem> {
    private int resourceId;

    public ImageAdapter(Context context, int textViewResourceId, List<ImageItem> objects) {
        super(context, textViewResourceId, objects);
        // The layout id given to the superclass is kept here so that getView can inflate the same
        // row layout itself.
        resourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageItem imageItem = getItem(position);
        ViewHolder viewHolder;
        // A recycled convertView already carries its ViewHolder tag from an earlier call, so only
        // a freshly inflated row needs the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resourceId, parent,false);
            viewHolder = new ViewHolder();
            viewHolder.imageImage = (ImageView) convertView.findViewById(R.id.image_img);
            viewHolder.imageName = (TextView) convertView.findViewById(R.id.image_name);
            viewHolder.imageLocation = (TextView) convertView.findViewById(R.id.image_location);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // All three fields are set on every call, because a reused row would otherwise still show
        // the previous item's bitmap and text.
        viewHolder.imageImage.setImageBitmap(imageItem.bitmap);
        viewHolder.imageName.setText(imageItem.name);
        viewHolder.imageLocation.setText(imageItem.location);
        return convertView;
    }
    public class ViewHolder {
        ImageView imageImage;
        TextView imageName;
        TextView imageLocation;
    }
}
