/*
 * Pairs a BaseCfg with a map of field attributes keyed by number; the initializer gives each
 * instance its own empty map and a default BaseCfg.
 */
package com.dorsaza.upos.sdk.packet.iso8583.model;

import com.dorsaza.upos.sdk.PrinterTemplateFactory;

import java.util.HashMap;
import java.util.Map;

public class Iso8583MessageAttr implements PrinterTemplateFactory {

	private BaseCfg				baseCfg;	// configuration
	private Map<Integer, Iso8583FieldAttr>		iso8583FieldAttrs; // metadata

	{
		this.baseCfg = new BaseCfg();
		this.iso8583FieldAttrs = new HashMap<Integer, Iso8583FieldAttr>();
	}

	public BaseCfg getBaseCfg() {
		return baseCfg;
	}
	/**
	 * Returns the live map, so callers that add entries change this object directly.
	 */
	public Map<Integer, Iso8583FieldAttr> getIso8583FieldAttrs() {
		return iso8583FieldAttrs;
	}
	public void setBaseCfg(BaseCfg cfg) {
		this.baseCfg = cfg;
	}
	public void setIso8583FieldAttrs(Map<Integer, Iso8583FieldAttr> mapAttr) {
		this.iso8583FieldAttrs = mapAttr;
	}


}
