/*
 * Pairs a field's attribute with its value bytes; the array is stored and returned by reference,
 * without a copy.
 */
package com.dorsaza.upos.sdk.packet.iso8583.model;

public class IsoField{

	private Iso8583FieldAttr attr = null;
	private byte[] bytes = null;

	public IsoField(Iso8583FieldAttr attr){
		this.attr = attr;
	}

	public Iso8583FieldAttr getAttr() {
		return attr;
	}
	public byte[] getBytes() {
		return this.bytes;
	}
	public void setAttr(Iso8583FieldAttr attr) {
		this.attr = attr;
	}
	public void setBytes(byte[] bytes) {
		this.bytes = bytes;
	}

	public IsoField(byte[] bytes) {
		this.bytes = bytes;
	}
	/**
	 * Encodes with the platform charset; a null string throws NullPointerException.
	 */
	public IsoField(Iso8583FieldAttr attr, String bstr) {
		this.attr = attr;
		this.bytes = bstr.getBytes();
	}
	public IsoField(Iso8583FieldAttr attr, byte[] bytes) {
		this.attr = attr;
		this.bytes = bytes;
	}


}
