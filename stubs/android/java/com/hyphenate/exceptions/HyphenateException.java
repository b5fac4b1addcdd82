// Stand-in for the Hyphenate chat SDK (native): the checked exception of its synchronous calls.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private int errorCode = -1;
    private String description = "";

    public HyphenateException(String desc) {
        super(desc);
        this.description = desc;
    }

    public HyphenateException(int errorCode, String desc) {
        super(desc);
        this.errorCode = errorCode;
        this.description = desc;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return description;
    }
}
