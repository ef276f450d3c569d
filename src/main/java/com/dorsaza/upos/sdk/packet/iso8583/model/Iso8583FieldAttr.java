/*
 * Describes one message field: its bit number, data type, length, padding direction and character,
 * and the formats used for sending and receiving. It only stores these values through plain
 * getters and setters; Iso8583Message wraps each instance in an IsoField.
 */
package com.dorsaza.upos.sdk.packet.iso8583.model;

import com.dorsaza.upos.sdk.packet.iso8583.types.DataFormat;
import com.dorsaza.upos.sdk.packet.iso8583.types.FieldDataType;
import com.dorsaza.upos.sdk.packet.iso8583.types.PaddingDirection;

public class Iso8583FieldAttr {

	/**
	 * String constants matching the attribute names; nothing in this class reads them.
	 */
	public  static final String BIT_NO = "BitNo";
	public  static final String TYPE = "Type";
	public  static final String LENGTH = "Length";
	public  static final String PADDING_DIRECT = "Padding-Direct";
	public  static final String PADDING_CHAR = "Padding-Char";
	public  static final String SEND_FMT = "sendFmt";
	public  static final String RECV_FMT = "recvFmt";

	private int bitNo;
	private FieldDataType type;
	private int length;
	private PaddingDirection padDirection;
	private String 	padChar;
	private DataFormat sendFmt;
	private DataFormat recvFmt;

	public int getBitNo() {
		return bitNo;
	}
	public FieldDataType getType() {
		return type;
	}
	public int getLength() {
		return length;
	}
	public PaddingDirection getPadDirection() {
		return padDirection;
	}
	public String getPadChar() {
		return padChar;
	}
	public DataFormat getSendFmt() {
		return sendFmt;
	}
	public DataFormat getRecvFmt() {
		return recvFmt;
	}
	/**
	 * Calls name() on every enum field, so it throws NullPointerException until type,
	 * padDirection, sendFmt and recvFmt are all set.
	 */
	@Override
	public String toString() {
		return "Iso8583FieldAttr [iBitNo=" + bitNo + ", strType=" + type.name()+ ", iLength="
				+ length + ", strPadDir=" + padDirection.name() + ", strPadChar=" + padChar + ", strSendFmt="
				+ sendFmt.name() + ", strRecvFmt=" + recvFmt.name() + "]";
	}

	public void setBitNo(int iBitNo) {
		this.bitNo = iBitNo;
	}
	public void setLength(int iLength) {
		this.length = iLength;
	}
	public void setType(FieldDataType type) {
		this.type = type;
	}
	public void setRecvFmt(DataFormat recvFmt) {
		this.recvFmt = recvFmt;
	}
	public void setPadDirection(PaddingDirection padDirection) {
		this.padDirection = padDirection;
	}
	public void setPadChar(String padChar) {
		this.padChar = padChar;
	}
	public void setSendFmt(DataFormat sendFmt) {
		this.sendFmt = sendFmt;
	}

}
