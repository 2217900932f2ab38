/*
 * Checks that Base64Decoder.convertData turns a fixed Base64 text into its expected plain string.
 */
package com.jalsalix.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Base64DecoderTest {

	@Test
	public void decodesBase64Text() {
		assertEquals("Hello, service bus!", Base64Decoder.convertData("SGVsbG8sIHNlcnZpY2UgYnVzIQ=="));
	}
}
