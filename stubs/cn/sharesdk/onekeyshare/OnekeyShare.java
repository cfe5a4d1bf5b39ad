// Stand-in for ShareSDK's OnekeyShare: show() opens a plain share sheet listing the platforms.
// Picking one runs the customize callback and completes the share to it (onComplete on the
// callback if one is set, otherwise a toast).
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {
    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;
    private String comment;
    private String site;
    private String siteUrl;
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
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

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback customizeCallback) {
        this.customizeCallback = customizeCallback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(final Context context) {
        final Platform[] platforms = {new Wechat(), new WechatMoments()};
        new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(new String[]{"微信好友", "微信朋友圈"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Platform platform = platforms[which];
                        if (customizeCallback != null) {
                            // The callback gets a new, empty ShareParams, not one filled from the
                            // setters as in ShareSDK, and whatever it sets is not sent anywhere.
                            customizeCallback.onShare(platform, new Platform.ShareParams());
                        }
                        if (callback != null) {
                            // Every pick reports success with action 0 and an empty result map,
                            // and nothing is sent, so onError and onCancel never run here.
                            callback.onComplete(platform, 0, new HashMap<String, Object>());
                        } else {
                            Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .show();
    }
}
