// Stand-in for the Weex host (not served here): only the module base that zhiboActicty extends.
package com.taobao.weex;

public class WXSDKEngine {

    /**
     * A Weex module that is told when its instance goes away. The host sets mWXSDKInstance before
     * it calls a @JSMethod.
     */
    public static abstract class DestroyableModule {
        public WXSDKInstance mWXSDKInstance;

        public abstract void destroy();
    }
}
