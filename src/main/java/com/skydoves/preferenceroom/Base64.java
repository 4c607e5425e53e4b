/*
 * Uninstantiable holder for empty Encoder and Decoder classes that share an abstract Coder base.
 */
package com.skydoves.preferenceroom;

public class Base64 {
	private Base64() { }

	public abstract static class Coder {
	}

	public static class Encoder extends Coder {
	}

	public static class Decoder extends Coder {
	}
}
