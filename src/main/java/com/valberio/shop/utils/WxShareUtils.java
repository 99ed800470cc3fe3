/*
 * Sends content to WeChat through its open SDK. Each method makes an IWXAPI for the app id and
 * wraps the content in a WXMediaMessage with a thumbnail. It then sends a SendMessageToWX.Req
 * tagged by StringUtils.buildTransaction. Mini program and webpage shares go to scene 0; images go
 * to scene 0 or, for Moments, WXSceneTimeline. Every method except shareMiniProgram catches and
 * only prints exceptions, so the caller learns nothing of a failed share.
 */
package com.valberio.shop.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valberio.shop.R;

public class WxShareUtils {

    /**
     * path is the mini program page to open, and title fills both the title and the description.
     * The thumbnail is decoded from a drawable on each call. No exception is caught here, so any
     * exception reaches the caller.
     */
    public static void shareMiniProgram(Context context, String path, String title) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://m.shop.example"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 2; // 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径
        miniProgramObj.withShareTicket = true;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = title;               // 小程序消息desc
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.pic_coupon_share);
        msg.setThumbImage(thumb); //小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = StringUtils.buildTransaction("webpage");
        req.message = msg;
        req.scene = 0;
        api.sendReq(req);
    }

    public static void shareWebpage(Context context, String url, String title, String text) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        try {
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = url;

            WXMediaMessage msg = new WXMediaMessage(webPage);
            msg.title = title;
            msg.description = text;

            // The thumbnail is recycled only after setThumbImage has received it.
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.pic_share_icon);
            msg.setThumbImage(thumb);
            thumb.recycle();

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = StringUtils.buildTransaction("webpage");
            req.message = msg;
            req.scene = 0;
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the caller's bitmap as the image and then recycles it, so the caller must not draw or
     * reuse that bitmap afterwards.
     */
    public static void shareImage(Context context, Bitmap bitmap) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        try {
            WXImageObject imgObj = new WXImageObject(bitmap);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            // 设置缩略图
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
            msg.setThumbImage(thumbBmp);
            bitmap.recycle();
            thumbBmp.recycle();

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            req.scene = 0;
            req.transaction = StringUtils.buildTransaction("wx");
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the image to a WeChat chat: shareImage, whose scene 0 is the chat scene. The bitmap is
     * recycled.
     */
    public static void shareImageToFriend(Context context, Bitmap bitmap) {
        shareImage(context, bitmap);
    }

    /**
     * Shares the image to WeChat Moments. Like shareImage, it recycles the bitmap.
     */
    public static void shareImageToMoments(Context context, Bitmap bitmap) {
        shareImage(context, bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * shareImage with the scene given.
     */
    private static void shareImage(Context context, Bitmap bitmap, int scene) {
        // Differs from the public shareImage in two ways: the scene comes from the caller and the
        // transaction tag is built from "img".
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        try {
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = new WXImageObject(bitmap);
            // Both sides are fixed at 120, so a 1080 by 1920 image is squeezed into a 120 by 120
            // square instead of keeping its shape.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
            msg.setThumbImage(thumbBmp);
            bitmap.recycle();
            thumbBmp.recycle();

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            req.scene = scene;
            req.transaction = StringUtils.buildTransaction("img");
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
