package com.quaberix.yecal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtils {


    /**
     * 判断app是否安装
     * @param context
     * @param pkgName
     * @return
     */
    public static boolean isInstallApp(Context context, String pkgName){

        boolean installed = false;
        PackageManager pm = context.getPackageManager();
        try {
            // An unknown package throws instead of returning, so installed stays false.
            PackageInfo packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_GIDS);
            installed = packageInfo!=null;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged and reported as false, never rethrown.
            e.printStackTrace();
        }
        return installed;
    }


}
