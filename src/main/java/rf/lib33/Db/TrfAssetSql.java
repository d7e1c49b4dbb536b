/*
 * Opens a named asset through TfcSysUtils and wraps its reader in a TrfBufferedReader that yields
 * SQL statements one by one; Close releases the underlying reader.
 */
package rf.lib33.Db;

import java.io.BufferedReader;
import java.io.IOException;

import rf.lib33.fc.TfcSysUtils;
import rf.lib33.fc.TrfBufferedReader;

public class TrfAssetSql{
	BufferedReader Vbr=null;
	TrfBufferedReader VbrSql=null;
	
	public TrfAssetSql(final String x) {
		Vbr=TfcSysUtils.OpenAsset(x);
		VbrSql=new TrfBufferedReader(Vbr);
	}
	
	public void Close() {
		try {
			Vbr.close();
		} catch (IOException e) {
		}
	}
}
