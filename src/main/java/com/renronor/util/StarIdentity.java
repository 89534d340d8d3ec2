/*
 * Holds a device's city ID, mall ID and serial number, which decrypt fills from a 16-byte AES
 * block and 2 bytes of key info set beforehand through the setters. The first key info byte
 * selects one of the 32 table keys, and the block is decrypted with AES/CBC and no padding. The
 * plaintext is read big-endian as a 4-byte city, a 4-byte mall and an 8-byte serial, and the
 * second byte must map to a known BeaconType. Equality and hashing use only the three decoded
 * fields, so their results change once decrypt runs.
 */
package com.renronor.util;

import com.renronor.model.dev.type.BeaconType;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/// 星店(Star)终端对象(设备序列号)的解析
public final class StarIdentity
{
	private int cityId;
	private int mallId;
	private long starSn;
	
	private byte[] cipherBlock;        // 密码块
	private byte[] keyInfo;            // 密钥序列号和终端类型
	
	/// 城市ID
	public final int getCityId() {
		return cityId;
	}

	/// 商场ID
	public final int getMallId() {
		return mallId;
	}

	/// 设备序列号
	public final long getStarSn() {
		return starSn;
	}

	/// AES加密的密码块(16字节)
	public final byte[] getCipherBlock() {
		return cipherBlock;
	}
	public final void setCipherBlock(byte[] cipherBlock) {
		this.cipherBlock = cipherBlock;
	}

	/// 密钥序列号和终端类型
	public final byte[] getKeyInfo() {
		return keyInfo;
	}
	public final void setKeyInfo(byte[] keyInfo) {
		this.keyInfo = keyInfo;
	}

	@Override
	public final String toString() {
		return new StringBuilder()
			.append("starSn: ").append(StarSnCodec.format(this.starSn))
			.append("\t cityId: ").append(this.cityId)
			.append("\t mallId: ").append(this.mallId)
			.toString();
	}

	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + cityId;
		result = prime * result + mallId;
		// Folds the 64-bit serial into 32 bits by XORing its halves, the same way Long.hashCode
		// does.
		result = prime * result + (int) (starSn ^ (starSn >>> 32));
		return result;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		StarIdentity other = (StarIdentity) obj;
		if (this.cityId != other.cityId)
			return false;
		if (this.mallId != other.mallId)
			return false;
		if (this.starSn != other.starSn)
			return false;
		return true;
	}
	
	/// AES/CBC 解密密码块, 明文长度为16个字节
	public final void decrypt() throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, IOException, InvalidAlgorithmParameterException {
		// Inputs are checked before any crypto work; a wrong length or null raises
		// IllegalArgumentException, not one of the declared checked exceptions.
		if (this.keyInfo == null || this.keyInfo.length != 2 || this.cipherBlock == null || this.cipherBlock.length != 16) {
			throw new IllegalArgumentException();
		}
		
        // 1. 寻找解密密钥
		int keyId = this.keyInfo[0] & 0xFF;
		if (keyId >= KEY_TABLE.length) {
			throw new IllegalArgumentException();
		}
        SecretKeySpec sksSpec = new SecretKeySpec(KEY_TABLE[keyId], "AES");
        
        // 2. AES 解密获得(城市ID + 商场ID + 终端序列号)
        IvParameterSpec ivSpec = new IvParameterSpec(KEY_TABLE[keyId]);
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, sksSpec, ivSpec);
        // With a single 16-byte block and no padding, the output is exactly 16 bytes.
        byte[] plainBlock = cipher.doFinal(this.cipherBlock);

		// 3. 从明文块解析出有效数据: cityId(4字节) + mallId(4字节) + starSn(8字节)
        if (plainBlock == null || plainBlock.length != 16)
        	{ throw new IllegalArgumentException(); }
        DataInputStream dis = new DataInputStream(new ByteArrayInputStream(plainBlock));
        // The top byte of the city field is dropped: bytes 0x7F 0x00 0x01 0x02 give city 0x000102
        // = 258.
        this.cityId = dis.readInt() & 0x00FFFFFF;   // -- cityId 高8位无效 --
        this.mallId = dis.readInt();
        this.starSn = dis.readLong();

        // 4. 解码终端类型
        int beaconSignature = (this.keyInfo[1] & 0xFF)<< 8;
        BeaconType beaconType = BeaconType.fromSignature((short)beaconSignature);
        // An unknown signature throws after the IDs are stored, so the object keeps the decoded
        // values even though decrypt failed.
        if (beaconType == null) {
        	throw new IllegalArgumentException();
        }
        beaconType.getCode();
	}
	
    /// 密钥表: 32组16字节的AES密钥(占位值)
    private static final byte[][] KEY_TABLE = new byte[32][16];
}
