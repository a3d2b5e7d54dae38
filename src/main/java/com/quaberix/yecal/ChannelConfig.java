/*
 * Keeps process-wide channel, sub-channel and SDK switch settings as mutable static fields that
 * any caller can read or overwrite. getChangeId builds the channel id from the app's own manifest
 * meta-data. It needs appContext to be assigned before the first call.
 */
package com.quaberix.yecal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 渠道配置
 */
public class ChannelConfig {
    public static Cocos2dxActivity appContext;
    /**
     * The fallback getChangeId returns when the manifest gives no usable changeid value.
     */
    public static String channelId = "81005821";

    public static int channelType = 3;
    public static String sub_channel = "gp";

    public static String thirdClientInfo = "";

    public static int has_adjust_sdk = 1;
    public static int has_appsflyer_sdk = 0;
    public static int has_firebase = 0;

    public static int third_gameMode = 0;

    public static GameApplication application;

    public static boolean Has_Third_Login = false;
    public static boolean Has_Third_Logout = false;
    public static boolean Has_Kyc = true;

    public static int gameModel = 1;
    public static String install_refer = "";                        //激活refer
    public static String google_ad_id = "";                         //谷歌广告id

    public static int dex_version = 1;
    public static int keyInputType = 0;

    //获取渠道号：读取 meta-data "changeid" 并去掉首字符，没有则使用 channelId
    public static String getChangeId(){
        String id = null;
        try {
            // A null appContext throws NullPointerException at this line, and the catch below
            // handles only NameNotFoundException.
            ApplicationInfo appInfo = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            id = appInfo.metaData.getString("changeid");
        } catch (PackageManager.NameNotFoundException e){
            Log.e("getchangeid", id, e);
        }
        // An empty or absent value falls back to the channelId field. This includes the case where
        // the lookup threw, because id is then still null.
        if (id == null || id.isEmpty()) {
            return channelId;
        }
        // For example, a meta-data value of "c123" gives "123".
        return id.substring(1);
    }

    // 读取启动 Intent 的 action
    public static void initDeepLinkApp(Context context) {
        // context must be an Activity; any other Context throws ClassCastException on this cast.
        Intent intent = ((Activity) context).getIntent();
        String action = intent.getAction();
    }
}
