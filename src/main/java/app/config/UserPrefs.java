/*
 * Keeps per-user UI flags, guide and payment links, the daily save counter and a device-derived
 * user id in a process-wide singleton backed by a SharedPreferences file named config. load must
 * run first: it binds the context, opens the file and copies stored values into fields. Until
 * then, setters that check prefs either change memory only or do nothing. Writes go through
 * commit, so each one blocks until saved. The static MAC and id helpers need only a Context, and
 * ensureUserId uses them to create an id when none is stored.
 */
package app.config;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.zaldelix.controller.save.SharedPreferencesBuilder;
import com.tortazo.log.Logger;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Calendar;
import java.util.Collections;
import java.util.UUID;

public class UserPrefs {
    private Context appContext;
    /**
     * Keys in the config file; the user group is stored under the literal key userAb instead of a
     * constant.
     */
    private static final String PREF_SHOW_PRIVACY_POLICY = "show_privacy_policy";
    private static final String PREF_SHOW_PHONE_DIALOG = "show_phone_dialog";
    private static final String PREF_SHOW_GUIDE = "show_guide";
    private static final String PREF_SHOW_PAY_GUIDE = "show_pay_guide";
    private static final String PREF_SHOW_NEW = "show_new";
    private static final String PREF_U_ID = "u_id";
    private static final String PREF_SHOW_IMEI = "show_imei";
    private static final String PREF_SAVE_TIME = "save_time";
    private static final String PREF_SAVE_TIMES = "save_times";
    private static final String PREF_PAY_URL_A = "pay_url_a";
    private static final String PREF_PAY_URL_B = "pay_url_b";
    private static final String PREF_PAY_URL = "pay_url";
    private static final String PREF_GUIDE_URL_1 = "guide_url_1";
    private static final String PREF_GUIDE_URL_2 = "guide_url_2";
    private static final String PREF_GUIDE_URL_3 = "guide_url_3";
    private static final String PREF_OAID = "oaid";
    private static final String PREF_PUSH_CHECKED = "push_checked";

    /**
     * Eagerly built singleton; the private constructor leaves every field at its default until
     * load runs.
     */
    private static final UserPrefs INSTANCE = new UserPrefs();

    //广告ID
    private String oaid;

    //用户id
    private String userId;

    private String userAb;

    /**
     * Loads as true when never stored, as do the privacy, guide and IMEI flags below. Their only
     * writers are the dismiss methods, which set false, so true means not yet dismissed.
     */
    private boolean payGuideShown;

    //隐私政策是否显示
    private boolean privacyPolicyShown;

    //当天保存次数
    private int saveCount = 0;

    //是否首次运行APP
    private boolean firstRun = true;

    //保存日期
    private String saveDate;

    //引导页地址
    private String guideUrl1;
    private String guideUrl2;
    private String guideUrl3;

    //支付页地址
    private String payUrlA;
    private String payUrlB;
    private String payUrl;

    //电话弹窗是否显示
    private boolean phoneDialogShown;

    //教程页是否显示
    private boolean guideShown;
    //IMEI页是否显示
    private boolean imeiShown;

    /**
     * Null until load runs; every method that touches it checks for null first.
     */
    private SharedPreferences prefs;

    public void setPhoneDialogShown(boolean phoneDialogShown) {
        this.phoneDialogShown = phoneDialogShown;
        if (prefs == null) return;
        prefs.edit().putBoolean(PREF_SHOW_PHONE_DIALOG, phoneDialogShown).commit();
    }

    public void dismissPayGuide() {
        payGuideShown = false;
        if (prefs == null) return;
        prefs.edit().putBoolean(PREF_SHOW_PAY_GUIDE, false).commit();
    }

    public void setGuideUrl2(String guideUrl2) {
        // Unlike the flag setters, the guide and payment link setters leave the field unchanged
        // before load. They also ignore null or empty input, so a stored link is never cleared
        // this way.
        if (prefs == null) return;
        if (TextUtils.isEmpty(guideUrl2)) return;
        this.guideUrl2 = guideUrl2;
        prefs.edit().putString(PREF_GUIDE_URL_2, guideUrl2).commit();
    }

    public void setGuideUrl3(String guideUrl3) {
        if (prefs == null) return;
        if (TextUtils.isEmpty(guideUrl3)) return;
        this.guideUrl3 = guideUrl3;
        prefs.edit().putString(PREF_GUIDE_URL_3, guideUrl3).commit();
    }

    public void setPayUrl(String payUrl) {
        if (prefs == null) return;
        if (TextUtils.isEmpty(payUrl)) return;
        if (payUrl.startsWith("http")) {
            // appContext is set here, because prefs is non-null only after load has assigned both.
            payUrl = String.format("activity://%s/pay?url=%s", appContext.getPackageName(), payUrl);
        }
        this.payUrl = payUrl;
        prefs.edit().putString(PREF_PAY_URL, payUrl).commit();
    }

    public void setGuideUrl1(String guideUrl1) {
        if (prefs == null) return;
        if (TextUtils.isEmpty(guideUrl1)) return;
        this.guideUrl1 = guideUrl1;
        prefs.edit().putString(PREF_GUIDE_URL_1, guideUrl1).commit();
    }

    /**
     * Unlike the link setters, null or empty is accepted and persisted, and memory is updated even
     * before load.
     */
    public void setOaid(String oaid) {
        this.oaid = oaid;
        if (prefs == null) return;
        prefs.edit().putString(PREF_OAID, oaid).commit();
    }

    public void setPayUrlA(String payUrlA) {
        if (prefs == null) return;
        if (TextUtils.isEmpty(payUrlA)) return;
        if (payUrlA.startsWith("http")) {
            payUrlA = String.format("activity://%s/pay?url=%s", appContext.getPackageName(), payUrlA);
        }
        this.payUrlA = payUrlA;
        prefs.edit().putString(PREF_PAY_URL_A, payUrlA).commit();
    }

    public void setPayUrlB(String payUrlB) {
        if (prefs == null) return;
        if (TextUtils.isEmpty(payUrlB)) return;
        if (payUrlB.startsWith("http")) {
            payUrlB = String.format("activity://%s/pay?url=%s", appContext.getPackageName(), payUrlB);
        }
        this.payUrlB = payUrlB;
        prefs.edit().putString(PREF_PAY_URL_B, payUrlB).commit();
    }

    public void dismissGuide() {
        guideShown = false;
        if (prefs == null) return;
        prefs.edit().putBoolean(PREF_SHOW_GUIDE, false).commit();
    }

    public void dismissImei() {
        imeiShown = false;
        if (prefs == null) return;
        prefs.edit().putBoolean(PREF_SHOW_IMEI, false).commit();
    }

    public void setUserAb(String userAb) {
        this.userAb = userAb;
        if (prefs == null) return;
        prefs.edit().putString("userAb", userAb).commit();
    }


    /**
     * Placeholder address reported when the real one is hidden; every check here treats it as no
     * address.
     */
    private static final String DEFAULT_MAC = "02:00:00:00:00:00";

    /**
     * Creates an id only when none is loaded. A random id differs on each call, so persisting it
     * is what keeps it stable across launches; before load the new id lives only in memory.
     */
    public void ensureUserId(Context context) {
        if (TextUtils.isEmpty(userId)) {
            userId = buildDeviceId(context);
            if (prefs == null) return;
            prefs.edit().putString(PREF_U_ID, userId).commit();
        }
    }

    public boolean isWithinQuota() {
        Logger.e("=====", "{0}", saveCount);
        if (!AppConfig.hasLimit()) return true;
        // With limit 10, checks pass while saveCount is 0 through 9 and fail once it reaches 10.
        return saveCount < AppConfig.getLimit();
    }

    public void recordSave() {
        saveCount++;
        if (prefs == null) return;
        // Writes today's key together with the count, so a later load on the same day restores it.
        prefs.edit().putString(PREF_SAVE_TIME, saveDate).putInt(PREF_SAVE_TIMES, saveCount).commit();
    }

    public boolean isGuideShown() {
        return guideShown;
    }

    public boolean isImeiShown() {
        return imeiShown;
    }

    public static String buildDeviceId(Context context) {
        String mac = getDeviceMac(context);
        // getDeviceMac never returns null or empty, so in practice only the placeholder selects
        // the random branch: a fresh 32-hex-digit UUID with dashes removed. Otherwise the id is a
        // name-based MD5 (version 3) UUID of MAC, package name and ANDROID_ID, so the same inputs
        // always give the same id.
        if (mac == null || mac.isEmpty() || mac.equals(DEFAULT_MAC)) {
            return UUID.randomUUID().toString().replaceAll("-", "");
        } else {
            String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // getBytes uses the platform default charset, and a null ANDROID_ID is formatted as
            // the text null.
            String x = String.format("%s%s%s", mac, context.getPackageName(), android_id);
            return UUID.nameUUIDFromBytes(x.getBytes()).toString().replace("-", "");
        }
    }

    public static String getDeviceMac(Context context) {
        String mac = getWifiMac(context);
        if (mac == null || mac.isEmpty()) {
            mac = readEthernetMac();
        }
        // The placeholder fallback means callers never see null or empty; lowercasing normalizes
        // the upper-case hex built from interface bytes.
        if (mac == null || mac.isEmpty()) mac = DEFAULT_MAC;
        return mac.toLowerCase();
    }

    public static String readEthernetMac() {
        // The sysfs line is the fallback. An eth0 interface found below overrides it, and an eth0
        // with no hardware address returns empty even when the file was read.
        String macSerial = readFirstLine("/sys/class/net/eth0/address");
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (nif.getName().equals("eth0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }
                    StringBuilder res = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two upper-case hex digits and a colon, then the
                        // trailing colon is dropped: bytes 0x0A and 0x1B give 0A:1B. An empty
                        // array makes deleteCharAt throw, and the catch then returns the sysfs
                        // value.
                        res.append(String.format("%02X:", b));
                    }
                    res.deleteCharAt(res.length() - 1);
                    macSerial = res.toString();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return macSerial;
    }

    /**
     * Stops at the first non-empty answer; the Wi-Fi API's placeholder address counts as none. May
     * return null or "" when every source fails, and getDeviceMac handles both.
     */
    public static String getWifiMac(Context context) {
        WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMan.getConnectionInfo();

        String macSerial = null;
        if (wifiInfo != null) macSerial = wifiInfo.getMacAddress();
        if (macSerial != null && !macSerial.isEmpty() && !macSerial.equals(DEFAULT_MAC)) return macSerial;

        // The sysfs value is taken as read, without the placeholder check. readFirstLine gives
        // null for an empty file and empty text on failure, and both fall through to the interface
        // scan.
        macSerial = readFirstLine("/sys/class/net/wlan0/address");
        if (macSerial != null && !macSerial.isEmpty()) return macSerial;

        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Same byte formatting as readEthernetMac; if no wlan0 interface exists, the sysfs
                // result from above is returned.
                if (nif.getName().equals("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }
                    StringBuilder res = new StringBuilder();
                    for (byte b : macBytes) {
                        res.append(String.format("%02X:", b));
                    }
                    res.deleteCharAt(res.length() - 1);
                    macSerial = res.toString();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return macSerial;
    }

    /**
     * Returns empty text when the file cannot be opened or read, null when the file is empty, and
     * otherwise the first line without its terminator. The reader is closed in finally either way.
     */
    private static String readFirstLine(String path) {
        String line = "";
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(path), 256);
            line = bufferedReader.readLine();
        } catch (Exception er) {
            er.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return line;
    }

    private UserPrefs() {
    }

    /**
     * Calendar.MONTH is zero-based; month and day are padded to two digits so no two days share a
     * key. The key is only compared for equality with the stored save_time.
     */
    private String todayKey() {
        Calendar now = Calendar.getInstance();
        return String.format("%s%02d%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    public void load(Context context) {
        this.appContext = context;
        SharedPreferencesBuilder builder = new SharedPreferencesBuilder();
        prefs = builder.setContext(context).setMode(Context.MODE_PRIVATE).setName("config").setStorageType(1).getPreferences();
        privacyPolicyShown = prefs.getBoolean(PREF_SHOW_PRIVACY_POLICY, true);
        phoneDialogShown = prefs.getBoolean(PREF_SHOW_PHONE_DIALOG, false);
        guideShown = prefs.getBoolean(PREF_SHOW_GUIDE, true);
        payGuideShown = prefs.getBoolean(PREF_SHOW_PAY_GUIDE, true);
        imeiShown = prefs.getBoolean(PREF_SHOW_IMEI, true);
        this.userId = prefs.getString(PREF_U_ID, "");
        this.userAb = prefs.getString("userAb", "");
        this.oaid = prefs.getString(PREF_OAID, "");
        this.guideUrl1 = prefs.getString(PREF_GUIDE_URL_1, null);
        this.guideUrl2 = prefs.getString(PREF_GUIDE_URL_2, null);
        this.guideUrl3 = prefs.getString(PREF_GUIDE_URL_3, null);
        // Stored links win. The defaults wrap fixed pay pages in the same activity scheme that
        // setPayUrl produces, and A and B share one default.
        this.payUrlA = prefs.getString(PREF_PAY_URL_A, String.format("activity://%s/pay?url=%s", context.getPackageName(), "https://pay.example/memberv"));
        this.payUrlB = prefs.getString(PREF_PAY_URL_B, String.format("activity://%s/pay?url=%s", context.getPackageName(), "https://pay.example/memberv"));
        this.payUrl = prefs.getString(PREF_PAY_URL, String.format("activity://%s/pay?url=%s", context.getPackageName(), "https://pay.example/memberown"));
        // Refreshed on every load, so recordSave always writes the key for the day of the last
        // load.
        saveDate = todayKey();
        String sd = prefs.getString(PREF_SAVE_TIME, "");
        // If the stored key is from another day, the stored count is ignored and saveCount keeps
        // its current value, 0 in a fresh process.
        boolean sameDay = saveDate.equals(sd);
        if (sameDay) {
            saveCount = prefs.getInt(PREF_SAVE_TIMES, 0);
        }
    }

    public boolean consumeFirstRun() {
        // The gate is asked only while firstRun is still true. True is returned at most once per
        // process, and after the gate answers false, later calls return false without asking.
        if (firstRun) firstRun = tracker.FeatureGate.getInstance().isFirstRun();
        if (firstRun) {
            firstRun = false;
            return true;
        }
        return false;
    }

    public static UserPrefs getInstance() {
        return INSTANCE;
    }

    public boolean isPrivacyPolicyShown() {
        return privacyPolicyShown;
    }

    public boolean isPhoneDialogShown() {
        return phoneDialogShown;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserAb() {
        return userAb;
    }

    public Intent buildOrderIntent(boolean isPaid) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("orderEntrance", "1");
        // Group A gets link A when paid and link B otherwise. Every other group, empty included,
        // gets the reverse: B when paid, A otherwise. payUrl plays no part here.
        if (isPaid) {
            intent.setData(Uri.parse("A".equals(userAb) ? getPayUrlA() : getPayUrlB()));
        } else {
            intent.setData(Uri.parse("A".equals(userAb) ? getPayUrlB() : getPayUrlA()));
        }
        return intent;
    }

    public String getPayUrlA() {
        return payUrlA;
    }

    public String getPayUrlB() {
        return payUrlB;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public boolean isPayGuideShown() {
        return payGuideShown;
    }

    public String getGuideUrl1() {
        return guideUrl1;
    }

    public String getGuideUrl2() {
        return guideUrl2;
    }

    public String getGuideUrl3() {
        return guideUrl3;
    }

    public String getOaid() {
        return oaid;
    }

    /**
     * Reads the stored value and writes its inverse. The flag has no field copy, so isPushChecked
     * always reads the file; before load, toggling does nothing and the flag reads false.
     */
    public void togglePushChecked() {
        if (prefs == null) return;
        prefs.edit().putBoolean(PREF_PUSH_CHECKED, !isPushChecked()).commit();
    }

    public boolean isPushChecked() {
        if (prefs == null) return false;
        return prefs.getBoolean(PREF_PUSH_CHECKED, false);
    }

    public void dismissPrivacyPolicy() {
        privacyPolicyShown = false;
        if (prefs == null) return;
        prefs.edit().putBoolean(PREF_SHOW_PRIVACY_POLICY, false).commit();
    }

}
