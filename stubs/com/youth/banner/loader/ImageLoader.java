// Stand-in for the banner library's image loader (com.youth.banner): the app subclasses it to draw
// one slide's image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /**
     * Draws the slide's image, given as the object passed to Banner.setImages, into imageView.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
