/*
 * Shared static settings for the SDK bridge: the log tag, the name of the receiving game object
 * and the callback method names passed to MainActivity.sendMessageToUnity, plus mutable flags.
 */
package com.Common;

public class ConstValue {
    public static String TAG = "FanwenSDK";                                                 //log调试Tag
    public static String UnityObjName = "FanwenSdk";
    public static String RewardMethodName = "RecieveAndroidMassage";                        //激励视频回调
    public static String UpdateVipMethodName = "UpdateVipDate";                             //vip回调
    public static String AdsStateMethodName = "CheckPopAdsState";                           //Ads状态回调
    public static String FirstBannerShowMethodName = "FirstBannerAdShow";                   //Banner展示回调
    public static String FirstOpenAdShowMethodName = "FirstOpenAdShow";                     //开屏广告展示回调
    public static String FangChenMiSucceedMethodName = "FangChenMiSucceed";                        //防沉迷的回调方法名


    public static boolean IsDebug = false;
    /**
     * Set true by the interstitial and reward-video show callbacks and false when those ads close,
     * so it reads true while one of them is on screen.
     */
    public static boolean IsAd = false;
}
