package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Stand-in for the ad SDK's mediation manager: the placeholder ad's eCPM is 0.
 */
public class MediationBaseManager {
    public MediationAdEcpmInfo getShowEcpm() {
        return new MediationAdEcpmInfo();
    }

    public static class MediationAdEcpmInfo {
        public String getEcpm() {
            return "0";
        }
    }
}
