/*
 * Hosts the Unity player and bridges it to the QCentroSDK platform SDK and to Android device
 * features. Unity calls public methods such as InitSdk, CallSdkLogin, CallSdkPay and
 * CallSendUserData, which mostly hop to the UI thread and call the SDK singleton. SDK results
 * arrive in the ICommonCallback built in onCreate and go back to Unity as "Tag#a|b|c" strings sent
 * to OnNativeMessage on the _AppRoot object; they can reach that callback only after InitSdk has
 * handed it to initSDK. onCreate overlays a splash view that is removed only after both a 2100 ms
 * timer and OnUnityEngineLoaded have called UpdateSplashBg. Start-up permissions are requested
 * once, and their answers are counted until the whole batch has replied, then a dialog lists the
 * refused ones.
 */
package com.gardabex.g1.androidu3d_obvifen;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obvifen.commonsdk.GAME_ACTION;
import com.obvifen.commonsdk.ICommonCallback;
import com.obvifen.commonsdk.PayData;
import com.obvifen.commonsdk.QCentroSDK;
import com.obvifen.commonsdk.QdPlatInfo;
import com.obvifen.commonsdk.UserData;
import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

 public class GameMainActivity extends UnityPlayerActivity {
     /**
      * Static handle to the running activity, set in onCreate; GetPackageName and the meta-data
      * readers go through it, so they depend on onCreate having run.
      */
     public static GameMainActivity app = null;
     private Context _context = null;
     // 初始界面贴图
     LinearLayout _splashBg = null;
     ImageView _splashImage = null;
     // 移除贴图前需要等待的调用次数
     int _splashCount = 2;
     private String _commonAppId = ""; // 在SDK发放给游戏项的Appid
     private String _commonAppKey = ""; // 在SDK发放给游戏项的AppKey
     /**
      * Built in onCreate but given to the SDK only in InitSdk; every SDK result that reaches Unity
      * passes through it.
      */
     private ICommonCallback _commonCallback;
     /**
      * Taken from the application in onCreate; StartVibrate and StopVibrate rely on onCreate
      * having set it.
      */
     private Vibrator _vibrator;

     /**
      * Permissions requested at start-up; when this array is empty, RequestInitPermissions asks
      * for nothing and no dialog appears.
      */
     private GamePermission[] _initPermissions = new GamePermission[] {};
     /**
      * Maps each native permission name to its GamePermission so result callbacks update the
      * matching entry; rebuilt on every RequestInitPermissions call.
      */
     private HashMap _initPermissionMap = null;
     /**
      * Request code for the start-up batch; it is the only code onRequestPermissionsResult acts
      * on.
      */
     private final int _initPermissionReqCode = 100000;
     /**
      * Total is the number of permissions actually sent in the batch and finished counts answers
      * received; RequestInitPermissionFinish runs when the two meet.
      */
     private int _totalPermissionNum = 0;
     private int _finishPermissionNum = 0;
     /**
      * Pre-incremented by RequestPermission, so the first single request uses 100001 and never
      * shares the start-up code.
      */
     private int _permissionReqCode = _initPermissionReqCode;

     /**
      * Keys CallSendUserData needs before it does anything.
      */
     private static String[] UserDataParamNames1 = new String[] {
         "action",
     };
     /**
      * Keys also needed for ENTER_SERVER, CREATE_ROLE and ROLE_LEVEL_UP; if one is missing the
      * upload is dropped without a message.
      */
     private static String[] UserDataParamNames2 = new String[] {
         "action", "roleId", "roleName", "userId", "userName", "serverId", "serverName", "roleCTime", "roleLevel"
     };
     /**
      * Keys CallSdkPay needs; price, amount and exchange must also parse as numbers.
      */
     private static String[] PayParamNames = new String[] {
         "price", "amount", "roleId", "userId", "serverId", "userName", "roleName", "serverName", "moneyName", "exchange", "desc", "order", "extra"
     };

     // Notch
     public static final int VIVO_NOTCH = 0x00000020;//是否有刘海屏

     @Override
     protected void onCreate(Bundle saveInstanceState) {
         // Super runs first because it creates mUnityPlayer, which the splash views are added to
         // below.
         super.onCreate(saveInstanceState);
         // Both references are set before anything else so later helpers and static callers can
         // reach the activity.
         _context = this;
         app = this;
         // On API 28 and up the window goes fullscreen and may draw into the short-edge cutout,
         // which is the area GetNotchHeight later measures through DisplayCutout.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
             getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                     View.SYSTEM_UI_FLAG_FULLSCREEN);
             WindowManager.LayoutParams lp = getWindow().getAttributes();
             lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
             getWindow().setAttributes(lp);
         }
         // Crash reporting starts with its debug flag false.
         CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
         // Looks up the drawable named splash_screen; a result of 0 means no such image, and the
         // whole splash block, including the launch report, is skipped.
         int splashImageResId = getResources().getIdentifier("splash_screen", "drawable", getPackageName());
         Log.d("GameMainActivity", "SplashImageResId: " + splashImageResId);
         if (splashImageResId != 0) {
             // A full-screen black layout centres the image on top of the Unity view.
             _splashBg = new LinearLayout(this);
             _splashBg.setBackgroundColor(Color.BLACK);
             LinearLayout.LayoutParams frame = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            _splashBg.setGravity(Gravity.CENTER);
            mUnityPlayer.addView(_splashBg, frame);

             _splashImage = new ImageView(this);
             //背景设为黑色
             _splashImage.setBackgroundColor(Color.BLACK);
             // setBackgroundResource replaces the black colour set just above, so the drawable
             // becomes the view background.
             _splashImage.setBackgroundResource(splashImageResId);
             //设置图片为最大不能超过屏幕
             _splashImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
             LinearLayout.LayoutParams frame2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);  //大小随内容而定
             frame2.gravity = Gravity.CENTER;
             _splashBg.addView(_splashImage, frame2);

             // 加入一个透明度改变的动画效果，透明度从0变为1，意思是淡入式的显示背景
             AlphaAnimation animation = new AlphaAnimation(0, 1); //从完全透明变为完全显示
             animation.setDuration(100); //设置动画播放时长（毫秒）
             _splashBg.startAnimation(animation);
             // The timer supplies one of the two UpdateSplashBg calls from its own thread, which
             // is why UpdateSplashBg is synchronized and posts the view removal to the UI thread;
             // cancelling inside run ends the timer thread after the single shot.
             Timer timer = new Timer();
             timer.schedule(new TimerTask() {
                 @Override
                 public void run() {
                     UpdateSplashBg();
                     timer.cancel();
                 }
             }, 2100);
             // 提交大厅报点
            HashMap splash_action = new HashMap();
            splash_action.put("type", "LAUNCH_IMAGE");
            SubmitObvifenAction(splash_action);
         }
         // 震动
         _vibrator = (Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE);
         // App id and key are read now but used only when InitSdk runs.
         _commonAppId = QdPlatInfo.getCommAppid(_context);
         _commonAppKey = QdPlatInfo.getCommAppkey(_context);
         // Dispatches SDK results by type code; unlisted codes fall to default and are ignored.
         // Unity hears only login success, logout success, pay limit, user-centre status and
         // anti-addiction results; the other codes just log, except the two exit codes.
         _commonCallback = new ICommonCallback() {


             @Override
             public void commonCallFunc(int type, int status, String desc, Bundle bundle) {
                 print("common Call Func" + type);
                 switch (type) {
                     case 101: // 初始化失败
                         print("sdk do init fail");
                         break;
                     case 100: // 初始化成功
                         print("sdk do init success");
                         break;
                     case 111: // 登录失败
                         print("sdk do login fail");
                         break;
                     case 113: // 取消登录
                         print("sdk do login cancel");
                         break;
                     case 115: // 登录成功
                         // Login success is forwarded only if checkBundleNull finds every bundle
                         // value non-null and non-empty; otherwise a toast names the bad key and
                         // Unity hears nothing.
                         if (checkBundleNull(bundle)) {
                             String uid = bundle.getString("uid");
                             String comsdk_token = bundle.getString("comsdk_token");
                             String comsdk_time = bundle.getString("comsdk_time");
                             String sdk_uid = bundle.getString("sdk_uid");
                             // This id and secret come from manifest meta-data, not from the SDK
                             // bundle.
                             String UAppId = getUdUsAppId();
                             String UAppKey = getUdUsAppSecret();
                             // 将授权结果发送给Unity
                             String message = String.format("%s#%s|%s|%s|%s|%s|%s|%s", "AuthSuccess", uid, comsdk_token, comsdk_time, _commonAppId, sdk_uid, UAppId, UAppKey);
                             UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", message);
                             // 提交大厅报点
                            HashMap hm = new HashMap();
                            hm.put("action","sdk_success");
                            hm.put("account", "");   // 提交登录时拼接的UsUser对象的字符串(account),目前不提交
                            // Tells Unity to log a sdk_success game point with an empty account.
                            SendLogForGamePoint(hm);
                             print("sdk do login success " + uid);
                             // The pay limit check is opened right after each successful login.
                             QCentroSDK.getInstance().openPayLimit();
                         }
                         break;
                     case 120: // 注销成功
                         print("sdk do logout success");
                         UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "LogoutSuccess");
                         break;
                     case 121: // 注销失败
                         print("sdk do logout fail");
                         break;
                     case 142: // 游戏退出
                         print("sdk do game exit");
                         // Type 142 exits at once, while type 144 first asks the player through
                         // ShowQuitAlert.
                         Exitgame();
                         break;
                     case 143: // 游戏退出取消
                         print("sdk do game exit cancel");
                         break;
                     case 144: // 游戏退出确认
                         print("sdk do game exit confirm");
                         ShowQuitAlert();
                         break;
                    case 4000://平台暂停支付回调
                        // Sends PayLimit#type|msg only when pay_msg is present and type is
                        // non-null; otherwise nothing reaches Unity.
                        if (bundle != null && bundle.containsKey("pay_msg")) {
                            String paytype = bundle.getString("type");
                            String msg = bundle.getString("pay_msg");
                            if (paytype != null) {
                                String message = String.format("PayLimit#%s|%s", paytype, msg);
                                UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", message);
                            }
                        }
                        break;
                    case 1200: // 用户中心返回信息的回调
                        // Returns from the whole callback, not just this case, when there is no
                        // bundle.
                        if (bundle == null)
                            return;
                        // The three callback_type checks are independent and each requires code 1;
                        // the nested data flag becomes "1" when it equals 1 and "0" otherwise,
                        // e.g. show_sup_system 1 sends AlveliaStatus#1.
                        if ("checkAlveliaStatusResult".equals(bundle.getString("callback_type")) && bundle.getInt("code") == 1){
                            boolean b = bundle.getBundle("data").getInt("show_sup_system") == 1;
                            String alvelia_switch = "0";
                            if (b) {
                                alvelia_switch = "1";
                            }
                            String message = String.format("AlveliaStatus#%s", alvelia_switch);
                            UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", message);
                        }
                        // Same pattern for show_point, sent as AlveliaNewMsg.
                        if ("checkMessageAmountResult".equals(bundle.getString("callback_type")) && bundle.getInt("code") == 1){
                            boolean b = bundle.getBundle("data").getInt("show_point") == 1;
                            String show_point = "0";
                            if (b) {
                                show_point = "1";
                            }
                            String message = String.format("AlveliaNewMsg#%s", show_point);
                            UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", message);
                        }
                        // Same pattern for show_svip, sent as SvipStatus.
                        if ("checkSvipStatusResult".equals(bundle.getString("callback_type")) && bundle.getInt("code") == 1){
                            boolean b = bundle.getBundle("data").getInt("show_svip") == 1;
                            String show_svip = "0";
                            if (b) {
                                show_svip = "1";
                            }
                            String message = String.format("SvipStatus#%s", show_svip);
                            UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", message);
                        }
                        break;
                    case 5001://查询防沉迷状态的回调
                        print("sdk do Return Anti Sign");
                        // Fields default to -1 so Unity still gets a full message when datatocp is
                        // absent or fails to parse; if parsing stops at a missing key, values read
                        // before it are kept.
                        String anti_addiction = "-1";
                        String board_type = "-1";
                        String anti_exp_switch = "-1";
                        String anti_item_switch = "-1";
                        String anti_tips_switch = "-1";
                        if (bundle.containsKey("datatocp")) {
                            try {
                                String datatocp = bundle.getString("datatocp");
                                JSONObject jsonObject = new JSONObject(datatocp);
                                anti_addiction = jsonObject.getString("anti_addiction");
                                board_type = jsonObject.getString("board_type");
                                anti_exp_switch = jsonObject.getString("anti_exp_switch");
                                anti_item_switch = jsonObject.getString("anti_item_switch");
                                anti_tips_switch = jsonObject.getString("anti_tips_switch");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // user_type and gift_qualification come straight from the bundle, not from
                        // the JSON, and are cast to String.
                        String user_type = (String) bundle.get("user_type");
                        String gift_qualification = (String) bundle.get("gift_qualification");
                        // Order is anti_addiction, user_type, board_type, gift_qualification, then
                        // the exp, item and tips switches; Unity must split in this order.
                        String message = String.format("AntiSign#%s|%s|%s|%s|%s|%s|%s", anti_addiction, user_type, board_type, gift_qualification, anti_exp_switch, anti_item_switch, anti_tips_switch);
                        UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", message);
                        break;
                     default:
                         break;
                 }
             }
         };
         // Start-up permissions are requested last, once the callback exists.
         RequestInitPermissions();
     }


    /**
     * On API 23 and up, records each start-up permission's state and requests every ungranted one
     * in one batch; neverAllow is first set from whether the system would show a rationale. If all
     * are already granted no request is made and RequestInitPermissionFinish does not run; below
     * API 23 nothing happens.
     */
    private void RequestInitPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            _initPermissionMap = new HashMap();
            List<String> permissionList = new ArrayList<String>();
            for (int i = 0; i < _initPermissions.length; i++) {
                GamePermission permission = _initPermissions[i];
                if (checkSelfPermission(permission.nativePermission) != PackageManager.PERMISSION_GRANTED) {
                    permission.isAllow = false;
                    permission.neverAllow = !shouldShowRequestPermissionRationale(permission.nativePermission);
                    permissionList.add(permission.nativePermission);
                } else {
                    permission.isAllow = true;
                }
                _initPermissionMap.put(permission.nativePermission, permission);
            }
            if (permissionList.size() > 0) {
                // Counters reset per batch, so a retry from the dialog counts from zero.
                _totalPermissionNum = permissionList.size();
                _finishPermissionNum = 0;
                requestPermissions(permissionList.toArray(new String[permissionList.size()]), _initPermissionReqCode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for the codes RequestPermission uses go only to the superclass.
        switch (requestCode) {
            case _initPermissionReqCode: {
                for (int i = 0; i < permissions.length; i++) {
                    // Only name/result pairs that both exist are counted, so an empty or shorter
                    // grantResults array leaves the batch count short and the finish step does not
                    // run.
                    if (i < grantResults.length) {
                        OnRequestInitPermissionResult(permissions[i], grantResults[i]);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Updates the matching GamePermission and counts the answer; names not in the map are neither
     * updated nor counted. With two permissions requested, the second answer triggers
     * RequestInitPermissionFinish.
     */
    private void OnRequestInitPermissionResult(String permissionName, int result) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (_initPermissionMap.containsKey(permissionName)) {
                GamePermission permission = (GamePermission) _initPermissionMap.get(permissionName);
                if (result == PackageManager.PERMISSION_GRANTED) {
                    permission.isAllow = true;
                } else {
                    permission.isAllow = false;
                    // Checked after the answer: false here means the system will not ask again, so
                    // only the settings page can grant it.
                    permission.neverAllow = !shouldShowRequestPermissionRationale(permissionName);
                }
                _finishPermissionNum++;
                if (_finishPermissionNum == _totalPermissionNum) {
                    // 初始权限请求都请完了
                    RequestInitPermissionFinish();
                }
            }
        }
    }

    /**
     * Collects refused permissions in array order and builds one message joining their cnName
     * values. If any refused one is neverAllow the dialog offers only exit, otherwise it offers a
     * re-request or exit; nothing is shown when all were granted.
     */
    private void RequestInitPermissionFinish() {
        print("RequestInitPermissionFinish");
        List<GamePermission> failPermissionList = new ArrayList<GamePermission>();

        for (GamePermission gamePermission : _initPermissions) {
            if (!gamePermission.isAllow) {
                failPermissionList.add(gamePermission);
            }
        }

        if (failPermissionList.size() > 0) {
            boolean neverAllow = false;
            String tips = "游戏App需要";
            for (int i = 0; i < failPermissionList.size(); i++) {
                GamePermission gamePermission = failPermissionList.get(i);
                // With two refused names A and B, the text becomes 游戏App需要A、B followed by the
                // suffix chosen below.
                tips += gamePermission.cnName;
                if (i < failPermissionList.size() - 1) {
                    tips += "、";
                }
                // A single never-ask-again permission is enough to switch to the settings-only
                // dialog.
                neverAllow |= gamePermission.neverAllow;
            }
            if (neverAllow) {
                tips += "等权限，请转到权限管理页面修改设置。";
                final String alertTips = tips;
                // Dialogs are built on the UI thread because this may be reached from a result
                // callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(GameMainActivity.this);
                        builder.setTitle("App权限获取失败");
                        builder.setMessage(alertTips);
                        // Neither back nor an outside touch dismisses it, so the only way out is
                        // the button that ends the process.
                        builder.setCancelable(false);
                        builder.setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                System.exit(0); // 关闭游戏
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                });
            } else {
                tips += "等权限，请重新授权。";
                final String alertTips = tips;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(GameMainActivity.this);
                        builder.setTitle("App权限获取失败");
                        builder.setMessage(alertTips);
                        // Back dismisses this dialog with neither button running, and the game
                        // continues without the refused permissions.
                        builder.setCancelable(true);
                        builder.setPositiveButton("重新授权", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Retry reruns RequestInitPermissions, which rebuilds the map and
                                // resets both counters.
                                RequestInitPermissions();
                            }
                        }).setNegativeButton("退出游戏", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                System.exit(0); // 关闭游戏
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                });
            }
        }
    }

    public String GetSdkTag() {
        return "obvifen";
    }

     /**
      * Goes through the static app reference, so it works only after onCreate.
      */
     public String GetPackageName() {
        return app.getPackageName();
     }

    // 弹退出确认框
     public void ShowQuitAlert() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
        /*@描述： 弹出对话框*/
                AlertDialog.Builder builder = new AlertDialog.Builder(GameMainActivity.this);
                builder.setTitle("退出游戏");
                builder.setMessage("确定要退出游戏吗？");
                builder.setCancelable(true);
                builder.setPositiveButton("继续游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
                builder.setNegativeButton("退出游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Exitgame();
                    }
                });
                builder.show();
            }
        });
    }

    public String GetImei()
     {
         // Returns the device id, or an empty string when READ_PHONE_STATE is not granted on API
         // 23 and up or the system throws SecurityException; below API 23 it is read without a
         // check because permissions are granted at install there.
         String imei = "";
         TelephonyManager tm =(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
         if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
             if( checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED ) {
                 try {
                     imei = tm.getDeviceId();
                 } catch (SecurityException e) {
                     // 新系统上普通应用无权读取设备号，保持返回空串
                 }
             }
         } else {
             imei = tm.getDeviceId();
         }
         return imei;
     }

     /**
      * Overrides brightness for this window only, as a 0 to 1 value, leaving the system setting
      * alone; window attributes are changed on the UI thread.
      */
     public void SetScreenBrightness(final float value) {
         runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                 layoutParams.screenBrightness = value;
                 getWindow().setAttributes(layoutParams);
             }
         });
     }

     /**
      * Scales the system brightness setting from 0 to 255 down to 0 to 1, e.g. 128 gives about
      * 0.502; any failure returns 0.5. This reads the system value, not the window value set by
      * SetScreenBrightness.
      */
     public float GetScreenBrightness() {
         float value = 0.5f;
         try {
             value = (float) (Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS)) / 255;
         } catch (Exception e) {
             value = 0.5f;
         }
         return value;
     }


     // 加一个回调，在UnityEngine加载完之后才被调用
     public void OnUnityEngineLoaded()
     {
         // Called by Unity once the engine has loaded, supplying the second of the two
         // UpdateSplashBg calls.
         print("OnUnityEngineLoaded!!!!");
         UpdateSplashBg();
     }

     // 更新背景图接口
     public synchronized void UpdateSplashBg(){
         // Each call decrements, and removal is posted once the count reaches 0 or below; calls
         // after the removal has run find _splashBg null and do nothing.
         _splashCount--;
         if (_splashCount <= 0) {
             Log.d("GameMainActivity", "RemoveSplashImage");
             if (_splashBg != null) {
                 runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                         // Stops the fade-in before removing the layout, then drops both
                         // references so the views can be collected.
                         _splashBg.clearAnimation();
                         mUnityPlayer.removeView(_splashBg);
                         _splashBg = null;
                         _splashImage = null;
                     }
                 });
             }
         }
     }

     // 获取刘海屏信息（不考虑多屏，只考虑一个刘海时）
     public int GetNotchHeight()
     {
         // Encodes the result as height*10000+width. On API 28 and up it reads the cutout
         // rectangles and keeps the last one, e.g. an 80x200 rectangle gives 800200; it returns 0
         // while insets are unavailable. Below API 28 only the height from GetNotchSupport is
         // encoded and width is 0.
         int notchHeight = 0;
         int notchWidth = 0;
         if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ) {
             View decorView = getWindow().getDecorView();
             WindowInsets insets = decorView.getRootWindowInsets();
             if( insets != null ) {
                 DisplayCutout cutout = insets.getDisplayCutout();
                 if( cutout != null ) {
                     List<Rect> rects = cutout.getBoundingRects();
                     if( rects != null && rects.size() > 0 ) {
                         for( Rect rect : rects ) {
                             notchHeight = rect.height();
                             notchWidth = rect.width();
                         }
                     }
                 }
             }
         }
         else
         {
             notchHeight = GetNotchSupport(this);
             notchWidth = 0;
         }


         // Unity can split this with /10000 and %10000, which holds only while the width stays
         // below 10000.
         return (notchHeight * 10000) + notchWidth;
     }

    // 获取刘海信息
    public int GetNotchSupport(Context context) {
         // Picks a notch height in pixels for older APIs by matching a substring of the
         // lower-cased manufacturer; only the first matching branch runs, and any other maker, or
         // a notch hidden by the user setting, gives 0.
         int topNotch = 0;
         String phoneManufacturer = Build.MANUFACTURER.toLowerCase();
         if (phoneManufacturer.contains("huawei"))  //华为
         {
             // The notch must exist and the secure setting display_notch_status must be 1 before
             // element 1 of GetNotchSizeEMUI is used as the height.
             boolean huaweiHasNotch = HasNotchInScreenEMUI(context);
             int mIsNotchSwitchOpen = Settings.Secure.getInt(getContentResolver(),
                     "display_notch_status", 0);
             if (huaweiHasNotch) {
                 if (mIsNotchSwitchOpen == 1) {
                     topNotch = GetNotchSizeEMUI(context)[1];
                 }
             }
         } else if (phoneManufacturer.contains("xiaomi"))  //小米
         {
             // Height comes from the system dimen notch_height, but only when the MIUI property
             // reports a notch and the global force_black setting is not 1.
             boolean xiaomiHasNotch = GetNotchMIUI(context);
             if (xiaomiHasNotch) {
                 int resourceId = context.getResources().getIdentifier("notch_height", "dimen", "android");
                 int mIsNotchSwitchOpen = Settings.Global.getInt(context.getContentResolver(),
                         "force_black", 0);
                 if (resourceId > 0) {
                     if (mIsNotchSwitchOpen != 1) {
                         topNotch = context.getResources().getDimensionPixelSize(resourceId);
                     }
                 }
             }
         } else if (phoneManufacturer.contains("vivo"))  //vivo
         {
             // In this branch and the next one, the status bar height stands in as the notch
             // height.
             boolean vivoHasNotch = HasNotchAtVivo(context);
             if (vivoHasNotch) {
                 topNotch = GetStatusBarHeight(context);
             }
         } else if (phoneManufacturer.contains("oppo"))  //oppo
         {
             boolean oppoHasNotch = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
             if (oppoHasNotch) {
                 topNotch = GetStatusBarHeight(context);
             }
         }
         return topNotch;
     }

    //刘海屏全面屏判定-显示高度
    public int GetStatusBarHeight(Context context) {
        // Looks up the system dimen status_bar_height and returns 0 when that resource does not
        // exist.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    //获取华为系统刘海屏信息（实际为异形屏，刘海屏）
    public boolean HasNotchInScreenEMUI(Context context) {
        // Calls HwNotchSizeUtil.hasNotchInScreen by reflection as a static method and returns
        // false on any failure; because the return sits in finally, ret is returned even if an
        // Error is thrown.
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (Boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("test", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "hasNotchInScreen Exception");
        } finally {
            return ret;
        }
    }

    //获取华为系统刘海屏信息（实际为异形屏尺寸、刘海屏）
    public int[] GetNotchSizeEMUI(Context context) {
        // Same reflective pattern for getNotchSize; on failure the default {0, 0} is returned, so
        // element 1 always exists for GetNotchSupport.
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("test", "getNotchSize ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "getNotchSize NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "getNotchSize Exception");
        } finally {
            return ret;
        }
    }

    //获取小米系统刘海屏信息（实际为异形屏、刘海屏）
    public boolean GetNotchMIUI(Context context) {
        // Calls the hidden android.os.SystemProperties.getInt with key ro.miui.notch and default 0
        // through reflection; true only when it returns 1, and reflection failures print a trace
        // and count as no notch.
        int result = 0;
        try {
            ClassLoader classLoader = context.getClassLoader();
            @SuppressWarnings("rawtypes")
            Class SystemProperties = classLoader.loadClass("android.os.SystemProperties");
            //参数类型
            @SuppressWarnings("rawtypes")
            Class[] paramTypes = new Class[2];
            paramTypes[0] = String.class;
            paramTypes[1] = int.class;
            Method getInt = SystemProperties.getMethod("getInt", paramTypes);
            //参数
            Object[] params = new Object[2];
            params[0] = "ro.miui.notch";
            params[1] = 0;
            result = (Integer) getInt.invoke(SystemProperties, params);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return result == 1;
    }

    //Vivo
    public boolean HasNotchAtVivo(Context context) {
        // Calls FtFeature.isFeatureSupport with VIVO_NOTCH through reflection; any failure gives
        // false.
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class FtFeature = cl.loadClass("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            ret = (Boolean) get.invoke(FtFeature, VIVO_NOTCH);
        } catch (ClassNotFoundException e) {
            Log.e("Notch", "hasNotchAtVivo ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("Notch", "hasNotchAtVivo NoSuchMethodException");
        } catch (Exception e) {
            Log.e("Notch", "hasNotchAtVivo Exception");
        } finally {
            return ret;
        }
    }

     public void ShowToast(String text) {
         // Unlike most bridge methods this does not post to the UI thread, so the calling thread
         // must have a Looper.
         Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
     }

     /**
      * Expects the URL under key url; the VIEW intent lets the system choose the app that opens
      * it.
      */
     public void OpenUrlOnDefaultBrowser(final HashMap params) {
         runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 String url = (String) params.get("url");
                 Uri uri = Uri.parse(url);
                 Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                 startActivity(intent);
             }
         });
     }

     /**
      * Puts the text on the clipboard as a plain-text clip labelled playerId, on the UI thread.
      */
     public void CopyToClipboard(final String content) {
         runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                 ClipData clipData = ClipData.newPlainText("playerId", content);
                 clipboardManager.setPrimaryClip(clipData);
             }
         });
     }

     /**
      * True below API 23, where permissions come at install; on newer APIs false when no
      * permission key is given.
      */
     public boolean IsPermissionAllow(HashMap params) {
         if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
             if (params.containsKey("permission")) {
                 String permissionName = (String) params.get("permission");
                 return checkSelfPermission(permissionName) == PackageManager.PERMISSION_GRANTED;
             }
             return false;
         }
         return true;
     }

     /**
      * True when the system would not show a rationale, which also holds for a permission never
      * asked; false below API 23 or without a key.
      */
     public boolean IsPermissionNeverAllow(HashMap params) {
         if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
             if (params.containsKey("permission")) {
                 String permissionName = (String) params.get("permission");
                 return !shouldShowRequestPermissionRationale(permissionName);
             }
         }
         return false;
     }

     /**
      * Requests one permission only if it is not yet granted, each time with a new code; Unity
      * learns the outcome only by calling IsPermissionAllow again.
      */
     public void RequestPermission(HashMap params) {
         if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
             if (params.containsKey("permission")) {
                 String permissionName = (String) params.get("permission");
                 if (checkSelfPermission(permissionName) != PackageManager.PERMISSION_GRANTED) {
                     requestPermissions(new String[]{permissionName}, ++_permissionReqCode);
                 }
             }
         }
     }

     /**
      * Asks the media scanner to index the given path, with no completion callback.
      */
     public void ScaleFile(String file) {  // "/sdcard/DCIM/Camera/image.jpg"
         MediaScannerConnection.scanFile(this, new String[]{file}, null, null);
     }

     /**
      * Relies on the VIBRATE permission; the duration is in milliseconds.
      */
     public void StartVibrate(int milliseconds) {
         _vibrator.vibrate(milliseconds);
     }

     public void StopVibrate() {
         _vibrator.cancel();
     }

     private static void print(String s) {
         // All bridge logging uses the tag @obvifen-log.
         Log.d("@obvifen-log", s);
     }

     /**
      *
      * @param bundle
      * @return
      * bundle的value有任何一个为空则返回false
      */
     private Boolean checkBundleNull(Bundle bundle) {
         // Walks every key: a null value toasts and returns false; a value whose toString is empty
         // ends the loop, toasts that key and returns false; reaching the end returns true, so an
         // empty bundle passes.
         if (bundle != null) {
             Iterator<String> iterator = bundle.keySet().iterator();
             String next;
             do {
                 if (!iterator.hasNext()) {
                     return true;
                 }
                 next = iterator.next();
                 if (bundle.get(next) == null) {
                     Toast.makeText(getApplicationContext(), next + "'s value is null", Toast.LENGTH_SHORT).show();
                     return false;
                 }
             } while (!bundle.get(next).toString().equals(""));
             Toast.makeText(getApplicationContext(), next + "'s value is \"\"", Toast.LENGTH_SHORT).show();
             return false;
         } else {
             Toast.makeText(getApplicationContext(), "bundle is null", Toast.LENGTH_SHORT).show();
             return false;
         }
     }

     public String getUdUsAppId() {
         // Reads QD_US_APPID from the application meta-data via the static app; if the package
         // lookup fails, the empty default is returned.
         Object QD_US_APPID = "";
         try {
             ApplicationInfo appInfo = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
             Bundle bundle = appInfo.metaData;
             QD_US_APPID = bundle.get("QD_US_APPID");
         } catch (PackageManager.NameNotFoundException e) {
             e.printStackTrace();
         }
         return QD_US_APPID.toString();
     }

     public String getUdUsAppSecret() {
         // Same meta-data lookup for QD_US_APPKEY.
         Object QD_US_APPKEY = "";
         try {
             ApplicationInfo appInfo = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
             Bundle bundle = appInfo.metaData;
             QD_US_APPKEY = bundle.get("QD_US_APPKEY");
         } catch (PackageManager.NameNotFoundException e) {
             e.printStackTrace();
         }
         return QD_US_APPKEY.toString();
     }
     private void Exitgame() {
         // Tells the SDK the game is exiting, then tells Unity to quit with QuitGame; the process
         // itself is not ended here.
         QCentroSDK.getInstance().exitGame();
         UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "QuitGame");
     }

     // 下面是需要给Qdazzle SDK调用的回调
     @Override
     protected void onResume() {
         // Each lifecycle override calls super first, then forwards the same event to the SDK
         // singleton.
         print("onResume");
         super.onResume();
         QCentroSDK.getInstance().onResume();
     }

     @Override
     protected void onPause() {
         print("onPause");
         super.onPause();
         QCentroSDK.getInstance().onPause();
     }

     @Override
     protected void onStart() {
         print("onStart");
         super.onStart();
         QCentroSDK.getInstance().onStart();
     }

     @Override
     protected void onStop() {
         print("onStop");
         super.onStop();
         QCentroSDK.getInstance().onStop();
     }

     @Override
     protected void onRestart() {
         print("onRestart");
         super.onRestart();
         QCentroSDK.getInstance().onRestart();
     }

     @Override
     protected void onDestroy() {
         print("onDestroy");
         super.onDestroy();
         QCentroSDK.getInstance().onDestroy();
     }

     @Override
     protected void onNewIntent(Intent newIntent) {
         print("onNewIntent");
         super.onNewIntent(newIntent);
         QCentroSDK.getInstance().onNewIntent(newIntent);
     }

     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
         print("onActivityResult");
         super.onActivityResult(requestCode, resultCode, intent);
         // Activity results, including those from screens the SDK opened, are passed on to the
         // SDK.
         QCentroSDK.getInstance().onActivityResult(requestCode, resultCode, intent);
     }


     /**
      * Reports arouse_sdk to Unity on the calling thread, then starts the SDK login on the UI
      * thread; the outcome arrives as callback type 115, 111 or 113.
      */
     public void CallSdkLogin() {
         print(" QCentroSDK.getInstance().loginSDK()");
         // 提交大厅报点
        HashMap hm = new HashMap();
        hm.put("action","arouse_sdk");
        hm.put("account", "");   // 提交登录时拼接的UsUser对象的字符串(account),目前不提交
        SendLogForGamePoint(hm);
         runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 QCentroSDK.getInstance().loginSDK();
             }
         });
     }

     /**
      * The outcome arrives as callback type 120 or 121, and only 120 reaches Unity.
      */
     public void CallSdkLogout() {
         runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 QCentroSDK.getInstance().logoutSDK();

             }
         });

     }

     /**
      * Asks the SDK to exit; the answer returns as callback type 142, 143 or 144.
      */
     public void CallExitSdk() {
         runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 QCentroSDK.getInstance().exitSDK();
             }
         });


     }
     /**
      * Makes the same exitSDK call as CallExitSdk.
      */
     public void CallExitGame() {
         runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 QCentroSDK.getInstance().exitSDK();
             }
         });

     }

     /**
      * True only if every name is a key, though the values may still be null; an empty name list
      * passes.
      */
     private boolean CheckParamList(HashMap params, String[] paramNames) {
         for (int i = 0; i < paramNames.length; i++) {
             if (!params.containsKey(paramNames[i])) {
                 return false;
             }
         }
         return true;
     }

     /**
      * action is a string ordinal into GAME_ACTION, e.g. "0" selects the first constant;
      * out-of-range values are dropped and non-numeric ones are logged. LOAD_RESOURCE, LOGIN_GAME
      * and SELECT_SERVER send statistics only, the three role actions also need every
      * UserDataParamNames2 key, and other constants do nothing.
      */
     public void CallSendUserData(final HashMap params) {
         print("CallSendUserData1");
         if (CheckParamList(params, UserDataParamNames1)) {
             print("CallSendUserData2");
             try {
                 // Map values must be Strings, since each is cast before use.
                 final int action = Integer.parseInt((String) params.get("action"));

                 if (action >= 0 && action < GAME_ACTION.values().length) {
                     print("CallSendUserData3");
                     final GAME_ACTION gameAction = GAME_ACTION.values()[action];
                     runOnUiThread(new Runnable() {
                         @Override
                         public void run() {
                             switch (gameAction) {
                                 case LOAD_RESOURCE:
                                 case LOGIN_GAME:
                                 case SELECT_SERVER:
                                     QCentroSDK.getInstance().sendStatistics(gameAction);
                                     break;
                                 case ENTER_SERVER:
                                 case CREATE_ROLE:
                                 case ROLE_LEVEL_UP:
                                     if (CheckParamList(params, UserDataParamNames2)) {
                                         UserData userData = new UserData();
                                         userData.type = gameAction;
                                         userData.roleId = (String) params.get("roleId");
                                         userData.roleName = (String) params.get("roleName");
                                         userData.userId = (String) params.get("userId");
                                         userData.userName = (String) params.get("userName");
                                         userData.serverId = (String) params.get("serverId");
                                         userData.serverName = (String) params.get("serverName");
                                         userData.roleCTime = (String) params.get("roleCTime");
                                         userData.roleLevel = (String) params.get("roleLevel");

                                         QCentroSDK.getInstance().uploadUserData(userData);
                                     }
                                     break;
                             }
                         }
                     });
                 }
             }
             catch (NumberFormatException e) {
                 print("action must be a number: " + params.get("action"));
             }
         }
     }

     public void CallSdkPay(final HashMap params) {
         print("CallSdkPay1");
         if (CheckParamList(params, PayParamNames)) {
             print("CallSdkPay2");
             try {
                 // Numbers are parsed on the calling thread, so bad input is rejected before the
                 // UI hop; e.g. price "600", amount "60" and exchange "10" become 600, 60 and
                 // 10.0f. The string fields are read from the map later, inside the runnable.
                 final int price = Integer.parseInt((String) params.get("price"));
                 final int amount = Integer.parseInt((String) params.get("amount"));
                 final float exchange = Float.parseFloat((String) params.get("exchange"));
                 runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                         PayData payData = new PayData();
                         payData.price = price;
                         payData.amount = amount;
                         payData.roleId = (String) params.get("roleId");
                         payData.userId = (String) params.get("userId");
                         payData.serverId = (String) params.get("serverId");
                         payData.userName = (String) params.get("userName");
                         payData.roleName = (String) params.get("roleName");
                         payData.serverName = (String) params.get("serverName");
                         payData.moneyName = (String) params.get("moneyName");
                         payData.exchange = exchange;
                         payData.desc = (String) params.get("desc");
                         payData.order = (String) params.get("order");
                         payData.extra = (String) params.get("extra");

                         QCentroSDK.getInstance().pay(payData);
                     }
                 });
             }
             catch (NumberFormatException e) {
                 // A failure in any of the three numbers drops the whole payment, and Unity gets
                 // no message.
                 print(String.format("price && amount && exchange must be a number: %s %s %s", (String) params.get("price"),
                                     (String) params.get("amount"), (String) params.get("exchange")));
             }
         }
     }

     /**
      * 打开用户中心
      * @param params 需包含alveliaAction
      */
     public void OpenAlvelia(final HashMap params) {
         // Requests without a alveliaAction key are ignored. Otherwise the whole map is passed to
         // the SDK.
         if (params.containsKey("alveliaAction")) {
             runOnUiThread(new Runnable() {
                 @Override
                 public void run() {
                     QCentroSDK.getInstance().openAlvelia(params);
                 }
             });
         }
     }

     /**
      * 查询防沉迷状态
      */
     public void CheckAntiStatus() {
         // The result comes back as callback type 5001 and reaches Unity as AntiSign.
         runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 QCentroSDK.getInstance().checkAntiStatus();
             }
         });
     }

     /** --------------------------防沉迷接口-----------------------------------------
      防沉迷实名认证
      程序调用 openRealView()后，防沉迷插件将会进行防沉迷处理；
      **/
     public void OpenRealView() {
         runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 QCentroSDK.getInstance().openRealView();
             }
         });
     }

     /**
      类似防沉迷实名认证的接口。调用SDK接口，防沉迷插件弹出支付限制界面。
      **/
     public void OpenPayLimit() {
         runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 QCentroSDK.getInstance().openPayLimit();
             }
         });
     }

     public void SubmitObvifenAction(HashMap params) {
         try {
             // Loads com.obvifen.platinfo.api.GameDataApi by name, builds it with its no-argument
             // constructor and calls submitAction with the map's type; any failure, including the
             // class not being present, is printed and ignored.
             String action_type = (String) params.get("type");
             Class<?> clazz = Class.forName("com.obvifen.platinfo.api.GameDataApi");
             Object instance = clazz.newInstance();
             Method  method = clazz.getMethod("submitAction", String.class);
             method.invoke(instance, action_type);
         } catch (Exception e) {
             e.printStackTrace();
         }
     }

    // 调用SDK初始化  S2
     public void InitSdk() {
         // Reports init_sdk_s2 first, then initialises the SDK with the ids read in onCreate and
         // the shared callback; the result returns as type 100 or 101.
         print("initSdk");
         // 提交大厅报点
        HashMap hm = new HashMap();
        hm.put("action","init_sdk_s2");
        hm.put("account", "");   // 提交登录时拼接的UsUser对象的字符串(account),目前不提交
        SendLogForGamePoint(hm);
         runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 QCentroSDK.getInstance().initSDK(GameMainActivity.this, _commonAppId, _commonAppKey, _commonCallback);
             }
         });
     }

     // 向Unity提交大厅报点
    public void SendLogForGamePoint(HashMap params){
        String action = (String) params.get("action");
        String account = (String) params.get("account");   // 提交登录时拼接的UsUser对象的字符串(account),目前不提交
        // A missing key is formatted as the text null; e.g. sdk_success with an empty account
        // gives SendLogForGamePoint#sdk_success|.
        String message = String.format("%s#%s|%s", "SendLogForGamePoint", action, account);
        UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", message);
    }
 }
