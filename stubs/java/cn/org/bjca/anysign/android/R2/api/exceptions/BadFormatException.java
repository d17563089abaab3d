/*
 * Stand-in for the handwritten-signature SDK (cn.org.bjca.anysign), an outside SDK that no package
 * registry serves. Not the vendor's code: only what this app calls, written from its callers.
 */
package cn.org.bjca.anysign.android.R2.api.exceptions;

/**
 * 数据格式错误
 */
public class BadFormatException extends Exception {

    public BadFormatException(String message) {
        super(message);
    }
}
