// Stand-in for Umeng push (the served 6.0.1 aar loads native libraries and connects to Alibaba's
// push hosts): the answer to PushAgent.register.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
