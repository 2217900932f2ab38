/*
 * Decodes a Base64 string back into bytes and reads those bytes as UTF-8 text.
 */
package com.jalsalix.util;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.binary.Base64;

public class Base64Decoder {
	
	public static String convertData(String base64data){
		
		byte[] decodedBytes=Base64.decodeBase64(base64data.getBytes());
		return new String(decodedBytes, StandardCharsets.UTF_8);
}
}
