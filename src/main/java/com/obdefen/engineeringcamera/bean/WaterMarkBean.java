/*
 * Holds a watermark record made of an image string, a position and a type, and lets Android pass
 * it between components as a Parcelable. writeToParcel writes the fields in the order string, int,
 * int, and the Parcel constructor reads them back in that same order.
 */
package com.obdefen.engineeringcamera.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WaterMarkBean implements Parcelable {
    private String hisImg;
    private int hisPosition;
    private int type;

    /**
     * The framework uses this to rebuild instances from a Parcel; newArray only allocates an array
     * of nulls.
     */
    public static final Parcelable.Creator<WaterMarkBean> CREATOR = new Parcelable.Creator<WaterMarkBean>() {
        public WaterMarkBean createFromParcel(Parcel in) {
            return new WaterMarkBean(in);
        }

        public WaterMarkBean[] newArray(int size) {
            return new WaterMarkBean[size];
        }
    };

    public WaterMarkBean(Parcel in) {
        // Reads must follow the exact order used by writeToParcel; swapping the two int reads
        // would silently exchange hisPosition and type.
        this.hisImg = in.readString();
        this.hisPosition = in.readInt();
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 marks the contents as holding no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.hisImg);
        parcel.writeInt(this.hisPosition);
        parcel.writeInt(this.type);
    }

    public WaterMarkBean(String hisImg,int hisPosition,int type) {
        this.hisImg =  hisImg;
        this.hisPosition = hisPosition;
        this.type = type;
    }
    public int getType() {
        return type;
    }

    public String getHisImg() {
        return hisImg;
    }

    public void setHisImg(String hisImg) {
        this.hisImg = hisImg;
    }

    public int getHisPosition() {
        return hisPosition;
    }

    public void setHisPosition(int hisPosition) {
        this.hisPosition = hisPosition;
    }

    public void setType(int type) {
        this.type = type;
    }

}
