// Stand-in for the xlibs library: view holder with chainable setters.
package com.laker.xlibs.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.laker.xlibs.utils.imageload.XImage;

public class XViewHolder extends RecyclerView.ViewHolder {

    public XViewHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    public View getConvertView() {
        return itemView;
    }

    public XViewHolder setText(int viewId, CharSequence text) {
        this.<TextView>getView(viewId).setText(text);
        return this;
    }

    public XViewHolder setImageResource(int viewId, int resId) {
        this.<ImageView>getView(viewId).setImageResource(resId);
        return this;
    }

    public XViewHolder setImageUrl(int viewId, int resId) {
        return setImageResource(viewId, resId);
    }

    public XViewHolder setImageUrl(int viewId, String url) {
        ImageView imageView = getView(viewId);
        Glide.with(imageView.getContext()).load(url).into(imageView);
        return this;
    }

    public XViewHolder setImageUrl(int viewId, String url, int placeholderResId) {
        ImageView imageView = getView(viewId);
        Glide.with(imageView.getContext()).load(url).placeholder(placeholderResId).error(placeholderResId).into(imageView);
        return this;
    }

    public XViewHolder setImageUrl(int viewId, String url, Transformation<Bitmap> transformation) {
        XImage.getInstance().load(this.<ImageView>getView(viewId), url, transformation);
        return this;
    }

    public XViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
