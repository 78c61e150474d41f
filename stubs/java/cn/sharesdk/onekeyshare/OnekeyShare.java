// Stand-in for ShareSDK's OnekeyShare: show keeps this share as lastShare and shares nothing.
package cn.sharesdk.onekeyshare;

import android.content.Context;

/**
 * OnekeyShare's show opens its panel for picking a platform and then shares; this stub shows
 * nothing, and its static lastShare has no counterpart in the library.
 */
public class OnekeyShare {
    public static OnekeyShare lastShare;

    public boolean ssoDisabled;
    public String title;
    public String text;
    public String imagePath;
    public String imageUrl;
    public String url;
    public String comment;
    public String site;
    public String platform;

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void show(Context context) {
        lastShare = this;
    }
}
