/*
 * Derives a UUID-formatted pseudo identifier from build properties and the device serial, without
 * using MurmurHash3. getHash uses the Java hashCode of a build-derived digit string and that of
 * the serial as the two halves of a UUID.
 */
package sale.clear.behavior.android.collectors.ids;

import android.content.Context;
import android.os.Build;

import java.util.UUID;

import sale.clear.behavior.android.collectors.IHash;
import sale.clear.behavior.android.collectors.permissions.SDKPermissions;
import sale.clear.behavior.android.helpers.Invoke;

public class PseudoIDHash implements IHash {
    private Context mContext;
    public PseudoIDHash(Context context) {
        mContext = context;
    }
    /**
     * Each of the twelve Build fields contributes only the last digit of its length. For example,
     * an 11-character MODEL adds "1". The result is the fixed prefix followed by twelve digits.
     */
    private String getBuildID() { StringBuilder sb = new StringBuilder(); sb.append("C8"); sb.append(Build.BOARD.length() % 10); sb.append(Build.BRAND.length() % 10); sb.append(Invoke.secureRun(() -> Build.CPU_ABI.length(), 0) % 10); sb.append(Build.DEVICE.length() % 10);
        sb.append(Build.MANUFACTURER.length() % 10); sb.append(Build.MODEL.length() % 10); sb.append(Build.PRODUCT.length() % 10); sb.append(Build.DISPLAY.length() % 10); sb.append(Build.HOST.length() % 10); sb.append(Build.ID.length() % 10); sb.append(Build.TYPE.length() % 10); sb.append(Build.USER.length() % 10);
        return sb.toString(); }
    /**
     * Build.getSerial is used only on O and later when the privileged phone permission is granted.
     * Otherwise Build.SERIAL is read, with "0" as its fallback.
     */
    private String getSerial() {
        boolean hasReadPhonePermission = SDKPermissions.readPrivilegedPhoneGranted(mContext);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && hasReadPhonePermission) { return getSerialWithPermission(); }
        return Invoke.secureRun(() -> Build.SERIAL, "0");
    }
    private String getSerialWithPermission() {
        return Build.getSerial();
    }

    @Override
    public String getHash() {
        String buildID = Invoke.secureRun(this::getBuildID, "");
        String serial = Invoke.secureRun(this::getSerial, "");
        // Both hashCode values are ints sign-extended to long, so each UUID half carries at most
        // 32 bits of variation.
        return new UUID(buildID.hashCode(), serial.hashCode()).toString();
    }
}
