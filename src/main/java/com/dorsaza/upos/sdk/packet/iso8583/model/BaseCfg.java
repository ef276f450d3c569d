/*
 * Holds a message-wide field count and data format; the initializer sets them to 0 and
 * DataFormat.b before any setter runs.
 */
package com.dorsaza.upos.sdk.packet.iso8583.model;

import com.dorsaza.upos.sdk.packet.iso8583.types.DataFormat;

public class BaseCfg {

	private int 	fieldCount;
	private DataFormat mode;

	{
		this.fieldCount = 0;
		this.mode = DataFormat.b;
	}

	public int getFieldCount() {
		return fieldCount;
	}
	public DataFormat getMode() {
		return mode;
	}
	public void setFieldCount(int iCount) {
		this.fieldCount = iCount;
	}
	public void setMode(DataFormat mode) {
		this.mode = mode;
	}
}
