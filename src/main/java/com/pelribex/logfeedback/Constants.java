/*
 * Shared values for the upload: the endpoint that LogFeedBackManager posts to and the name of its
 * form field.
 */
package com.pelribex.logfeedback;

public class Constants {
	public static final String URL_FORMAL = "http://pos.example:9002/cy7server/dbi/feedback/uploadlogfeedback";
	public static final String PARAM_UPLOAD = "logFeedBack";

}
