/*
 * Maps a TemplateClass value to a new JsPrinterTemplate or NativePrinterTemplate for the context;
 * any other value yields null, and a null type throws NullPointerException at the switch.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.content.Context;

import com.dorsaza.upos.sdk.PrinterTemplateFactory;

public class TemplateFactory implements PrinterTemplateFactory {
	public static PrinterTemplate createTemplate(TemplateClass type,
			Context context) {
		PrinterTemplate instance = null;
		switch (type) {
		case JS:
			instance = new JsPrinterTemplate(context);
			break;
		case NATIVE:
			instance = new NativePrinterTemplate(context);
			break;
		default:
			break;
		}
		return instance;
	}
}
