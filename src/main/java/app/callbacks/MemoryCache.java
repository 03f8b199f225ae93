/*
 * Holds bitmaps by string key in a synchronized, access-ordered map and sets maxSize to a quarter
 * of the heap limit, logged in megabytes when created.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.util.Log;

import app.util.AppUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MemoryCache {
    /**
     * With access order true, iteration runs from the least to the most recently used entry.
     */
    public Map<String, Bitmap> bitmaps = Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>(10, 1.5f, true));
    public long maxSize = 1000000;

    public MemoryCache() {
        // Example: a 512 MB heap limit gives 134217728 bytes, logged as 128.0MB.
        maxSize = Runtime.getRuntime().maxMemory()/4;
        Log.i("MemoryCache", AppUtils.newStringBuilder("MemoryCache will use up to ").append(((double)maxSize)/1024/1024).append("MB").toString());
    }

    public void clear() {
        try {
            bitmaps.clear();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

}
