// Stand-in for the NetEase NIM SDK (not served here): per-message switches for the cloud
// (server-side history, roaming to other devices, sync to the sender's other devices). The
// in-process server has no cloud history and one device, so the local history keeps the message.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
    public boolean enableHistory = true;
    public boolean enableRoaming = true;
    public boolean enableSelfSync = true;
}
