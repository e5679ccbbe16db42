// Stand-in for Tencent IM (SDK and server; not served here): a sender's profile (nothing in it is read).
package com.tencent.imsdk;

public class TIMUserProfile {
}
