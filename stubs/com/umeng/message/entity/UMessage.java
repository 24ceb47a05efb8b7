// Stand-in for Umeng push (the served 6.0.1 aar loads native libraries and connects to Alibaba's
// push hosts): a push message: its custom text and extra key/values.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public String custom;
    public Map<String, String> extra = new HashMap<>();

    @Override
    public String toString() {
        return "UMessage{custom=" + custom + ", extra=" + extra + "}";
    }
}
