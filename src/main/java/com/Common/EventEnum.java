/*
 * Event names for analytics points. The shown code sends a constant's name as a string, e.g.
 * String.valueOf(EventEnum.First_banner) yields "First_banner", so renaming a constant changes the
 * message the receiver gets.
 */
package com.Common;

public enum EventEnum {
        //打点事件
        None,

        /**
         * 截屏、启动游戏、欢迎进入游戏、创建角色进入游戏、进入主界面
         */
        Loading_start,//（截屏）
        Loading_finish,//（启动游戏）
        Click_enter,//（欢迎进入游戏）
        Opening_play,//（开场动画播放）
        Opening_finish,//（开场动画播完）
        Create_role,//（创建角色进入游戏）
        Tutorial_show,//（引导页出现）
        Main_enter,//（进入主界面）

        /**
         * 击杀怪物
         */
        Monster_1,//（击杀1级怪）
        Monster_2,//（击杀2级怪）
        Monster_3,//（击杀3怪）
        Monster_4,//（击杀4级怪）
        Monster_5,//（击杀5级怪）
        Monster_6,//（击杀6级怪）
        Monster_7,//（击杀7级怪）
        Monster_8,//（击杀8级怪）
        Monster_9,//（击杀9级怪）
        Monster_boss,//（击杀BOSS）

        /**
         * 首次事件
         */
        First_paid,//（首冲）
        First_video,//（首次观看）
        /**
         * First_openad and First_banner are sent by SplashActivity and BannerActivity on every
         * show callback; nothing in those classes limits them to the first time.
         */
        First_openad,//（首次开屏广告展示）
        First_banner,//（首次BANNER广告展示）

        /**
         * 其他新增事件
         */
        Double_play,//（双倍收益弹出广告选择）
        Chest_play,//（体力1/2不足时弹出广告选择）
        Free_play,//（免费送体力弹出广告选择）
        Reward_ads,//（每日上线获得广告次数叠加次数）
        Loading_enter,//（进入喜迎圣诞节会场）
        Lead_1,//（新手引导-喜迎圣诞节弹出广告）
        Energy_play,//（体力不足弹出广告）
        Double_x2,//（术士双倍收益弹出广告）
        Ehest_play;//（体力不足宝箱积分赚取功能弹出广告）
}
