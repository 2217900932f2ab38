package com.jalsalix.util;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.binary.Base64;

public class Base64Decoder {
	
	public static String convertData(String base64data){
		
		byte[] temp=Base64.decodeBase64(base64data.getBytes());
      	String temp1=new String(temp, StandardCharsets.UTF_8);  	  
      	return temp1;	
}
}
