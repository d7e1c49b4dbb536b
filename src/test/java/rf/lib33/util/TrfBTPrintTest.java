package rf.lib33.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.provider.Settings;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import rf.lib33.Widget.TrfApp;
import rf.lib33.Widget.TrfName;

/** Robolectric's Bluetooth shadows stand in for the adapter and the printer. */
@RunWith(RobolectricTestRunner.class)
public class TrfBTPrintTest {
    static final String MAC = "00:11:22:33:44:55";
    Activity act;
    BluetoothAdapter ba;

    @Before public void init() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
        TrfApp.Init(act);
        shadowOf(act.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        ba = BluetoothAdapter.getDefaultAdapter();
    }

    /** What reached the printer's socket, one char a byte. */
    static String sent(TrfBTPrint pr) throws Exception {
        InputStream in = shadowOf(pr.socket).getOutputStreamSink();
        return new String(in.readNBytes(in.available()), StandardCharsets.ISO_8859_1);
    }

    @Test public void enablesTheAdapterAndListsBondedDevices() {
        shadowOf(ba).setEnabled(false);
        assertTrue(TfcBT.deviceEnable());
        assertTrue(ba.isEnabled());
        BluetoothDevice dv = ShadowBluetoothDevice.newInstance(MAC);
        shadowOf(dv).setName("Impresora");
        shadowOf(ba).setBondedDevices(Set.of(dv));
        ArrayList<TrfName> l = TfcBT.getBondedDevices();
        assertEquals(1, l.size());
        assertEquals("Impresora", l.get(0).name);
        assertEquals(MAC, l.get(0).cmt);
    }

    @Test public void intentsAskToEnableAndOpenTheSettings() {
        TfcBT.intentEnable(act);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(act).getNextStartedActivity().getAction());
        TfcBT.intentSetting(act);
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(act).getNextStartedActivity().getAction());
    }

    @Test public void printsTextAttributesAlignmentAndPdf417() throws Exception {
        TrfBTPrint pr = TrfApp.Vpr;
        pr.setup(MAC);
        pr.setAttr(1, 1, 0);
        pr.WC("Camión ñ");
        pr.setAttrOff();
        pr.AR();
        pr.addPdf417("ABC", 5);
        assertTrue(pr.liProcess(true));
        assertEquals("IMPRIMIENDO...", ShadowToast.getTextOfLatestToast());
        assertEquals("\u001B!\u0018" + "\u001Ba\u0001" + "Cami\u00A2n \u00A4\n" + "\u001B!\u0000" + "\u001Ba\u0002"
                + "\u001D(k\u0008\u00000P0ABC  " + "\u001D(k\u0003\u00000Q0", sent(pr));
    }

    @Test public void printTestPrintsItsPage() throws Exception {
        TrfBTPrint pr = TrfApp.Vpr;
        pr.setup(MAC);
        pr.setTestLb("Caja 1");
        pr.printTest();
        String page = sent(pr);
        assertTrue(page, page.contains("\u001Ba\u0001TEST PRINTER\n\u001Ba\u0001Caja 1\n\u001B!\u0018\u001Ba\u0001" + MAC + "\n"));
        assertTrue(page, page.endsWith("\u001Ba\u0001--\n \n \n \n"));
    }

    @Test public void emptyMacPrintsToNothingAndAWrongOneIsRefused() {
        TrfBTPrint pr = TrfApp.Vpr;
        pr.setup("");
        pr.W("x");
        assertTrue(pr.liProcess(true));
        assertEquals("IMPRIMIENDO (NULO) ...", ShadowToast.getTextOfLatestToast());
        pr.setup("00:11");
        pr.W("x");
        assertFalse(pr.liProcess(true));
        assertEquals("DEBE SELECCIONAR IMPRESORA.", ShadowToast.getTextOfLatestToast());
    }
}
