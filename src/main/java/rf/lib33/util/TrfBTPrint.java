package rf.lib33.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.UUID;

import rf.lib33.Widget.TfcToast;
import rf.lib33.fc.TfcS;
import rf.lib33.fc.TrfDT;

public class TrfBTPrint {

    String VMac = "";
    String VTestLb = "";
    BluetoothAdapter adapter = null;
    BluetoothDevice device = null;
    BluetoothSocket socket = null;
    OutputStream outputStream = null;
    ArrayList<String> lines = new ArrayList<>();
    TfcBT.TfcBT_SocketType VSocketType = TfcBT.getSocketType();

    public TrfBTPrint() {
    }

    public void setup(String mac) {
        VMac = mac;
        close();
    }

    public void setTestLb(String lb) {
        VTestLb = lb;
    }

    public void close() {
        try {
            Thread.sleep(300);
            try {outputStream.flush();} catch (Exception ee) {}
            Thread.sleep(10);
            try {outputStream.close();} catch (Exception ee) {}
            Thread.sleep(10);
            try {socket.close();} catch (Exception ee) {}
            Thread.sleep(100);
            outputStream = null;
            socket = null;
            device = null;
            adapter = null;
        } catch (Exception e) {

        }
    }

    public Boolean isConnected() {
        boolean r = false;
        try {
            outputStream.flush();
            outputStream.write("\r".getBytes());
            outputStream.flush();
            r = true;
        } catch (Exception e) {
            r = false;
        }
        return r;
    }

    public Boolean open() {
        Boolean r = false;
        if (isConnected()) {
            r = true;
        } else {
            if (VMac.length() == 17) {
                close();
                try {
                    adapter = BluetoothAdapter.getDefaultAdapter();
                    if (TfcBT.deviceEnable()) {
                        Thread.sleep(10);
                        device = adapter.getRemoteDevice(VMac);
                        Thread.sleep(10);

                        socket = null;
                        if (VSocketType == TfcBT.TfcBT_SocketType.btstInvoke) {
                            Method m = device.getClass().getMethod("createInsecureRfcommSocket", int.class);
                            socket = (BluetoothSocket) m.invoke(device, 1);
                        } else if (VSocketType == TfcBT.TfcBT_SocketType.btstDirect) {
                            socket = device.createInsecureRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
                        }
                        if (socket!=null) {
                            Thread.sleep(100);
                            try {
                                socket.connect();
                                Thread.sleep(10);
                                outputStream = socket.getOutputStream();
                                r = true;
                            } catch (Exception e) {
                                r = false;
                                TfcToast.show("NO SE PUDO CONCRETAR LA CONEXION.");
                            }


                        } else {
                            TfcToast.show("NO SE PUDO CREAR EL SOCKET.");
                        }
                    } else {
                        TfcToast.show("DISPOSITIVO NO PUDO SER ACTIVADO.");
                    }
                } catch (Exception e) {
                    TfcToast.show("ERROR EN EL ENLACE: " + e.getMessage());
                }
            } else {
                TfcToast.show("DEBE SELECCIONAR IMPRESORA.");
            }
        }
        return r;
    }

    public boolean liProcess(boolean lClear) {
        boolean r = false;
        if (VMac.length()==0 || VMac.equals("")) {
            TfcToast.show("IMPRIMIENDO (NULO) ...");
            lines.clear();
            r = true;
        } else {
            if (open()) {
                TfcToast.show("IMPRIMIENDO...");
                try {
                    for (String li:lines) {
                        outputStream.write(li.getBytes("ISO-8859-1"));
                    }
                    r = true;
                } catch (IOException e) {
                    TfcToast.show("[process()]: ERROR EN LA CONEXION.");
                }

            }
            if (lClear) {lines.clear();}
        }
        return r;
    }

    public void liClear() {
        lines.clear();
    }

    private void liAdd(String s) {
        String s1 = s.replace('á',(char) 160).replace('é',(char) 130).replace('í',(char) 161)
                .replace('ó',(char) 162).replace('ú',(char) 163).replace('ñ',(char) 164)
                .replace('Ñ',(char) 165);
        lines.add(s1);
    }

    public void setAlign(String x){
        String l = "\u001Ba";
        if (x.equals("")) {lines.add(l + (char) 0);}
        if (x.equals("")) {lines.add(l + (char) 1);}
        if (x.equals("")) {lines.add(l + (char) 2);}

    }

    public void AL() {lines.add("\u001Ba\u0000");}
    public void AC() {lines.add("\u001Ba\u0001");}
    public void AR() {lines.add("\u001Ba\u0002");}

    //Bold, High, Fat
    public void setAttr(int bold, int high, int fat) {
        String l = "\u001B!";
        int d = 0;
        if (bold > 0) {d = d + 8;}
        if (high > 0) {d = d + 16;}
        if (fat > 0) {d = d + 32;}
        lines.add(l + (char) d);

    }

    public void setAttrOff() {lines.add("\u001B!\u0000");}

    public void WriteLi() {lines.add("");}

    public void WriteLi_Med() {lines.add("");}

    public void WriteLi_Signal() {lines.add("");}

    public void W(String x) {
        lines.add(x + "\n");
    }

    //For print exact
    public void WX(String x) {
        lines.add(x);
    }

    public void WL(String x) {
        lines.add("\u001Ba\u0000");
        liAdd(x + "\n");
    }

    public void WC(String x) {
        lines.add("\u001Ba\u0001");
        liAdd(x + "\n");
    }

    public void WR(String x) {
        lines.add("\u001Ba\u0002");
        liAdd(x + "\n");
    }

    public void addPdf417(String da, int le) {
        if (le>0) {da = TfcS.PadRX(da, le, " ");}

        int l = da.length() + 3;
        int lo = l % 256;
        int hi = l / 256;
        lines.add("");

        lines.add("");

        lines.add("");

        // Data length (low byte, high byte) followed by the data
        lines.add("\u001D(k" + (char)lo + (char)hi + "0P0" + da);

        // Print the stored symbol
        lines.add("\u001D(k\u0003\u00000Q0");
    }

    public void printTest() {
        TrfDT dt = new TrfDT();
        WriteLi();
        setAttr(1, 0, 0);
        WC(dt.ToStr());
        WC("TEST PRINTER");
        if (!VTestLb.equals("")) {
            WC(VTestLb);
        }
        setAttr(1, 1, 0);
        WC(VMac);

        setAttrOff();
        WriteLi();
        WriteLi();


        WC("  ");
        WC("--");
        WC("--");
        WC("--");
        WC("--");
        WC("--");
        WC("--");

        W(" ");
        W(" ");
        W(" ");
        liProcess(true);
    }

}
