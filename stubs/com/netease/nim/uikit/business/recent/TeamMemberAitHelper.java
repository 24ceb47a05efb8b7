// Stand-in for the NetEase NIM UIKit (a source module, never published): tells whether a message
// @-mentions the logged-in account. Mentions exist only in team chats.
package com.netease.nim.uikit.business.recent;

import com.netease.nimlib.sdk.InProcessServer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class TeamMemberAitHelper {
    public static boolean isAitMessage(IMMessage message) {
        if (message == null || message.getSessionType() != SessionTypeEnum.Team || message.getContent() == null) {
            return false;
        }
        String me = InProcessServer.get().currentAccount();
        return me != null && message.getContent().contains("@" + me);
    }
}
