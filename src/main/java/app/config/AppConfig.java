/*
 * Process-wide runtime settings kept in static fields with plain getters and setters, so every
 * caller reads and writes one shared copy that lasts until the process ends. Nothing is persisted
 * here, and values start at the defaults below on each launch. The limit field drives the daily
 * save quota that UserPrefs.isWithinQuota checks through hasLimit and getLimit.
 */
package app.config;

public class AppConfig {
    /**
     * Defaults to 1; isModeThree is the only derived check on it.
     */
    private static int mode = 1;
    //限制次数
    private static int limit = 10;
    private static boolean loaded = false;
    private static boolean ready = false;
    private static boolean visible = false;
    private static boolean verified = false;
    /**
     * Ten seconds by default, stored as raw milliseconds with no range check.
     */
    private static long timeoutMillis = 10000;
    private static String sourceTag = "";
    /**
     * Default activity-scheme link; the setter accepts any string, including null.
     */
    private static String activityUrl = "activity://app.example/changeHair/select";

    private static boolean vip = false;
    private static boolean trial = false;
    private static boolean paid = false;
    private static boolean enabled = false;
    /**
     * The only flag that starts true; every other boolean here starts false until its setter runs.
     */
    private static boolean autoStart = true;

    public static void setEnabled(boolean enabled) {
        AppConfig.enabled = enabled;
    }

    public static void setVip(boolean vip) {
        AppConfig.vip = vip;
    }

    public static void setTrial(boolean trial) {
        AppConfig.trial = trial;
    }

    public static void setMode(int mode) {
        AppConfig.mode = mode;
    }

    public static long getTimeoutMillis() {
        return timeoutMillis;
    }

    public static String getActivityUrl() {
        return activityUrl;
    }

    public static int getLimit() {
        return limit;
    }

    public static String getSourceTag() {
        return sourceTag;
    }

    public static int getMode() {
        return mode;
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static boolean isAutoStart() {
        return autoStart;
    }

    /**
     * A negative limit means no quota. Zero is still a limit, so with limit 0 isWithinQuota is
     * false from the first check.
     */
    public static boolean hasLimit() {
        return limit >= 0;
    }


    public static boolean isReady() {
        return ready;
    }

    public static boolean isVisible() {
        return visible;
    }

    public static boolean isVerified() {
        return verified;
    }

    public static boolean isPaid() {
        return paid;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isVip() {
        return vip;
    }

    public static boolean isTrial() {
        return trial;
    }

    public static boolean isModeThree() {
        return getMode() == 3;
    }

    public static void setLoaded(boolean loaded) {
        AppConfig.loaded = loaded;
    }

    public static void setTimeoutMillis(long timeoutMillis) {
        AppConfig.timeoutMillis = timeoutMillis;
    }

    public static void setActivityUrl(String activityUrl) {
        AppConfig.activityUrl = activityUrl;
    }

    /**
     * Pass a negative number to lift the quota; the new value applies from the next isWithinQuota
     * call.
     */
    public static void setLimit(int limit) {
        AppConfig.limit = limit;
    }

    public static void setAutoStart(boolean autoStart) {
        AppConfig.autoStart = autoStart;
    }

    public static void setSourceTag(String sourceTag) {
        AppConfig.sourceTag = sourceTag;
    }

    public static void setReady(boolean ready) {
        AppConfig.ready = ready;
    }

    public static void setVisible(boolean visible) {
        AppConfig.visible = visible;
    }

    public static void setVerified(boolean verified) {
        AppConfig.verified = verified;
    }

    public static void setPaid(boolean paid) {
        AppConfig.paid = paid;
    }
}
