// Stand-in for the NetEase NIM SDK (not served here): vendor push (Xiaomi, Huawei, Vivo, OPPO)
// settings. Vendor push servers are not reachable here; the values are only kept in SDKOptions.
package com.netease.nimlib.sdk.mixpush;

public class MixPushConfig {
    public String xmAppId;
    public String xmAppKey;
    public String xmCertificateName;
    public String hwAppId;
    public String hwCertificateName;
    public String vivoCertificateName;
    public String oppoAppId;
    public String oppoAppKey;
    public String oppoAppSercet;
    public String oppoCertificateName;
}
