/*
 * Holds the license and user serial as static strings, both starting empty. loadLicense
 * initializes DeviceIdentity and then copies the "ids_key" manifest meta-data into license.
 * SdkProgramAction reads both values, and nothing in this class changes userSn from its empty
 * start.
 */
package com.renronor.sdk.android.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.renronor.util.android.DeviceIdentity;

public class LicenseUtil {
    public static String getLicense() {
        return license;
    }
    public static String getUserSn() {
        return userSn;
    }
    
    public static void loadLicense(Context ctx){
        try{
            // Runs before the meta-data lookup, so device identity is set up even when reading the
            // key fails.
            DeviceIdentity.getInstance(ctx).init();

            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(
            ctx.getPackageName(),PackageManager.GET_META_DATA);
            license=info.metaData.getString("ids_key");
        } catch(PackageManager.NameNotFoundException | NullPointerException e){
            // no meta-data key: the license stays unchanged
        }
    }

    private static String license="";
    private static String userSn="";
}
