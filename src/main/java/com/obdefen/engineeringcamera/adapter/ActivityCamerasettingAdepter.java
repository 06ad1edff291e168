/*
 * RecyclerView adapter that shows one textstyles row per list element. onBindViewHolder sets
 * nothing, so every row shows the layout's own content and the list's elements are only counted. A
 * tap on a row reports its adapter position to the optional click listener.
 */
package com.obdefen.engineeringcamera.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obdefen.engineeringcamera.R;

import java.util.List;

public class ActivityCamerasettingAdepter extends RecyclerView.Adapter<ActivityCamerasettingAdepter.Texthodler> {
    private List<Object> list;
    private Context context;
    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    public interface OnRecyclerItemClickListener{
        void onRecyclerItemClick(int position);
    }

    public void setOnRecyclerItemClickLister(OnRecyclerItemClickListener onRecyclerItemClickListener ){

        this.onRecyclerItemClickListener =onRecyclerItemClickListener ;
    }

    public ActivityCamerasettingAdepter(List<Object> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Texthodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent, the root's layout_ attributes are ignored, so RecyclerView gives the row
        // default layout params.
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.textstyles, null);
        Texthodler texthodler = new Texthodler(view);
        return texthodler;
    }

    @Override
    public void onBindViewHolder(Texthodler holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    public class Texthodler extends RecyclerView.ViewHolder {

        private ConstraintLayout constraintLayout;


        public Texthodler(View itemView) {
            super(itemView);
            constraintLayout = itemView.findViewById(R.id.text1);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks made before a listener is set are dropped.
                    if (onRecyclerItemClickListener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row was
                        // removed before the click is handled, and that value is passed on
                        // unchanged.
                        onRecyclerItemClickListener.onRecyclerItemClick(getAdapterPosition());
                    }
                }
            });

        }


    }
}
