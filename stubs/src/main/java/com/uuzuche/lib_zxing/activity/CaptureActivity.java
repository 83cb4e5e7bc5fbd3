// Stand-in for the QR scanner library's CaptureActivity (not served by any registry here): a camera
// scanner is a device, so this screen scans nothing and returns RESULT_CANCELED at once.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
