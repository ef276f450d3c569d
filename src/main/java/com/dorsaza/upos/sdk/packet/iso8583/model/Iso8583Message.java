/*
 * Keeps one message as an optional header plus a map from field number to IsoField. Each
 * constructor seeds that map with an IsoField holding no bytes for every attribute entry. The
 * entries come either from the supplied map or from the Iso8583Packer obtained for a context and
 * file name. The setters then fill or clear field bytes, and field 0 holds the message code.
 */
package com.dorsaza.upos.sdk.packet.iso8583.model;

import android.content.Context;

import com.dorsaza.upos.sdk.PrinterTemplateFactory;
import com.dorsaza.upos.sdk.core.base.exception.CoreException;
import com.dorsaza.upos.sdk.packet.iso8583.Iso8583Packer;

import java.util.HashMap;
import java.util.Map;

public class Iso8583Message implements PrinterTemplateFactory {

	private byte[]		packHead;
	/**
	 * Raw map keyed by Integer with IsoField values, so every read casts.
	 */
	private HashMap		isoFields; // data


	private void initFields(Map<Integer, Iso8583FieldAttr> mapAttr) {
		this.isoFields = new HashMap();
		for(Integer i:mapAttr.keySet()){
			// The IsoField keeps the same attribute object as the map, so later changes to that
			// attribute show through.
			isoFields.put(i, new IsoField(mapAttr.get(i)));
		}
	}

	public Iso8583Message(Map<Integer, Iso8583FieldAttr> mapAttr) throws CoreException {
		initFields(mapAttr);
	}

	public Iso8583Message(Map<Integer, Iso8583FieldAttr> mapAttr, byte[] packHead) throws CoreException {
		this.packHead=packHead;
		initFields(mapAttr);
	}

	public Iso8583Message(byte[] packHead, Context ctx, String fileName) throws CoreException {
		this.packHead=packHead;
		Iso8583Packer ip = Iso8583Packer.getInstance(ctx, fileName);
		Iso8583MessageAttr ma = ip.getIso8583MsgAttr();
		this.initFields(ma.getIso8583FieldAttrs());
	}
	public Iso8583Message(Context ctx, String fileName) throws CoreException {
		Iso8583Packer ip = Iso8583Packer.getInstance(ctx, fileName);
		Iso8583MessageAttr ma = ip.getIso8583MsgAttr();
		this.initFields(ma.getIso8583FieldAttrs());
	}

	/**
	 * Works only on a number already present in the map; an absent number makes get return null
	 * and the call throw NullPointerException, as in the single-argument setBitData overloads.
	 */
	public void clrBitData(Integer i) {
		IsoField isi = (IsoField) isoFields.get(i);
		isi.setBytes(null);
	}
	public HashMap getIsoFields() {
		return isoFields;
	}
	/**
	 * Decodes field 0 with the platform charset and throws NullPointerException if field 0 holds
	 * no bytes.
	 */
	public String getMsgCode() {
		IsoField isi = (IsoField) isoFields.get(0);
		byte[] mc = isi.getBytes();
		return new String(mc);
	}
	public byte[] getPackHead() {
		return packHead;
	}
	public void setBitData(Integer i, String bitData) {

		// Null or empty text clears the field rather than storing zero bytes.
		if(bitData != null && bitData.length() > 0){
			IsoField isi = (IsoField) isoFields.get(i);
			isi.setBytes(bitData.getBytes());
		}else{
			IsoField isi = (IsoField) isoFields.get(i);
			isi.setBytes(null);
		}
	}
	public void setBitData(Integer i, byte[] bitData) {
		IsoField isi = (IsoField) isoFields.get(i);
		isi.setBytes(bitData);
	}
	/**
	 * Replaces the whole entry, so this can also add field numbers that the attributes did not
	 * define.
	 */
	public void setBitData(Integer i, Iso8583FieldAttr fdAttr, String bitData) {
		if(bitData == null){
			isoFields.put(i, new IsoField(fdAttr));
		}else{
			isoFields.put(i, new IsoField(fdAttr,bitData.getBytes()));
		}
	}
	public void setBitData(Integer i, Iso8583FieldAttr fdAttr, byte[] bitData) {
		if(bitData == null){
			isoFields.put(i, new IsoField(fdAttr));
		}else{
			isoFields.put(i, new IsoField(fdAttr,bitData));
		}
	}
	public void setBitData(Integer i, IsoField isi) {
		isoFields.put(i, isi);
	}
	public void setMsgCode(String msgCode) {
		IsoField isi = (IsoField) isoFields.get(0);
		isi.setBytes(msgCode.getBytes());
	}
	public void setPackHead(byte[] packHead) {
		this.packHead = packHead;
	}
}
