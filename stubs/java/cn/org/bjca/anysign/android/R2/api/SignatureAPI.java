/*
 * Stand-in for the handwritten-signature SDK (cn.org.bjca.anysign), an outside SDK that no package
 * registry serves. Not the vendor's code: only what this app calls, written from its callers.
 * A plain stand-in: the signature pad is a dialog whose 确定 "signs" with the signer's name.
 */
package cn.org.bjca.anysign.android.R2.api;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Base64;

import cn.org.bjca.anysign.android.R2.api.exceptions.BadFormatException;
import cn.org.bjca.anysign.android.R2.api.exceptions.ConfigNotFoundException;
import cn.org.bjca.anysign.android.R2.api.exceptions.SignatureNotGeneratedException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 签名接口：配置模板和签名位置，弹出签名框，生成待上传的签名数据。
 */
public class SignatureAPI {

    private final Context context;
    private final String channel;
    private Interface.OnSignatureResultListener listener;

    private byte[] template;
    private String bsn;
    private final List<SignatureObj> signatureObjs = new ArrayList<SignatureObj>();
    private boolean committed;

    private AlertDialog dialog;
    private SignatureObj signedObj;
    private Bitmap signature;

    public SignatureAPI(Context context, Object config, String channel) {
        this.context = context;
        this.channel = channel;
    }

    public void setOnSignatureResultListener(Interface.OnSignatureResultListener listener) {
        this.listener = listener;
    }

    /**
     * @param templateType 模板类型
     * @param data         模板数据
     * @param bsn          业务流水号
     */
    public void setTemplate(int templateType, byte[] data, String bsn) throws BadFormatException {
        if (data == null || bsn == null || bsn.length() == 0) {
            throw new BadFormatException("template data and bsn are required");
        }
        this.template = data;
        this.bsn = bsn;
    }

    public void addSignatureObj(SignatureObj obj) {
        signatureObjs.add(obj);
    }

    /**
     * 提交配置：需要已设置模板和至少一个签名位置。
     */
    public void commit() throws ConfigNotFoundException {
        if (template == null || signatureObjs.isEmpty()) {
            throw new ConfigNotFoundException("template or signature object missing");
        }
        committed = true;
    }

    /**
     * 弹出签名框。确定：以签名人姓名生成签名图片并回调 onSignatureResult；取消：回调 onDialogCancel。
     *
     * @param id 签名位置的 Id
     */
    public void showInputDialog(final int id) throws ConfigNotFoundException {
        final SignatureObj obj = findSignatureObj(id);
        if (!committed || obj == null) {
            throw new ConfigNotFoundException("no signature object " + id);
        }
        dialog = new AlertDialog.Builder(context)
                .setMessage(obj.opinionMean)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        signedObj = obj;
                        signature = drawName(obj.Signer == null ? "" : obj.Signer.name);
                        if (listener != null) {
                            listener.onSignatureResult(id, signature);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onDialogCancel(id);
                        }
                    }
                })
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.onDialogDismiss(id);
                }
            }
        });
        dialog.show();
    }

    public boolean isReadyToUpload() {
        return signature != null;
    }

    /**
     * 待上传的签名数据：JSON 文本，含 bsn、channel、关键词、签名人和签名图片（PNG 的 Base64）。
     */
    public Object getUploadDataGram() throws SignatureNotGeneratedException, ConfigNotFoundException,
            BadFormatException {
        if (!committed) {
            throw new ConfigNotFoundException("not committed");
        }
        if (signature == null) {
            throw new SignatureNotGeneratedException("no signature yet");
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        signature.compress(Bitmap.CompressFormat.PNG, 100, png);
        try {
            JSONObject signer = new JSONObject();
            if (signedObj.Signer != null) {
                signer.put("name", signedObj.Signer.name);
                signer.put("id", signedObj.Signer.id);
            }
            JSONObject data = new JSONObject();
            data.put("bsn", bsn);
            data.put("channel", channel);
            if (signedObj.rule != null && signedObj.rule.kwRule != null) {
                data.put("keyword", signedObj.rule.kwRule.keyword);
            }
            data.put("signer", signer);
            data.put("image", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
            return data.toString();
        } catch (JSONException e) {
            throw new BadFormatException(e.getMessage());
        }
    }

    /**
     * 释放：关闭签名框，丢弃签名。
     */
    public void finalizeAPI() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        signature = null;
        signedObj = null;
    }

    private SignatureObj findSignatureObj(int id) {
        for (SignatureObj obj : signatureObjs) {
            if (obj.id == id) {
                return obj;
            }
        }
        return null;
    }

    /**
     * 白底黑字的小图片，写着签名人姓名。
     */
    private static Bitmap drawName(String name) {
        Bitmap bitmap = Bitmap.createBitmap(240, 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(36);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(name, 120, 52, paint);
        return bitmap;
    }
}
