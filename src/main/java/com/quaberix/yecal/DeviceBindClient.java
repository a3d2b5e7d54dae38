/*
 * Builds a JSON bind record for the app and tags it with where it came from, trying in order a
 * deep link's encrypt parameter, the clipboard, a server reply and SharedPreferences. init runs
 * after a Handler delay: it keeps the Activity context, reads the launch intent and calls
 * getVerifyCode. When no source has data, getVerifyCode starts a worker thread that sends device
 * details, AES-encrypted in the query string, and stores the decrypted reply in the volatile
 * mDataBindNeed. Every encrypted payload it finds is passed to writeBindData, which persists it
 * only if nothing parseable is stored yet.
 */
package com.quaberix.yecal;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceBindClient {

    /**
     * Created lazily by getInstance, and there is no public constructor.
     */
    private static DeviceBindClient sInstance;
    /**
     * Set only by the private init, so getVerifyCode() and getIntentData depend on init having run
     * first.
     */
    private Context mContext;
    /**
     * A "class.field" spec naming a static String field that getSomeInfo reads by reflection as
     * gpu_info.
     */
    private String mStrClsMem;
    /**
     * Written by the worker thread in analysisResponseData, or synchronously from the clipboard,
     * and read by getVerifyCode() on the caller's thread, so it is volatile.
     */
    private volatile JSONObject mDataBindNeed = null;
    /**
     * Deep-link payload, reset on every ACTION_VIEW intent and checked before every other source.
     */
    private JSONObject mDataFromDplink = null;
    private final String preferenceKey = "bind";

    /**
     * True from just before the request thread starts until that thread finishes, so
     * getVerifyCode() does not start a second request meanwhile.
     */
    private  volatile boolean mInAccessNetwork = false;
    /**
     * Clipboard text is read once and cached here, so later getVerifyCode() calls reuse it even
     * after the clipboard has been cleared.
     */
    private String mStrFromClip = null;

    /**
     * getLink picks this link when DebugLog.bTest is false, and setLinkAddr can replace it.
     */
    private String mStrLinkFormal ="https://bind.example/api.php"; /////修改地址
    private String mStrLinkTest = "http://192.168.8.201/api.php"; /////修改地址

    /**
     * Private so that instances come only from getInstance.
     */
    private DeviceBindClient() {

    }

    /**
     * Reads the stored value from the "bind-info" preferences file, decrypts it, and returns the
     * plain text only if it parses as a JSONObject; a missing, empty or non-JSON result gives
     * null.
     */
    private String alreadyBindInfo(final Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(("bind-info"), Context.MODE_PRIVATE);
        String strContent = sharedPreferences.getString(preferenceKey,null /* defaultvalue */);
        if(strContent == null || strContent != null && strContent.equals("")) return null;

            strContent =  AesCrypto.aes_decrypt(strContent);

        if(strContent == null || strContent != null && strContent.equals("")) return null;

        try {
            new JSONObject(strContent);
            return strContent;
        } catch (JSONException e) {
            return null;
        }

    }


    /**
     * Accepts a reply only when it parses and its "ret" is 0. It then decrypts data.encrypt into
     * mDataBindNeed and offers the still-encrypted string to writeBindData. A null reply skips
     * straight to the else branch, and malformed JSON propagates as a JSONException to the worker
     * thread.
     */
    private void analysisResponseData(final Context context, String data) throws JSONException {

        JSONObject jso = null;
        if(data != null)
           jso = new JSONObject(data);

        if( jso != null && jso.has("ret") && jso.getInt("ret") == 0) {

            if(jso.has("data")){
                JSONObject jsoData= jso.getJSONObject("data");
                if(jsoData != null && jsoData.has("encrypt")) {
                    String encryptStr = jsoData.getString("encrypt");
                    String decryptStr = AesCrypto.aes_decrypt(encryptStr);
                    mDataBindNeed = new JSONObject(decryptStr);
                    if(!decryptStr.equals("")) writeBindData(context , encryptStr);
                }
            }

        }
        else{
            Log.d("demo", "Response code is not 200");


        }


    }

    /**
     * Hashes the first signing certificate with SHA-1 and renders it as colon-separated uppercase
     * hex. For example, the bytes 0x0A and 0xFF become "0A:FF".
     */
    private String signatureFingerprint(Context context) {
        //SHA-1
        try {
            PackageInfo packageInfo = context
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = packageInfo.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i]).toUpperCase(Locale.US);
                // Integer.toHexString drops the leading zero, so 0x0A would give "A" without this
                // pad.
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Every byte appends a trailing ':', so the last character is cut off.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
        // Reached when the package lookup or the digest fails, so certificate_fingerprint is null
        // and encapsulateJson leaves it out.
        return null;
    }

    /**
     * Called only after the clipboard text has decrypted to something non-empty. It re-sets the
     * current clip and then clears the text, and any failure is ignored.
     */
    private void clearClipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                ClipData primaryClip = clipboard.getPrimaryClip();
                clipboard.setPrimaryClip(primaryClip);

                clipboard.setText(null);
            } catch (Exception e){

            }
        }
    }

    /**
     * Converts the raw map to JSON, copying only String, Number and Collection values. Null
     * values, such as a missing MAC, and values of any other type are silently dropped, and a
     * JSONException returns null.
     */
    private JSONObject encapsulateJson(Map map){
        try {
            JSONObject json = new JSONObject();
            Set keyset = map.keySet();
            Iterator it = keyset.iterator();

            while (it.hasNext()) {
                Object key = it.next();
                Object obj = map.get(key);
                if(obj instanceof String || obj instanceof Number){
                    json.put((String)key , obj);
                }
                else if(obj instanceof Collection) {
                    JSONArray jsArray = new JSONArray();
                    Collection collection = ((Collection) obj);
                    for (Object ele : collection) {

                        jsArray.put(ele);
                    }
                    json.put((String)key, jsArray);
                }
            }
            return json;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Returns the first clip item's text when the clip is plain text or HTML, otherwise null. If
     * that text decrypts to something non-empty, the clipboard is cleared so the same payload is
     * not picked up again.
     */
    private String fromClipboard(final Context context) {
        String content = null;

        ClipboardManager cmb = ((ClipboardManager) context.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE));

        if (cmb != null) {
            final ClipDescription clipDescription = cmb.getPrimaryClipDescription();

            if (clipDescription != null) {
                boolean hasClipDataString = clipDescription.hasMimeType( ClipDescription.MIMETYPE_TEXT_PLAIN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    hasClipDataString |= clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML);
                }
                if (!hasClipDataString) {
                    // this is not clipdata string , so no need to continue
                    return null;
                }
                final ClipData primaryClipData = cmb.getPrimaryClip();
                if (primaryClipData != null) {

                    if (primaryClipData != null) {
                        if (primaryClipData.getItemCount() > 0) {
                            ClipData.Item item = primaryClipData.getItemAt(0);
                            if( item != null && item.getText() != null )
                                content = item.getText().toString();
                        }
                    }
                    if (!TextUtils.isEmpty(AesCrypto.aes_decrypt(content))) clearClipboard(context);
                }
            }
        }
        else {
           return null;
        }
        return content;
    }


    /**
     * Lists every package whose activities resolve an http VIEW intent, each followed by ';'. For
     * example, two browsers a and b give "a;b;", and none gives "".
     */
    private String getBrowserApp(Context context) {
        List<String> appList = new LinkedList<String>();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_VIEW);
        sendIntent.addCategory(Intent.CATEGORY_DEFAULT);
        sendIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        sendIntent.setDataAndType(Uri.parse("http://"), null);
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(sendIntent, PackageManager.GET_SIGNATURES);
        if (resInfo.size() == 0) {
            return "";
        }
        for (ResolveInfo ri : resInfo) {
            appList.add(ri.activityInfo.packageName);
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String v : appList) {
            stringBuilder.append(v).append(";");
        }
        return stringBuilder.toString();
    }

    public static DeviceBindClient getInstance() {
        if (sInstance == null) {
            sInstance = new DeviceBindClient();
        }
        return sInstance;
    }

    /**
     * Handles only ACTION_VIEW intents. The previous deep-link data is cleared first, so a later
     * intent without a usable encrypt parameter does not reuse stale data. mContext must already
     * be set, because the payload is persisted through it.
     */
    private void getIntentData(Intent intent){
        final String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            mDataFromDplink = null;
            Uri data = intent.getData();
            String encryptStr = data.getQueryParameter("encrypt");
            try {
                String decryptStr = AesCrypto.aes_decrypt(encryptStr);
                if(decryptStr != null && !decryptStr.equals("")) {
                    mDataFromDplink =  new JSONObject(decryptStr);
                    writeBindData(mContext , encryptStr);
                }
            } catch (JSONException e) {
                DebugLog.printLog(e.getMessage());
            }
        }
    }

    /**
     * The shared DebugLog.bTest flag chooses the test or the formal link, and also which request
     * method the worker thread uses.
     */
    private String getLink(){
        return DebugLog.bTest ? mStrLinkTest : mStrLinkFormal;
    }

    /**
     * Looks only at the interface named wlan0 and formats its hardware address as colon-separated
     * hex. For example, the bytes 0x02 and 0x00 give "02:00". With no such interface, or no
     * address, it returns null.
     */
    private String getNewMac() {

        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : interfaces) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return null;
                    }

                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        res1.append(String.format("%02X:",b));
                    }

                    if (res1.length() != 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Reads the stream as UTF-8 in 512-char chunks until EOF. Any I/O or encoding failure is
     * logged and gives null.
     */
    private String getStringByStream(InputStream is){
        Reader reader;
        try {
            reader = new InputStreamReader(is,"UTF-8");
            char[] rawBuffer = new char[512];
            StringBuffer buffer = new StringBuffer();
            int readSize;
            while((readSize = reader.read(rawBuffer)) != -1){
                buffer.append(rawBuffer,0,readSize);
            }
            return buffer.toString();
        } catch (UnsupportedEncodingException e) {
            DebugLog.printLog(e.getMessage());
        } catch (IOException e) {
            DebugLog.printLog(e.getMessage());
        }
        return null;
    }

    /**
     * Uses getRealMetrics, whereas getWindowWidth uses getMetrics.
     */
    private int getWindowHeight(Context  context){
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();

        display.getRealMetrics(displayMetrics);

        return displayMetrics.heightPixels;
    }
    private int getWindowWidth(Context context){
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.widthPixels;

    }

    /**
     * Returns null when the settings lookup throws.
     */
    private String androidId(Context context) {
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }catch (Exception e){
            e.printStackTrace();
        }

        return androidId;
    }

    /**
     * Sends every map entry as a query parameter alongside src and action. Null values are passed
     * as null parameter values.
     */
    private String networkRequest(Map map) {


        try {
            Uri uri = Uri.parse(getLink());
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter("src", "1")
                    .appendQueryParameter("action", "ApkWeb.addClientInfo");

            Set keyset = map.keySet();
            Iterator it = keyset.iterator();

            while (it.hasNext()) {
                Object key = it.next();
                Object obj = map.get(key);
                if(obj != null)
                  builder.appendQueryParameter((String)key , obj.toString());
                else
                  builder.appendQueryParameter((String)key , (String)obj);
            }

            Uri myBuiltUri = builder.build();

            URL url = new URL(myBuiltUri.toString());
            DebugLog.printLog(myBuiltUri.toString());
            // The cast requires an https link. Anything else throws ClassCastException, which is
            // caught below, and the method returns null.
            HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(3000);//设置连接超时时间
            urlConnection.setReadTimeout(3000);//设置读取超时时间
            urlConnection.setRequestMethod("POST");//设置请求方式
            urlConnection.setDoInput(true);//允许输入
            urlConnection.setDoOutput(false);//不允许输出
            urlConnection.connect();
            int resCode = urlConnection.getResponseCode();
            if(resCode != 200) {
                throw new IOException("HTTP error code" + resCode);
            }

            String strJson = getStringByStream(urlConnection.getInputStream());
            DebugLog.printLog(strJson);
            return strJson;
        } catch (Exception e) {
            DebugLog.printLog(e.getMessage());
        }
        return null;
    }

    /**
     * Same request as networkRequest(String), but it casts to HttpURLConnection, so it also
     * accepts the plain-http test link. The worker thread uses it when bTest is true.
     */
    private String networkRequest_http(String strEncodeData) {
        try {
            Uri uri = Uri.parse(getLink());
            Uri.Builder builder = uri.buildUpon();

            String charset  = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                charset = StandardCharsets.UTF_8.toString();
            } else {
                charset = "UTF-8";
            }
            builder.appendQueryParameter("src", "1")
                    .appendQueryParameter("action", "ApkWeb.addClientInfo")
                    .appendQueryParameter("encrypt", URLEncoder.encode(AesCrypto.aes_encrypt(strEncodeData) , charset));
            Uri myBuiltUri = builder.build();

            URL url = new URL(myBuiltUri.toString());

            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(3000);//设置连接超时时间
            urlConnection.setReadTimeout(3000);//设置读取超时时间
            urlConnection.setRequestMethod("POST");//设置请求方式
            urlConnection.setDoInput(true);//允许输入
            urlConnection.setDoOutput(false);//不允许输出
            urlConnection.connect();
            int resCode = urlConnection.getResponseCode();
            if(resCode != 200) {
                DebugLog.printLog("HTTP error code" + resCode);
                throw new IOException("HTTP error code" + resCode);
            }

            String strJson = getStringByStream(urlConnection.getInputStream());
            DebugLog.printLog("response String:" + strJson);

            return strJson;
        } catch (Exception e) {
            DebugLog.printLog(e.getMessage());
        }
        return null;
    }

    /**
     * Encrypts the device JSON into the encrypt parameter and POSTs to the https link with
     * 3-second connect and read timeouts. A non-200 status, a timeout or any other exception is
     * logged and gives null, which analysisResponseData treats as a failed reply.
     */
    private String networkRequest(String strEncodeData) {
        try {
            Uri uri = Uri.parse(getLink());
            Uri.Builder builder = uri.buildUpon();

            String charset  = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                charset = StandardCharsets.UTF_8.toString();
            } else {
                charset = "UTF-8";
            }
            builder.appendQueryParameter("src", "1")
                    .appendQueryParameter("action", "ApkWeb.addClientInfo")
                    .appendQueryParameter("encrypt", URLEncoder.encode(AesCrypto.aes_encrypt(strEncodeData) , charset));
            Uri myBuiltUri = builder.build();

            URL url = new URL(myBuiltUri.toString());

            HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(3000);//设置连接超时时间
            urlConnection.setReadTimeout(3000);//设置读取超时时间
            urlConnection.setRequestMethod("POST");//设置请求方式
            urlConnection.setDoInput(true);//允许输入
            urlConnection.setDoOutput(false);//不允许输出
            urlConnection.connect();
            int resCode = urlConnection.getResponseCode();
            if(resCode != 200) {
                DebugLog.printLog("HTTP error code" + resCode);
                throw new IOException("HTTP error code" + resCode);
            }

            String strJson = getStringByStream(urlConnection.getInputStream());
            DebugLog.printLog("response String:" + strJson);

            return strJson;
        } catch (Exception e) {
            DebugLog.printLog(e.getMessage());
        }
        return null;
    }

    /**
     * Collects every non-loopback address on every interface. Errors are logged and leave whatever
     * was collected so far, possibly an empty list.
     */
    private List localIpAddresses() {
        ArrayList addresses = new ArrayList();
        try {
            for (Enumeration en = NetworkInterface.getNetworkInterfaces();
                 en != null && en.hasMoreElements(); ) {
                for (Enumeration enumIpAddress = ((NetworkInterface) en.nextElement()).getInetAddresses();
                     enumIpAddress.hasMoreElements(); ) {
                    InetAddress inetAddress = ((InetAddress) enumIpAddress.nextElement());
                    if (!inetAddress.isLoopbackAddress())
                        addresses.add(inetAddress);
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return addresses;
    }

    /**
     * 获取版本号
     *
     * @param context
     * @return 当前应用的版本号
     */
    private int packageCode(Context context) {
        PackageManager manager = context.getPackageManager();
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return code;
    }

    /**
     * Stores strData under "bind" only when the current value is missing, empty or does not parse
     * as a JSONObject. A parseable entry is never overwritten.
     */
    private void writeBindData(final Context context , String strData) {
        String name = "bind-info";
        boolean alreadyBound = false;
        SharedPreferences sharedPreferences = context.getSharedPreferences((name), Context.MODE_PRIVATE);
        String strContent = sharedPreferences.getString(preferenceKey,null /* defaultvalue */);
        if(strContent == null || strContent != null && strContent.equals("")) alreadyBound = false;
        else {
            try {
                new JSONObject(strContent);
                alreadyBound = true;
            } catch (JSONException e) {
                alreadyBound = false;
            }
        }
        if(!alreadyBound) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(preferenceKey, strData);
            // commit writes synchronously, so the value is on disk before the method returns.
            editor.commit();
        }
    }

    /*
     * 添加参数：数据来源 datafrom。 deeplink：从 deeplink 得到的数据 NetworkRequest：使用网络请求得到的数据 Clipboard：使用剪粘板得到的数据 app-native：app 原生存储得到的数据
     */
    public String addFrom(String strdata, String strFrom) {
        DebugLog.printLog(strdata + " datafrom:" + strFrom);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(strdata);
            jsonObject.put("datafrom", strFrom);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return strdata;
    }

    /**
     * Gathers the device details for the bind request. Integer screen sizes are kept as Numbers so
     * that encapsulateJson copies them.
     */
    public Map getSomeInfo(Context context,String strSGpuInfo) {
        Map map = new HashMap();

        List<InetAddress> addresses = localIpAddresses();
        // Each address overwrites the previous one of its family, so only the last IPv4 and the
        // last IPv6 address are sent.
        for (InetAddress ia : addresses) {
            if (ia instanceof Inet4Address) {
                map.put("lan_ip4", ia.getHostAddress());
            } else if (ia instanceof Inet6Address) {
                map.put("lan_ip6", ia.getHostAddress());
            }
        }

        map.put("screen_width", getWindowWidth(context));
        map.put("screen_height", getWindowHeight(context));
        // gpu_info is read from a static field named "class.field"
        try {
            // The spec is split at the last dot, so "a.b.C.f" gives class a.b.C and field f. A
            // spec without a dot gives -1, substring throws, and the RuntimeException catch leaves
            // gpu_info out.
            int i = TextUtils.lastIndexOf(strSGpuInfo, '.');

            String szLeft = strSGpuInfo.substring(0, i);
            String szRight =strSGpuInfo.substring(i + 1);
            DebugLog.printLog("split: " + szLeft + " " + szRight);
            Class<?> cls = Class.forName(szLeft);
            Field field = cls.getDeclaredField(szRight);
            field.setAccessible(true);
            // get(null) requires a static field, and the cast requires a String. Otherwise the
            // RuntimeException catch skips gpu_info.
            String sgpu_info = (String) field.get(null);

            DebugLog.printLog("sgpu_info"+ sgpu_info);
            map.put("gpu_info", sgpu_info);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }


        map.put("Build_ID", Build.ID);
        map.put("ANDROID_VERSION", Build.VERSION.RELEASE);
        map.put("BUILD_BRAND", Build.BRAND);
        map.put("BUILD_MODEL", Build.MODEL);
        map.put("MAC", getNewMac());
        map.put("certificate_fingerprint", signatureFingerprint(context));

        map.put("sdkver", "v1.13.20220825");
        map.put("package", context.getPackageName());
        map.put("apkver", packageCode(context));

        map.put("android_id", androidId(context));
        map.put("browserApps", getBrowserApp(context));

        return map;
    }

    /**
     * Returns the first available bind record, tagged by addFrom: deep link, then the cached
     * clipboard text, then the network reply, then SharedPreferences. When none exists and no
     * request is running, it starts one and returns "", unless the clipboard path filled
     * mDataBindNeed synchronously. Any exception also gives "".
     */
    public String getVerifyCode() {

        try {
           String verifyCode = "";
            if (mDataFromDplink != null) { // 从 deeplink 当中获取
                return addFrom(mDataFromDplink, "deeplink");
            }

            if(mStrFromClip == null)
              mStrFromClip = fromClipboard(mContext); //从剪切板当中读取
            if(mStrFromClip != null && !mStrFromClip.equals("")) {
                String clipboardData = AesCrypto.aes_decrypt(mStrFromClip);
                if (clipboardData != null && !clipboardData.equals("")) {
                    // The clipboard payload is persisted still encrypted, and only if nothing
                    // parseable is already stored.
                    writeBindData(mContext, mStrFromClip);
                    return addFrom(clipboardData, "Clipboard");
                }
            }

            if (mDataBindNeed != null) {  //从接口当中获取
                return addFrom(mDataBindNeed, "NetworkRequest");
            }
                String strAlreadyBindInfo = alreadyBindInfo(mContext);  //从本地的 shareProfence 当中读取
                if ( strAlreadyBindInfo == null) {
                    // The mInAccessNetwork check stops repeated calls from starting overlapping
                    // requests while one is in flight.
                    if (mDataBindNeed == null && mInAccessNetwork == false) {
                        getVerifyCode(mContext, mStrClsMem);
                    }
                    // The request runs on another thread, so this is usually still null right
                    // after it starts. It is set here only when the private getVerifyCode took its
                    // synchronous clipboard path.
                    if (mDataBindNeed != null) {
                        return addFrom(mDataBindNeed, "NetworkRequest");
                    }
                    return verifyCode;

                }
                else {
                    if (strAlreadyBindInfo != null && !strAlreadyBindInfo.equals("")) {
                        return addFrom(strAlreadyBindInfo, "app-native");
                    }
                    return  strAlreadyBindInfo;
                }

        } catch (Exception e) {
            DebugLog.printLog(e.toString());
            return "";
        }

    }

    /**
     * Defers the private init by nDelayMs on the calling thread's Looper, so it must be called
     * from a thread that has one, such as the main thread. Exceptions from init are logged rather
     * than rethrown.
     */
    public void init(final Context context , final String strClsMem, int nDelayMs) {


        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    init(context, strClsMem);
                }catch (Exception e){
                    Log.d("demo", e.toString());
                }
            }
        }, nDelayMs);
    }

    /**
     * Replaces whichever link the current bTest value selects, so setUseInnerNet must be called
     * first if the test link is the one being set.
     */
    public void setLinkAddr(String strLink){
        if(DebugLog.bTest)
           mStrLinkTest = strLink;
        else
           mStrLinkFormal = strLink;
    }

    /**
     * Changes the global DebugLog.bTest flag. This also turns logging on or off and switches
     * requests to networkRequest_http.
     */
    public void setUseInnerNet(boolean val){
        DebugLog.bTest = val;
    }

    /**
     * The context must be an Activity, because its launch intent supplies the deep link, and the
     * cast fails otherwise. mContext is set before getIntentData and getVerifyCode(), which both
     * use it.
     */
    private void init(final Context context , final String strClsMem){
        Activity activity = (Activity)context;
        Intent intent = activity.getIntent();
        mContext = context;
        getIntentData(intent);

        mStrClsMem = strClsMem;
        getVerifyCode();

    }


    /**
     * Mutates the passed object itself, so the stored mDataFromDplink or mDataBindNeed keeps the
     * "datafrom" key. Each later call overwrites that key.
     */
    public String addFrom(JSONObject json, String strFrom) {
        DebugLog.printLog(json.toString() + " datafrom:" + strFrom);
        try {
            json.put("datafrom", strFrom);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * If the clipboard already holds a decryptable JSON payload, it fills mDataBindNeed
     * synchronously and returns without a request. Otherwise it collects the device map on this
     * thread and hands the advertising-id lookup and the request to a worker thread.
     */
    private void getVerifyCode(final Context context , final String strClsMem){
        String strFromClip = fromClipboard(context);
        if(strFromClip != null && !strFromClip.equals("")) {
            String clipboardData = AesCrypto.aes_decrypt(strFromClip);
            if (clipboardData != null && !clipboardData.equals("")) {
                try {
                    mDataBindNeed = new JSONObject(clipboardData);
                    return;
                } catch (JSONException e) {
                    DebugLog.printLog(e.toString());
                }
            }
        }

        // Built before the thread starts; the worker thread then adds gaid and src to it.
        final Map map = getSomeInfo(context, strClsMem);

        Thread requestThread = new Thread(new Runnable() {
            @Override
            public void run() {
                String gaid = "";
                try {
                    gaid = AdIdHelper.getAdvertisingId(context.getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.printLog(e.toString());
                }

                // A failed advertising-id lookup still sends an empty gaid rather than skipping
                // the request.
                map.put("gaid", gaid);    //异步修改 gaid
                map.put("src", "1");
                DebugLog.printLog(map.toString());

                JSONObject json = encapsulateJson(map);
                String strHttpResponseData = DebugLog.bTest == true ? networkRequest_http(json != null ? json.toString() : null) : networkRequest(json != null ? json.toString() : null);
                try {
                    analysisResponseData(context ,strHttpResponseData);
                } catch (JSONException e) {
                    DebugLog.printLog(e.getMessage());
                }

                DebugLog.printLog("requestThread run over!");
                // Cleared even when the request or parsing failed, so a later getVerifyCode() call
                // can retry.
                mInAccessNetwork = false;
            }
        });
        // Set before start(), so the worker's later reset to false cannot be overwritten by this
        // assignment.
        mInAccessNetwork =  true;
        requestThread.start();


    }




}
