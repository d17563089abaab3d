/*
 * Stand-in for the handwritten-signature SDK (cn.org.bjca.anysign), an outside SDK that no package
 * registry serves. Not the vendor's code: only what this app calls, written from its callers.
 */
package cn.org.bjca.anysign.android.R2.api;

/**
 * 一个签名位置：Id、签章规则和签名框提示文字。
 */
public class SignatureObj {

    /**
     * 是否必须签名
     */
    public boolean nessesary = true;
    /**
     * 是否加时间戳
     */
    public boolean IsTSS = false;
    /**
     * 签名人
     */
    public Signer Signer;

    final int id;
    final SignRule rule;
    final String opinionMean;

    public SignatureObj(int id, SignRule rule, String opinionMean) {
        this.id = id;
        this.rule = rule;
        this.opinionMean = opinionMean;
    }
}
