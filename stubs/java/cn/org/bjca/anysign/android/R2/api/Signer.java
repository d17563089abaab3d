/*
 * Stand-in for the handwritten-signature SDK (cn.org.bjca.anysign), an outside SDK that no package
 * registry serves. Not the vendor's code: only what this app calls, written from its callers.
 */
package cn.org.bjca.anysign.android.R2.api;

/**
 * 签名人：姓名和证件号。
 */
public class Signer {

    final String name;
    final String id;

    public Signer(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
