package unnamed;

import android.graphics.Bitmap;

/** One picture of the device's gallery as ImgActivity lists it. */
public class ImageItem {
    public Bitmap bitmap;
    public String name;
    public String path;
    public String location;
}
