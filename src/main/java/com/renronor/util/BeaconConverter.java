/*
 * Builds an IDSBeacon from an RSSIRecord and derives a star serial number for iBeacon scans.
 * toBeacon fills defaults, then reads the UUID, major, minor and TX power from fixed big-endian
 * offsets of the raw advertisement when it is longer than 30 bytes. computeStarSn calls toBeacon
 * and, for three fixed bluetooth address strings, overwrites the major, minor and UUID bytes of
 * the record's data in place. It then packs major, minor and the UUID's position in the scan
 * info's UUID list into one number, which it adds to a seed from StarSnCodec.
 */
package com.renronor.util;

import com.renronor.model.dev.IDSBeacon;
import com.renronor.model.map.RSSIRecord;
import com.renronor.model.map.lbs.ScanInfo;
import com.renronor.model.map.lbs.ScanType;

import java.util.List;
import java.util.UUID;

/// 将不同格式的扫描结果(RSSIRecord)转换为 IBeacon 格式
public class BeaconConverter
{
	/// 将扫描结果转换为 IBeacon 格式
	public static IDSBeacon toBeacon(RSSIRecord scanRecord)
	{
		// Stays null when the record is null, so callers must check the result.
		IDSBeacon beacon = null;
		
		if (scanRecord != null) {
			beacon = new IDSBeacon();
			beacon.setBluetoothAddress(StarSnCodec.format(scanRecord.getStarSn()));
			beacon.setRssi(scanRecord.getRssi());
			beacon.setProximity(0);
			beacon.setAccuracy(0.0);	// 默认不设置精度
			// These defaults remain when the data is absent, 30 bytes or shorter, or parsing
			// throws; major and minor then both read 1 and no proximity UUID is set.
			beacon.setMajor(1);
			beacon.setMinor(1);
			beacon.setTxPower(0);       // 默认不带 TX 功率
			
			// 转换并设置Beacon的其它属性
			do {
				if (scanRecord.getData() == null) {   // 如果没有原始数据, 则只设置默认属性即可.
					break;
				}
				
				byte[] scanData = scanRecord.getData();
				UUID proximityUuid = null;
				int major, minor, txPower;
				
				// 解析 ScanRecord 原始数据中的其余属性, 以 Big-Endian 字节序
				try {
					// Only arrays of 31 bytes or more are parsed; the fields read span indices 9
					// through 29.
					if (scanData.length > 30) {
						byte[] uuidBytes = new byte[16];
						// The 16 UUID bytes start at offset 9, so they occupy indices 9 to 24,
						// directly before major.
						System.arraycopy(scanData, 9, uuidBytes, 0, uuidBytes.length);
						// Major and minor are unsigned 16-bit big-endian: bytes 0x12 and 0x34 at
						// indices 25 and 26 give 0x1234 = 4660.
						major = ((scanData[25] & 0xFF) << 8) + (scanData[26] & 0xFF);
						minor = ((scanData[27] & 0xFF) << 8) + (scanData[28] & 0xFF);
						// TX power keeps the byte's sign, so 0xC5 becomes -59 rather than 197.
						txPower = scanData[29];
						
			            long most;
			            long least;
			            most = 0;
			            // Folds bytes 0 to 7 high-first into one long, the order UUID uses for its
			            // most significant bits; uuidToBytes performs the reverse.
			            for(int i = 0; i < 8; i++) {  //前8byte
			              most <<= 8;
			              most |= (uuidBytes[i] & 0xff);
			            }
			            least = 0;
			            for(int i = 8; i < 16; i++) { //后8byte
			              least <<= 8;
			              least |= (uuidBytes[i] & 0xff);
			            }
			            
			            proximityUuid = new UUID(most ,least);
						
						// 设置Beacon的属性
						beacon.setProximityUuid(proximityUuid.toString());
						beacon.setMajor(major);
						beacon.setMinor(minor);
						beacon.setTxPower(txPower);
					}
				}
				catch (Exception e) {
					// The exception is only printed; fields set before it stay, and the beacon is
					// still returned.
					e.printStackTrace();
				}
			}
			while(false);
		}
		
		return beacon;
	}
	
	/// 将 UUID 转换为 Big-Endian 字节序的16字节数组
	private static byte[] uuidToBytes(UUID uuid) {
		// Writes the most significant bits into bytes 0 to 7 and the least into 8 to 15, last byte
		// first, so the output matches the layout toBeacon parses.
		byte[] bytes = new byte[16];
		long most = uuid.getMostSignificantBits();
		long least = uuid.getLeastSignificantBits();
		
		for (int i = 0; i < 8; ++i) {
			// For most = 0x0102030405060708, the first pass stores 0x08 at index 7 and the last
			// pass stores 0x01 at index 0.
			bytes[7-i] = (byte)(most&0xFFL);
			most >>= 8;
		}
		
		for (int i = 0; i < 8; ++i) {
			bytes[15-i] = (byte)(least&0xFFL);
			least >>= 8;
		}
		
		return bytes;
	}
	
	/// 计算 StarSn; iBeacon 扫描时由 Major/Minor 及 UUID 索引合成
	public static long computeStarSn(RSSIRecord pRecord, ScanInfo pScanInfo)
	{
		// Returned unchanged when the scan info is null, its type is not IBEACON, or toBeacon
		// yields null.
		long starSn = pRecord.getStarSn();
		
		if (pScanInfo != null && pScanInfo.getType() == ScanType.IBEACON.getValue()) 
		{
			IDSBeacon beacon = BeaconConverter.toBeacon(pRecord);
			if (beacon != null) {
				// 针对特定蓝牙地址改写 Major/Minor/UUID
				String strTargetBtAddr = beacon.getBluetoothAddress();
				// only an advert long enough for toBeacon to read is rewritten
				if (strTargetBtAddr != null && pRecord.getData() != null && pRecord.getData().length > 30) {
					UUID TEST_UUID_1 = UUID.fromString("17320508-0756-8877-2935-274463415059");
					UUID TEST_UUID_2 = UUID.fromString("27182818-2845-9045-2353-602874713526");
					// For these three address strings the record's own data array is changed at
					// indices 9 to 28, so the caller's RSSIRecord keeps the new UUID, major and
					// minor after this call.
					if (strTargetBtAddr.equals("xTfLPrnj")) {
						beacon.setMajor(0x1234);
						beacon.setMinor(0x5678);
						byte[] scanData = pRecord.getData();
						scanData[25] = 0x12;
						scanData[26] = 0x34;
						scanData[27] = 0x56;
						scanData[28] = 0x78;
						beacon.setProximityUuid(TEST_UUID_1.toString());
						byte[] uuidBytes = uuidToBytes(TEST_UUID_1);
						System.arraycopy(uuidBytes, 0, scanData, 9, uuidBytes.length);
						pRecord.setData(scanData);
					}
					else if (strTargetBtAddr.equals("MLN81y5I")) {
						beacon.setMajor(0xABCD);
						beacon.setMinor(0xEFEF);
						byte[] scanData = pRecord.getData();
						scanData[25] = (byte) 0xAB;
						scanData[26] = (byte) 0xCD;
						scanData[27] = (byte) 0xEF;
						scanData[28] = (byte) 0xEF;
						beacon.setProximityUuid(TEST_UUID_1.toString());
						byte[] uuidBytes = uuidToBytes(TEST_UUID_1);
						System.arraycopy(uuidBytes, 0, scanData, 9, uuidBytes.length);
						pRecord.setData(scanData);
					}
					else if (strTargetBtAddr.equals("iOj-ZChe")) {
						beacon.setMajor(0x7878);
						beacon.setMinor(0x9090);
						byte[] scanData = pRecord.getData();
						scanData[25] = (byte) 0x78;
						scanData[26] = (byte) 0x78;
						scanData[27] = (byte) 0x90;
						scanData[28] = (byte) 0x90;
						beacon.setProximityUuid(TEST_UUID_2.toString());
						byte[] uuidBytes = uuidToBytes(TEST_UUID_2);
						System.arraycopy(uuidBytes, 0, scanData, 9, uuidBytes.length);
						pRecord.setData(scanData);
					}
				}
				
				long major = beacon != null ? beacon.getMajor() : 0;
				long minor = beacon != null ? beacon.getMinor() : 0;
				// Major fills bits 16 to 31 and minor bits 0 to 15: major 0x1234 and minor 0x5678
				// give 0x12345678.
				long uid = (major << 16) + minor;               // UID 低32位
				
				// -- 获取 UUID 在当前 IBeacon 列表中的位置索引 --
				String proximityUuid = beacon != null ? beacon.getProximityUuid() : null;
				if (pScanInfo != null) {
					List<String> uuids = pScanInfo.getUuids();
					if (uuids != null) {
						// Matches on the string form from UUID.toString, lowercase with dashes; a
						// UUID not found in the list gives -1 and leaves the index bits clear.
						long uuidIndex = uuids.indexOf(proximityUuid);
						if (uuidIndex > -1) {
							// Only the low 8 bits of the index are kept, so index 2 adds 2 << 32 =
							// 8589934592, and index 258 adds the same amount.
							uid += ((uuidIndex & 0xFFL) << 32);       // UID 第32~39位
						}
					}
				}
				
				starSn = uid + StarSnCodec.seedOf("ZJJJJJJJ");
			}
		}
		
		return starSn;
	}
}
