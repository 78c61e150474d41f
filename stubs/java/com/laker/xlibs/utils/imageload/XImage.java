// Stand-in for the xlibs library: image loading through Glide 3.
package com.laker.xlibs.utils.imageload;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

public class XImage {

    private static final XImage instance = new XImage();

    public static XImage getInstance() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public void load(ImageView imageView, String url, Transformation<Bitmap> transformation) {
        Glide.with(imageView.getContext()).load(url).bitmapTransform(transformation).into(imageView);
    }

    public void load(ImageView imageView, int resId) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }
}
