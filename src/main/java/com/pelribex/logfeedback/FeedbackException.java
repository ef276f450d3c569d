/*
 * Checked exception that holds only a message; only classes in this package can construct it.
 */
package com.pelribex.logfeedback;

public class FeedbackException extends  Exception {
	FeedbackException(String detailMessage) {
		super(detailMessage);
	}

}
