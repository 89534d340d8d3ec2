/*
 * Converts a serial number to 8 characters of a 64-symbol alphabet and back; format and seedOf are
 * inverses for values below 2^48.
 */
package com.renronor.util;

/** 设备序列号(starSn)与8字符文本的互转: 每字符6位, 共48位, 高位在前 */
public final class StarSnCodec
{
	private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
	private static final int LENGTH = 8;

	private StarSnCodec() {
	}

	/** 序列号转为8字符文本; 只取低48位 */
	public static String format(long starSn)
	{
		char[] chars = new char[LENGTH];
		// Fills from the last character backwards, taking the low 6 bits each time, so the most
		// significant group comes first; e.g. 65 is groups 1 and 1 and gives AAAAAABB.
		for (int i = LENGTH - 1; i >= 0; i--) {
			chars[i] = ALPHABET.charAt((int) (starSn & 0x3F));
			starSn >>>= 6;
		}
		return new String(chars);
	}

	/** format 的逆运算; 长度不为8或含字母表外的字符时抛出 IllegalArgumentException */
	public static long seedOf(String text)
	{
		if (text == null || text.length() != LENGTH) {
			throw new IllegalArgumentException("starSn text: " + text);
		}
		long starSn = 0;
		for (int i = 0; i < LENGTH; i++) {
			int digit = ALPHABET.indexOf(text.charAt(i));
			if (digit < 0) {
				throw new IllegalArgumentException("starSn text: " + text);
			}
			// Eight groups of 6 bits fill 48 bits, so the result is never negative.
			starSn = (starSn << 6) | digit;
		}
		return starSn;
	}
}
