// Stand-in for Tencent IM (SDK and server; not served here): a group tip (none are sent in-process).
package com.tencent.imsdk;

public class TIMGroupTipsElem extends TIMElem {
    @Override
    public TIMElemType getType() {
        return TIMElemType.GroupTips;
    }
}
