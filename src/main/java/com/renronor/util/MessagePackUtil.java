/*
 * Converts objects to and from MessagePack bytes with one shared MessagePack instance. Its
 * templates for the model classes are registered once, when the class loads. serialize packs an
 * object into a fresh byte array, and deserialize reads one value of the requested class back from
 * such an array. Both depend on that registration: a model class, or a field type within one, that
 * was not registered may fail to pack or unpack.
 */
package com.renronor.util;

import com.renronor.model.biz.brand.Brand;
import com.renronor.model.biz.brand.BrandEx;
import com.renronor.model.biz.brand.BrandRes;
import com.renronor.model.dev.StarInfo;
import com.renronor.model.map.City;
import com.renronor.model.map.Floor;
import com.renronor.model.map.Mall;
import com.renronor.model.map.MallDetail;
import com.renronor.model.map.POI;
import com.renronor.model.map.PON;
import com.renronor.model.map.POP;
import com.renronor.model.map.POS;
import com.renronor.model.map.POSE;
import com.renronor.model.map.POT;
import com.renronor.model.map.Path;
import com.renronor.model.map.Point2D;
import com.renronor.model.map.PosGroup;
import com.renronor.model.map.PosRegion;
import com.renronor.model.map.Shop;
import com.renronor.model.map.ShopDetail;
import com.renronor.model.map.Track;
import com.renronor.model.map.fs.EditPart;
import com.renronor.model.map.fs.FSImgSrc;
import com.renronor.model.map.fs.FSPath;
import com.renronor.model.map.fs.FullShot;
import com.renronor.model.map.fs.POFS;
import com.renronor.model.map.lbs.ScanInfo;
import com.renronor.model.map.outd.Entrance;
import com.renronor.model.map.outd.MallOutline;
import com.renronor.model.map.view.LovRule;
import com.renronor.model.map.view.ViewRule;
import com.renronor.model.pgm.sec.Xfssbj;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.msgpack.MessagePack;
import org.msgpack.packer.Packer;
import org.msgpack.unpacker.Unpacker;

public final class MessagePackUtil
{
	private static final MessagePack msgPack;
	
	// 类需要采用静态代码块进行MessagePack适配注册
	static {
		// Building a template needs templates for its field types, so a new model class belongs
		// after the classes it uses as fields.
		msgPack = new MessagePack();
		msgPack.register(Point2D.class);
		msgPack.register(Track.class);
		msgPack.register(FSImgSrc.class);
		msgPack.register(FSPath.class);
		msgPack.register(EditPart.class);
		msgPack.register(FullShot.class);
		msgPack.register(Xfssbj.class);
		msgPack.register(POSE.class);
		msgPack.register(POFS.class);
		msgPack.register(PON.class);
		msgPack.register(POT.class);
		msgPack.register(StarInfo.class);
		msgPack.register(POS.class);
		msgPack.register(PosGroup.class);
		msgPack.register(PosRegion.class);
		msgPack.register(POP.class);
		msgPack.register(Path.class);
		msgPack.register(POI.class);
		msgPack.register(BrandRes.class);
		msgPack.register(BrandEx.class);
		msgPack.register(Brand.class);
		msgPack.register(Shop.class);
		msgPack.register(Floor.class);
		msgPack.register(ShopDetail.class);
		msgPack.register(LovRule.class);
		msgPack.register(ViewRule.class);
		msgPack.register(Entrance.class);
		msgPack.register(MallOutline.class);
		msgPack.register(ScanInfo.class);
		msgPack.register(Mall.class);
		msgPack.register(MallDetail.class);
		msgPack.register(City.class);
	}
	
	/// MessagePack的序列化
	public static byte[] serialize(Object obj) throws IOException {
	    // The packer writes into an in-memory buffer; toByteArray returns a copy taken after
	    // close, so it holds the whole encoding.
	    ByteArrayOutputStream out = new ByteArrayOutputStream();
	    Packer packer = msgPack.createPacker(out);
	    packer.write(obj);
	    packer.flush();
	    packer.flush();
	    packer.close();
	    return out.toByteArray();  // 二进制流
	}
	
	/// MessagePack的反序列化
	public static <T> T deserialize(byte[] bytes, Class<T> clazz) throws IOException {
		ByteArrayInputStream in = new ByteArrayInputStream(bytes);
		Unpacker unpacker = msgPack.createUnpacker(in);
		// Reads one value from the start of the array and leaves any later bytes unread.
		T obj = unpacker.read(clazz);
		unpacker.close();
		in.close();
		return obj;
	}
}
