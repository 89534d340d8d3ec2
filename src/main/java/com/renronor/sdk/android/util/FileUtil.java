/*
 * Reads and writes beans as files in the app's cache directory, and loads UI bitmaps from the
 * assets folder. JSON beans are serialized with JsonUtil and passed through DataCodec text
 * encoding before writing, and jsonFile2Bean undoes these steps in reverse order. MessagePack
 * beans are packed to bytes, turned into a string by DataCodec.encodeBytes and written as text,
 * and msgPackFile2Bean reads that text, decodes it to bytes and unpacks it. The internal-file pair
 * wraps the stream methods: it opens the cache file and closes it on return. Both MessagePack
 * directions register the same three model classes, so written and read formats match.
 */
package com.renronor.sdk.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.renronor.model.biz.brand.BrandEx;
import com.renronor.model.map.PosRegion;
import com.renronor.model.map.fs.FSImgSrc;
import com.renronor.sdk.android.codes.DataCodec;
import com.renronor.util.android.LogHelper;
import com.renronor.util.JsonUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import org.msgpack.MessagePack;
import org.msgpack.packer.BufferPacker;
import org.msgpack.unpacker.Unpacker;

public class FileUtil{
	/**
	 * Returns null when the asset under "ui/" is missing or cannot be decoded. The IOException is
	 * only printed, and a null from decodeStream is logged the same way.
	 */
	public static Bitmap getUiBitmap(Context context,String name){
		Bitmap bmp=null;
		try (InputStream is=context.getAssets().open("ui/"+name)) {
			bmp=BitmapFactory.decodeStream(is);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if(bmp==null){
			LogHelper.w("[FileUtil]","cannot load file "+name+".");
			return null;
		}
		return bmp;
	}
	
	public static File getCacheFile(Context c,String fileName) {
		return new File(c.getCacheDir(),fileName);
	}
	public static boolean deleteCacheFile(Context c,String fileName) {
		File file=new File(c.getCacheDir(), fileName);
		return file.delete();
	}
	/**
	 * A "\n" is appended after each line read, so the text handed to DataCodec always ends with a
	 * newline even if the file did not. A missing file throws before any decoding.
	 */
	public static <T> T jsonFile2Bean(Context c,String fileName,Class<T> objClass) throws IOException{
		StringBuilder sb=new StringBuilder();
		try (BufferedReader reader=new BufferedReader(new FileReader(FileUtil.getCacheFile(c,fileName)))) {
			String line=null;
			while((line=reader.readLine())!=null){
				sb.append(line).append("\n");
			}
		}
		String data=sb.toString();
		data=DataCodec.decodeText(data);
		T resultObj=JsonUtil.fromJson(data, objClass);
		return resultObj;
	}
	public static void jsonBean2File(Context c,String fileName,Object bean) throws IOException{
		String jsonStr=JsonUtil.toJson(bean);
		jsonStr=DataCodec.encodeText(jsonStr);
		BufferedWriter writer=new BufferedWriter(new FileWriter(FileUtil.getCacheFile(c, fileName)));
		writer.write(jsonStr);
		writer.close();
	}
	/**
	 * Lines are joined with '\n' only between them, so a trailing newline is dropped before
	 * DataCodec.decodeBytes; for example "ab\ncd\n" becomes "ab\ncd". The caller owns the stream
	 * and must close it.
	 */
	public static <T> T msgPackFile2Bean(InputStream is,Class<T> objClass) throws IOException{ 
		BufferedReader reader=new BufferedReader(new InputStreamReader(is));
		StringBuilder sb=new StringBuilder();
		String line=null;
		boolean isFirstLine=true;
		while((line=reader.readLine())!=null){
			if(isFirstLine){
				isFirstLine=false;
			}else{
				sb.append('\n');
			}
			sb.append(line);
		}
		String data=sb.toString();
		byte[] fileData=DataCodec.decodeBytes(data);
		MessagePack msgpack=new MessagePack();
		Unpacker unpacker=msgpack.createBufferUnpacker(fileData);
		msgpack.register(BrandEx.class);
		msgpack.register(FSImgSrc.class);
		msgpack.register(PosRegion.class);
		T dataObj=unpacker.read(objClass);
		unpacker.close();
		return dataObj;
	}
	/**
	 * Closing the BufferedWriter also closes os, so the caller cannot write to the stream after
	 * this returns.
	 */
	public static void msgPackBean2File(OutputStream os,Object bean) throws IOException{
		MessagePack msgpack=new MessagePack();
		BufferPacker packer=msgpack.createBufferPacker();
		msgpack.register(BrandEx.class);
		msgpack.register(FSImgSrc.class);
		msgpack.register(PosRegion.class);
		packer.write(bean);
		byte[] fileData=packer.toByteArray();
		String dataStr=DataCodec.encodeBytes(fileData);
		BufferedWriter writer=new BufferedWriter(new OutputStreamWriter(os));
		writer.write(dataStr);
		writer.close();
	}
	/**
	 * Reads the same cache-directory file that writeMessagePackToInternalFile writes, so a bean
	 * written under a name is read back by that same name.
	 */
	public static <T> T readMessagePackFromInternalFile(Context ctx,Class<T> clazz,String fileName) throws IOException{
		try (FileInputStream fis=new FileInputStream(getCacheFile(ctx,fileName))) {
			return msgPackFile2Bean(fis,clazz);
		}
	}
	public static <T> void writeMessagePackToInternalFile(Context ctx,T data, String fileName) throws IOException{
		try (FileOutputStream fos=new FileOutputStream(getCacheFile(ctx,fileName))) {
			msgPackBean2File(fos,data);
		}
	}
}
