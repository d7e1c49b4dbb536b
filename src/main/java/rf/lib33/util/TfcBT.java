/*
 * Static helpers around the default Bluetooth adapter: switching it on and waiting until it is
 * ready, listing paired devices as TrfName entries, choosing a socket strategy from the device
 * model, and opening the system enable or settings screens from an Activity. No state is kept
 * between calls.
 */
package rf.lib33.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Set;

import rf.lib33.Widget.TrfName;

public class TfcBT {

    /**
     * The two ways a socket can be opened; getSocketType picks one per device model.
     */
    public static enum TfcBT_SocketType {
        btstInvoke,
        btstDirect
    }

    public static BluetoothAdapter getDevice() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public static Boolean deviceEnable() {
        Boolean r = false;
        try {
            BluetoothAdapter ba = getDevice();
            ba.cancelDiscovery();
            if (!ba.isEnabled()) {ba.enable();}
            int cc = 0;
            // Wait up to 20 x 250 ms for the adapter to come up
            while (!ba.isEnabled() && cc<20) {
                Thread.sleep(250);
                cc++;
            }
            // True if the adapter is on within about 5 seconds (20 × 250 ms); any exception, such
            // as a missing adapter, leaves false.
            r = ba.isEnabled();
        } catch (Exception e) {
        }

        return r;
    }

    public static ArrayList<TrfName> getBondedDevices() {
        Set<BluetoothDevice> devices = getDevice().getBondedDevices();
        ArrayList<TrfName> aOp = new ArrayList<>();
        for (BluetoothDevice dv:devices) {
            // Each paired device becomes a TrfName built from 0, its name, its MAC address and an
            // empty string.
            aOp.add(new TrfName(0, dv.getName(), dv.getAddress(), ""));
        }
        return aOp;
    }

    public static TfcBT_SocketType getSocketType() {
        String model = Build.MODEL;
        // Defaults to btstDirect; a model in the first list switches to btstInvoke, while the
        // second list keeps btstDirect.
        TfcBT_SocketType r = TfcBT_SocketType.btstDirect;
        if (model.equals("") || model.equals("") || model.equals("")
         || model.equals("") || model.equals("") || model.equals("")
         || model.equals("") || model.equals("") || model.equals("")
         || model.equals("") || model.equals("") || model.equals("")
         || model.equals("") ) {
            r = TfcBT_SocketType.btstInvoke;
        } else if (model.equals("") || model.equals("") || model.equals("")) {
            r = TfcBT_SocketType.btstDirect;
        }

        return r;
    }

    public static void intentEnable(Activity sf) {
        Intent intentEnable = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // Uses startActivity rather than startActivityForResult, so whether the user agreed is not
        // reported back.
        sf.startActivity(intentEnable);
    }

    public static void intentSetting(Activity sf) {
        Intent intentSettings = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        sf.startActivity(intentSettings);
    }
}
