// Stand-in for Umeng push's connectivity receiver (com.umeng.message, not served): the real one
// reconnects the push channel, which the stand-in does not have, so it does nothing.
package com.umeng.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
