/*
 * Checked exception that carries a module label and an error-code string. The module defaults to
 * "Core" unless the two-argument constructor supplies one, and neither value is passed to the
 * Exception message.
 */
package com.dorsaza.upos.sdk.core.base.exception;

import com.dorsaza.upos.sdk.PrinterTemplateFactory;

public class CoreException extends Exception implements PrinterTemplateFactory {
    private static final long serialVersionUID = 1L;
    private final String className = getClass().getSimpleName();
    private String errModule = "Core";
    private String errCode = "";

    public CoreException(String code) {
        errCode = code;
    }

    public CoreException(String m, String code) {
        errCode = code;
        errModule = m;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrModule() {
        return errModule;
    }
}
