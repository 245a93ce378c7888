/*
 * Opens the device's mail app with a prefilled support message whose subject and footer carry the
 * app name, version plus the caller's suffix, the device model and the SDK level. The activity
 * sits in a static field that AppActivity sets. Until it is set, displayMailComposer only logs an
 * error and version lookups return "NA".
 */
package com.miralio.tinyhandwhatsmypair1.emailhelper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

public class EmailHelper {
    /**
     * Static, so it is shared by every instance and by the singleton.
     */
    private static Activity m_activity;

    public static void setActivity(Activity activity) {
        m_activity = activity;
    }
    static String kAppName = "What's My Pair 1";

    private static EmailHelper m_instance;
    /**
     * Created lazily on the first call without synchronization and returned typed as Object.
     */
    public static Object getEmailHelper(){
        if (null == m_instance){
            m_instance = new EmailHelper();
        }
        return m_instance;
    }

    /**
     * appType is appended right after the version with no separator. For example, "1.0.2" and "
     * free" give the subject "What's My Pair 1 (1.0.2 free)".
     */
    public void displayMailComposer(final String appType) {
        if (m_activity == null) {
            Log.e("EmailHelper",  "displayMailComposer m_activity is null.");
            return;
        }
        // Work is posted to the UI thread, so the method returns before the composer opens.
        m_activity.runOnUiThread(new Runnable() {
            public void run() {
                // A bare mailto URI makes ACTION_SENDTO match only email apps; the recipients come
                // from EXTRA_EMAIL instead.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO).setData(new Uri.Builder().scheme("mailto").build());
                String[] to = {"support@mail.example"};
                String subject = kAppName + " (" + getAppVersion() + appType + ")";
                String text =
                        "\n\n\n~~~~~ PLEASE DON'T REMOVE THE LINES BELOW ~~~~~\n" +
                                "Application: " + kAppName + " (" + getAppVersion() + appType + ")\n" +
                                "Device: " + Build.MODEL + "\n" +
                                "SDK Version: " + getAndroidVersion();
                emailIntent.putExtra(Intent.EXTRA_TEXT, text);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                // If no app handles mailto, the failure is only logged and no composer appears.
                try {
                    m_activity.startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {
                    Log.e("EmailHelper", "displayMailComposer found no mail app.");
                }
            }
        });

    }

    public String getVersion(){
        return getAppVersion();
    }

    /**
     * Returns "NA" when no activity is set or the package lookup fails, and the installed
     * versionName otherwise.
     */
    private String getAppVersion() {
        String ret = "NA";
        if (m_activity != null) {
            Context context = m_activity.getApplicationContext();
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            try {
                PackageInfo packageInfo = pm.getPackageInfo(packageName,0);
                ret = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }
        return ret;
    }

    private String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        // For example, SDK 30 with release "11" gives "30 (11)".
        return "" + sdkVersion + " (" + release + ")";
    }
}
