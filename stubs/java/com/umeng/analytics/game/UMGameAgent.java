// Stand-in for Umeng game analytics (com.umeng.analytics.game, not served): each call is kept in
// MobclickAgent's event list.
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * In this stub each method only joins its arguments into one line for MobclickAgent.record, unlike
 * Umeng's game SDK, which reports these level, payment and item events to Umeng's analytics
 * service.
 */
public class UMGameAgent {
    public static void init(Context context) {
        MobclickAgent.record("game init");
    }

    public static void setPlayerLevel(int level) {
        MobclickAgent.record("game level " + level);
    }

    public static void startLevel(String level) {
        MobclickAgent.record("game startLevel " + level);
    }

    public static void failLevel(String level) {
        MobclickAgent.record("game failLevel " + level);
    }

    public static void finishLevel(String level) {
        MobclickAgent.record("game finishLevel " + level);
    }

    public static void exchange(double currencyAmount, String currencyType, double virtualAmount, int channel, String orderId) {
        MobclickAgent.record("game exchange " + currencyAmount + " " + currencyType + " " + virtualAmount + " " + channel + " " + orderId);
    }

    public static void pay(double money, double coin, int source) {
        MobclickAgent.record("game pay " + money + " " + coin + " " + source);
    }

    public static void pay(double money, String item, int number, double price, int source) {
        MobclickAgent.record("game pay " + money + " " + item + " " + number + " " + price + " " + source);
    }

    public static void buy(String item, int number, double price) {
        MobclickAgent.record("game buy " + item + " " + number + " " + price);
    }

    public static void use(String item, int number, double price) {
        MobclickAgent.record("game use " + item + " " + number + " " + price);
    }

    public static void bonus(double coin, int trigger) {
        MobclickAgent.record("game bonus " + coin + " " + trigger);
    }

    public static void bonus(String item, int number, double price, int trigger) {
        MobclickAgent.record("game bonus " + item + " " + number + " " + price + " " + trigger);
    }
}
