/*
 * Static HTTP helpers implemented in native code. Only httpGet, httpPost and httpPut are public;
 * each takes a URI string and returns a String, while the header, body, byte and decompression
 * helpers stay private. Every request method declares IOException, so callers must handle network
 * failures.
 */
package com.mobile.auth.gatewayauth.worker;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

public class NetworkUtil {

	static {
		// JNI 共享库加载
		System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
	}

	private static native String getUserAgent();
	
	/**
	 * HTTP GET
	 */
	public static native String httpGet(String uri) throws IOException;

	/**
	 * The request overloads differ in argument order and in the optional body string; the URL form
	 * takes a java.net.URL, not a string.
	 */
	private static native String request(URL url, Map<String, String> headers) throws IOException;

	private static native String request(Map<String, String> headers, String uri) throws IOException;

	private static native String request(Map<String, String> headers, String uri, String body) throws IOException;

	private static native String bytesToString(byte[] data);

	/**
	 * Returns raw bytes rather than a String, unlike the request overloads; bytesToString and
	 * decompress also work on byte arrays.
	 */
	private static native byte[] requestBytes(String uri, String body) throws IOException;

	private static native String getAcceptLanguage();

	/**
	 * HTTP POST
	 */
	public static native String httpPost(String uri) throws IOException;

	private static native byte[] decompress(byte[] data) throws IOException;

	private static native String getContentType();

	/**
	 * HTTP PUT
	 */
	public static native String httpPut(String uri) throws IOException;

	private static native String getCharset();

	private static native Map<String, String> readHeaders(String uri) throws IOException;

	private static native byte[] fetchBytes(String uri) throws IOException;

	private static native boolean isValidUrl(String uri);

}
