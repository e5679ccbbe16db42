/*
 * Checks four runtime permissions: storage write and read, camera, and audio recording. It returns
 * true when all four are already granted, or when the platform is older than Android 6.0, where
 * permissions are granted at install. Otherwise it requests only the missing ones and returns
 * false, and the user's answer arrives later in the activity's onRequestPermissionsResult with
 * requestCode.
 */
package com.garnovex.zhibo.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class CheckPermission {

    public boolean checkPermission(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 收集尚未授予的权限
            List<String> temp = new ArrayList<String>();
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                temp.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                temp.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                temp.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                temp.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // For example, with only CAMERA and RECORD_AUDIO denied, those two are requested in
            // one dialog and false is returned.
            if (temp.size() != 0) {
                ActivityCompat.requestPermissions(activity, temp.toArray(new String[0]), requestCode);
            } else {
                return true;
            }
            return false;
        }
        return true;
    }
}
