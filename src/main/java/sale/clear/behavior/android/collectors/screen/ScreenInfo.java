/*
 * Snapshots screen and display settings as strings during construction, and the getters return
 * those stored values. setValues reads the system settings first (rotation lock, brightness,
 * brightness mode, off timeout), then Display properties, then Configuration values. The Context
 * must be an Activity, because getDisplay casts it to reach the window manager; any other Context
 * throws ClassCastException inside the constructor. Fields tied to newer API levels, such as color
 * mode and HDR capabilities, stay null on older devices.
 */
package sale.clear.behavior.android.collectors.screen;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

import sale.clear.behavior.android.helpers.ConverterHelper;
import sale.clear.behavior.android.helpers.ScreenBucketHelper;

public class ScreenInfo {
    /**
     * mBrightness, mBrightnessMode and mOffTimeout hold raw Settings.System strings. Each is null
     * when the setting has no value.
     */
    private String mBrightness;
    private String mBrightnessMode;
    private String mBucket;
    private String mColorMode;
    private final Context mContext;
    private String mDensity;
    private String mFontScale;
    private String mHdrCapabilities;
    private String mOffTimeout;
    private String mOrientation;
    private String mOrientationLocked;
    private String mRefreshRate;
    private String mSupportsHdr;
    public ScreenInfo(Context context) {
        mContext = context;
        setValues();
    }
    private Display getDisplay() {
        Activity activity = (Activity) mContext;
        WindowManager wm = activity.getWindowManager();
        return wm.getDefaultDisplay();
    }

    /**
     * isHdr is only called from API O onward. Older devices and non-HDR displays both give "0".
     */
    private String getDisplayHdrSupportsValue(Display display) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && display.isHdr()) {
            return "1";
        }
        return "0";
    }
    private void setBrightness() {
        mBrightness = Settings.System.getString(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
    }
    private void setBrightnessMode() {
        mBrightnessMode = Settings.System.getString(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
    }
    /**
     * colorMode exists only from API O. Below that, mColorMode is left null rather than given a
     * default.
     */
    private void setColorMode(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mColorMode = Integer.toString(configuration.colorMode);
        }
    }
    private void setConfigurationValues() {
        Configuration configuration = mContext.getResources().getConfiguration();
        setDensityDpiValues(configuration);
        setColorMode(configuration);
        // The orientation is kept as its Configuration int constant, for example 1 for portrait
        // and 2 for landscape. A fontScale of 1.0 becomes "1.0".
        mOrientation = Integer.toString(configuration.orientation);
        mFontScale = Float.toString(configuration.fontScale);
    }
    private void setDensityDpiValues(Configuration configuration) {
        mDensity = Integer.toString(configuration.densityDpi);
        // The bucket comes from ScreenBucketHelper using the same densityDpi that mDensity stores
        // as text; for example, 420 becomes "420".
        mBucket = ScreenBucketHelper.getValueByDensityDpi(configuration.densityDpi);
    }

    /**
     * ConverterHelper joins the supported HDR type ints into one string. Below API N the field
     * stays null.
     */
    private void setDisplayHdrCapabilities(Display display) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Display.HdrCapabilities hdrCapabilities = display.getHdrCapabilities();
            int[] hdrTypes = hdrCapabilities.getSupportedHdrTypes();
            mHdrCapabilities = ConverterHelper.IntArrayToString(hdrTypes);
        }
    }
    private void setDisplayValues() {
        Display display = getDisplay();
        mSupportsHdr = getDisplayHdrSupportsValue(display);
        // The refresh rate is stored as a float string; for example, 60.0 becomes "60.0".
        mRefreshRate = Float.toString(display.getRefreshRate());
        setDisplayHdrCapabilities(display);
    }
    private void setOffTimeout() {
        mOffTimeout = Settings.System.getString(mContext.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
    }
    /**
     * Stores "1" only when ACCELEROMETER_ROTATION reads exactly 1. Any other value, or a missing
     * setting (default 0), stores "0".
     */
    private void setOrientationLockedVariable() {
        int isLocked = Settings.System.getInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        if(isLocked == 1) {
            mOrientationLocked = "1";
        } else {
            mOrientationLocked = "0";
        }
    }
    private void setValues() {
        setOrientationLockedVariable();
        setBrightness();
        setBrightnessMode();
        setOffTimeout();
        setDisplayValues();
        setConfigurationValues();
    }
    public String getBrightness() {
        return mBrightness;
    }
    public String getBrightnessMode() {
        return mBrightnessMode;
    }
    public String getBucket() {
        return mBucket;
    }
    public String getColorMode() {
        return mColorMode;
    }
    public String getDensity() {
        return mDensity;
    }
    public String getFontScale() {
        return mFontScale;
    }
    public String getHdrCapabilities() {
        return mHdrCapabilities;
    }
    public String getOffTimeout() {
        return mOffTimeout;
    }
    public String getOrientation() {
        return mOrientation;
    }
    public String getOrientationLocked() {
        return mOrientationLocked;
    }
    public String getRefreshRate() { return mRefreshRate; }
    public String getSupportsHdr() { return mSupportsHdr; }
}
