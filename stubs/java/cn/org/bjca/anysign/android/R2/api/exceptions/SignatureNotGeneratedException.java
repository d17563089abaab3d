/*
 * Stand-in for the handwritten-signature SDK (cn.org.bjca.anysign), an outside SDK that no package
 * registry serves. Not the vendor's code: only what this app calls, written from its callers.
 */
package cn.org.bjca.anysign.android.R2.api.exceptions;

/**
 * 尚未生成签名
 */
public class SignatureNotGeneratedException extends Exception {

    public SignatureNotGeneratedException(String message) {
        super(message);
    }
}
