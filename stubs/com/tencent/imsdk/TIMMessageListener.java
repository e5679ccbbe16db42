// Stand-in for Tencent IM (SDK and server; not served here): receives the group texts of other members.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
