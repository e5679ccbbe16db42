/*
 * Receives callbacks from the WeChat SDK: every intent that starts or reaches this activity is
 * handed to the SDK handle, which calls back onReq or onResp here. The handle is created in
 * onCreate, which the framework runs before any onNewIntent. Send-message responses finish the
 * activity whether they succeed or fail.
 */
package com.garnovex.jinningmeng.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler
{
    private IWXAPI wxapi;
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it rather than the one that first
        // started the activity.
        setIntent(intent);
        wxapi.handleIntent(intent,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        wxapi = WXAPIFactory.createWXAPI(this,"你的appId");
        wxapi.handleIntent(getIntent(),this);
    }

    @Override
    public void onReq(BaseReq baseReq)
    {

    }

    @Override
    public void onResp(BaseResp baseResp)
    {
        // only responses of type 2 close this activity
        if( baseResp.errCode == BaseResp.ErrCode.ERR_OK ) {
            if (baseResp.getType()== ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX)
            {
                finish();
            }
        }else
        {
            // Same outcome as success, but the error code is logged first; responses of any other
            // type leave the activity open.
            if (baseResp.getType()== ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                Log.i("WXEntryActivity", ">>>errCode = " + baseResp.errCode);
                finish();
            }
        }
    }
}
