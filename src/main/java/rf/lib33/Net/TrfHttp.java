/*
 * Performs one HTTP request at a time over HttpURLConnection. HttpClient_Make builds a connection
 * with the configured timeouts and fixed headers. Get, Post or PostJson then set the method, write
 * any body and, on a 200 response, expose the body as a BufferedReader held in the public stream
 * fields. Any other status or exception calls Close, which releases the streams and disconnects,
 * and the exception message goes to VMsgErr. The URL is built with String.format from the trailing
 * arguments, and the caller reads the returned reader and then calls Close.
 */
package rf.lib33.Net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class TrfHttp {
	public String VMsgErr="";
	
	/**
	 * Timeouts are in milliseconds: 3000 to connect and 5000 per read, unless set through the
	 * second constructor.
	 */
	public int 	VConnTimeout=3000;
	public int 	VReadTimeout=5000;
	
	public HttpURLConnection VConn;	
	public OutputStream VOutputStream=null;	
	public InputStream		VInputStream=null;
	public InputStreamReader VInputStreamReader=null;
	public BufferedReader	VBufferedReader=null;
		
	public TrfHttp() {}
	public TrfHttp(int aConnTimeout,int aReadTimeout) {
		VConnTimeout=aConnTimeout;
		VReadTimeout=aReadTimeout;
	}
	/** Arma el objeto http apertura de conexión para uso general **/
	public boolean HttpClient_Make(final String  url) {
		boolean r=false;
		try {		
			// Parsing through URI first makes a malformed address fail with URISyntaxException,
			// recorded in VMsgErr, before any connection is opened.
			URI baseUri = new URI(url);
		    URL iurl = baseUri.toURL();
		    VConn = (HttpURLConnection) iurl.openConnection();
		    VConn.setUseCaches(false);
		    VConn.setConnectTimeout(VConnTimeout);
		    VConn.setReadTimeout(VReadTimeout);
		    VConn.setRequestProperty("User-Agent", "rf");
		    VConn.setRequestProperty("connection", "keep-alive");
			r=true;
		} catch (URISyntaxException e) { VMsgErr=e.getMessage();Close();
		} catch (IOException e) { VMsgErr=e.getMessage();Close(); }
		
		return r;
	}
	/** hace un get de una url, devuelve el bufferedreader de lo requerido*/
	public BufferedReader Get(final String url,Object... p) {
	String u=String.format(url, p);
	try {
		if(HttpClient_Make(u)) {
		
		    VConn.setRequestMethod("GET");
		    VConn.connect();
		    // Only status 200 (HTTP_OK) opens the body reader. Any other code, even 204, goes to
		    // Close.
		    if(VConn.getResponseCode()==HttpURLConnection.HTTP_OK) {
			    VInputStream = VConn.getInputStream();
			    VInputStreamReader=new InputStreamReader(VInputStream);
			    VBufferedReader=new BufferedReader(VInputStreamReader);
		     } else Close();
		}
	} catch (Exception e) {
		VMsgErr=e.getMessage();
		Close();
	}
	return VBufferedReader;
	}
	
	/** Codifica los parametros como formulario url-encoded en UTF-8 */
	String Post_Prms2Str(HashMap<String, String> prms) throws UnsupportedEncodingException {
        StringBuilder postData = new StringBuilder();
        for (Map.Entry<String, String> item : prms.entrySet()) {
            // The separator goes before every pair but the first, in the HashMap's iteration
            // order. For example {a=1, b=x y} gives a=1&b=x+y.
            if (postData.length() != 0) postData.append('&');
            postData.append(URLEncoder.encode(item.getKey(), "UTF-8"));
            postData.append('=');
            postData.append(URLEncoder.encode(String.valueOf(item.getValue()), "UTF-8"));
        }
    
		return postData.toString();
	}
	

	public BufferedReader Post(HashMap<String, String> param,final String url,Object... p) {
		String u=String.format(url, p);
		try {
			if(HttpClient_Make(u)) {
			 
			    VConn.setRequestMethod("POST");
			    VConn.setDoOutput(true);
	
			    VConn.setRequestProperty( "Content-Type", "application/x-www-form-urlencoded" );
			    VConn.setRequestProperty( "kc","kcpp");
			    
			    // The body is encoded before Content-Length is set, so the header counts bytes,
			    // not characters.
			    byte[] postDataBytes = Post_Prms2Str(param).getBytes("UTF-8");
	
			    VConn.setRequestProperty("Content-Length", String.valueOf(postDataBytes.length));
			    VOutputStream = VConn.getOutputStream();
			    VOutputStream.write(postDataBytes);
			    VOutputStream.flush();
	
			    VConn.connect();
			    if(VConn.getResponseCode()==HttpURLConnection.HTTP_OK) {
				    VInputStream = VConn.getInputStream();
				    VInputStreamReader=new InputStreamReader(VInputStream);
				    VBufferedReader=new BufferedReader(VInputStreamReader);
			     } else Close();
			}
		} catch (Exception e) {
				VMsgErr=e.getMessage();
				Close();	
		}
		return VBufferedReader;
	}
	public BufferedReader PostJson(String json,final String url,Object... p) {
		String u=String.format(url, p);
		try {
			if(HttpClient_Make(u)) {
			 
			    VConn.setRequestMethod("POST");
			    VConn.setDoOutput(true);
	
			    VConn.setRequestProperty( "Content-Type", "application/json" );
			    
			    byte[] postDataBytes = json.getBytes("UTF-8");
	
			    VConn.setRequestProperty("Content-Length", String.valueOf(postDataBytes.length));
			    VOutputStream = VConn.getOutputStream();
			    VOutputStream.write(postDataBytes);
			    VOutputStream.flush();
			    
			    // getResponseCode itself completes the request, so PostJson needs no explicit
			    // connect.
			    if(VConn.getResponseCode()==HttpURLConnection.HTTP_OK) {
				    VInputStream = VConn.getInputStream();
				    VInputStreamReader=new InputStreamReader(VInputStream);
				    VBufferedReader=new BufferedReader(VInputStreamReader);
			     } else Close();
			}
		} catch (Exception e) {
			VMsgErr=e.getMessage();
			Close();
		}
		return VBufferedReader;
	}

	/**
	 * Each step has its own try, so a null stream does not skip the disconnect. A GET, for
	 * instance, never opened an output stream.
	 */
	public void  Close() {
		try { VOutputStream.close(); } catch (Exception e1) { }	
		try {VBufferedReader.close();} catch (Exception e1) { }
		try {VInputStreamReader.close();} catch (Exception e1) { }
		try {VInputStream.close();} catch (Exception e1) { }
	    try { VConn.disconnect();} catch (Exception e1) { }
	}
}
