// Stand-in for Tencent IM (SDK and server; not served here): group tip events (none happen in-process).
package com.tencent.imsdk;

public interface TIMGroupEventListener {
    void onGroupTipsEvent(TIMGroupTipsElem elem);
}
