/*
 * Sets up Universal Image Loader once, with default_avatar for loading, empty and failed images,
 * then displays server pictures with those options.
 */
package cn.jalvalix.driver.common.tool;

import android.content.Context;
import android.widget.ImageView;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.common.api.ApiHttpClient;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Loads pictures from the server; a path without a scheme is taken relative to PIC_URL.
 */
public class MyImageLoader {

    private static DisplayImageOptions defaultOptions;

    public static void init(Context context) {
        defaultOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_avatar)
                .showImageForEmptyUri(R.drawable.default_avatar)
                .showImageOnFail(R.drawable.default_avatar)
                .cacheInMemory(true)
                .build();
        // The global ImageLoader is configured only once; a second init only rebuilds
        // defaultOptions.
        if (ImageLoader.getInstance().isInited()) {
            return;
        }
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(defaultOptions).build());
    }

    public static void displayDefaultImage(String path, ImageView imageView) {
        // Full URLs, null paths and empty paths pass through unchanged, and the library shows
        // default_avatar for an empty one; any other path, such as a.jpg, is formatted into the %s
        // of PIC_URL.
        String url = path == null || path.isEmpty() || path.contains("://") ? path
                : String.format(ApiHttpClient.PIC_URL, path);
        ImageLoader.getInstance().displayImage(url, imageView, defaultOptions);
    }
}
