/*
 * Turns a LogFeedBack into text for a form field by Java-serializing it into an in-memory buffer
 * and then Base64-encoding the bytes; any serialization error is rethrown as an unchecked
 * exception.
 */
package com.pelribex.logfeedback;

import android.util.Base64;

import cn.com.pelribex.dbi.model.LogFeedBack;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;

public class Base64Utils {
	
	/**
	 * 对返馈对象序列化并转换为Base64编码
	 */
	public static String encodeLogFeedBack(LogFeedBack logFeedBack){
		byte[] out = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream  oos = new ObjectOutputStream(baos);
			oos.writeObject(logFeedBack);
			out = baos.toByteArray();
		} catch (Exception e) {
			throw new RuntimeException("序列化出错",e);
		}
		
		// Base64 output is plain ASCII, so decoding it as UTF-8 leaves it unchanged.
		return  	new String(Base64.encode(out,Base64.DEFAULT),Charset.forName("UTF-8"));
	}

}
