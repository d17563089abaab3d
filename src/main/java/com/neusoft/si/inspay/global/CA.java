/*
 * Wraps one handwriting-signature session of the signature SDK. A caller builds it with a context,
 * a channel and a result listener, then calls initApi to set up a signature slot placed by
 * keyword, popSignatureDialog to let the user sign, getData to fetch the upload payload and
 * finalizeAPI to release the SDK. The listener passed to the constructor is attached to each
 * SignatureAPI that initApi creates, so signing results arrive through it rather than through
 * return values. The bitmap field holds only what callers store with setSignature, and initApi
 * clears it.
 */
package com.neusoft.si.inspay.global;

import android.content.Context;
import android.graphics.Bitmap;

import cn.org.bjca.anysign.android.R2.api.Interface.OnSignatureResultListener;
import cn.org.bjca.anysign.android.R2.api.SignRule;
import cn.org.bjca.anysign.android.R2.api.SignatureAPI;
import cn.org.bjca.anysign.android.R2.api.SignatureObj;
import cn.org.bjca.anysign.android.R2.api.Signer;
import cn.org.bjca.anysign.android.R2.api.exceptions.BadFormatException;
import cn.org.bjca.anysign.android.R2.api.exceptions.ConfigNotFoundException;
import cn.org.bjca.anysign.android.R2.api.exceptions.SignatureNotGeneratedException;

public class CA {

    private SignatureAPI api;
    private String channel;
    private Context context;
    private OnSignatureResultListener onSignatureResultListener;

    private Bitmap signature;

    public CA(Context context, String channel, OnSignatureResultListener onSignatureResultListener) {
        this.context = context;
        this.channel = channel;
        this.onSignatureResultListener = onSignatureResultListener;
    }

    /**
     * Each call builds a new SignatureAPI. Any exception, including one from the UTF-8 encoding,
     * is printed and swallowed, so a failed setup leaves api null or partly configured and the
     * caller gets no signal.
     */
    public void initApi(String keyword_rule, int keyword_offset, String bsn,
                        String owner, String owner_id) {

        signature = null;
        try {
            api = new SignatureAPI(context, null, channel);
            api.setOnSignatureResultListener(onSignatureResultListener);

            // The template body is empty; only its UTF-8 bytes are passed to setTemplate together
            // with bsn.
            byte[] dataWithoutIMG = "<source></source>".getBytes("UTF-8");

            /*
             * SignRule构造签章位置
             * type为关键词签章
             * setKWRule构造关键词签章规则
             * keyword_rule代表签章的关键词是keyword_rule
             * to_right_of_keyword代表印章规则为相对于关键词右侧
             * keyword_offset为相对于关键词的偏移量
             * */
            api.setTemplate(12, dataWithoutIMG, bsn);
            // Places the signature to the right of the text keyword_rule, shifted by
            // keyword_offset. Constants keeps the default offset as a string, so callers must
            // parse it to an int first.
            SignRule rule = SignRule.getInstance(SignRule.SignRuleType.TYPE_KEY_WORD);
            rule.setKWRule(new SignRule.KWRule(keyword_rule, SignRule.KWRule.SigAlignMethod.to_right_of_keyword,
                    keyword_offset, 1));

            /**
             * SignatureObj构造函数(Id, rule, OpinionMean)
             * Id为本次签章的标识
             * rule标识本次要签章的位置
             * OpinionMean为签名框的提示文字
             * */
            SignatureObj obj = new SignatureObj(22, rule, "请签字");
            obj.nessesary = false;
            obj.IsTSS = false;
            // 设置签名人信息
            obj.Signer = new Signer(owner, owner_id);
            // The id 22 given to this object is the same id that popSignatureDialog passes to
            // showInputDialog, so the two values must stay equal.
            api.addSignatureObj(obj);
            // commit runs only after the template and the signature object are registered, which
            // completes the setup that popSignatureDialog depends on.
            api.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 弹出CA
    public void popSignatureDialog() {
        try {
            // Needs a prior initApi. If api is still null, the NullPointerException is caught and
            // printed and no dialog appears.
            api.showInputDialog(22);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getData() {
        String retStr = null;
        try {
            // Returns null when the SDK reports it is not ready or when one of the three SDK
            // exceptions occurs. Other exceptions are not caught, so calling this before initApi
            // throws a NullPointerException.
            if (api.isReadyToUpload()) {

                // 获取待上传的签名数据
                retStr = (String) api.getUploadDataGram();

            }
        } catch (SignatureNotGeneratedException e) {
            e.printStackTrace();
        } catch (ConfigNotFoundException e) {
            e.printStackTrace();
        } catch (BadFormatException e) {
            e.printStackTrace();
        }
        return retStr;
    }

    /**
     * 释放签名API。
     */
    public void finalizeAPI() {
        // The null check lets this run before initApi, or after a setup that failed, without
        // throwing.
        if (api != null) {
            api.finalizeAPI();
        }
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Bitmap getSignature() {
        return signature;
    }

    public void setSignature(Bitmap signature) {
        this.signature = signature;
    }
}
