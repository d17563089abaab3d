/*
 * Downloads a file by region, type and serial number into an app-private download folder and hands
 * it to the subclass's openFile, showing a spinner dialog meanwhile. A cached file with the same
 * name skips the network and is opened at once. A fresh download is opened only when isOpen is
 * set. The Retrofit call is queued from an AsyncTask, and its callback writes the body through
 * writeResponseBodyToDisk, which records the target in the file field that the callback then opens
 * or deletes.
 */
package com.neusoft.si.dl.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import com.neusoft.si.base.core.helper.AppSystem;
import com.neusoft.si.inspay.base.net.ISRestAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public abstract class AbsDownloadManager {

    private Context context;
    private ProgressDialog dlDialog;
    private boolean downloadSuccess = false;
    /**
     * Set by writeResponseBodyToDisk before any bytes are written, so after a failed write
     * onResponse can still find and delete the partial file.
     */
    File file;
    /**
     * Applies only to freshly downloaded files; an already cached file is opened regardless.
     */
    protected boolean isOpen = false;

    public AbsDownloadManager(Context context, boolean isOpen) {
        this.context = context;
        this.isOpen = isOpen;
    }

    public interface DownloadService {
        @GET("/payserver/pdf/qry/{region}/{type}/{sn}")
        Call<ResponseBody> download(@Path("region") String region, @Path("type") String type, @Path("sn") String sn);
    }



    public void downloadFile(final String fileName, final String region, final String type, final String sn) {
        dlDialog = buildDlDialog();
        dlDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dlDialog.setTitle("温馨提示");
        dlDialog.setMessage("数据下载中，请稍后...");
        dlDialog.setCancelable(false);
        dlDialog.setIndeterminate(false);
        // The button only dismisses the dialog; the queued request keeps running, and its callback
        // still writes and may open the file.
        dlDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dlDialog.dismiss();
            }
        });
        dlDialog.show();

        // The cache check uses the same path that writeResponseBodyToDisk writes to, so a name
        // downloaded once is not fetched again while the file remains.
        final File checkExistFile = new File(getDownloadPath(context) + File.separator + fileName);
        if (checkExistFile.exists()) {
            if (dlDialog.isShowing()) {
                dlDialog.dismiss();
            }

            openFile(context, checkExistFile);
        } else {
            final DownloadService downloadService = new ISRestAdapter<>(context, "api.example", DownloadService.class).create();

            // enqueue returns at once, so the background task only starts the call; the response
            // is handled in the Callback, not in doInBackground.
            new AsyncTask<Void, Long, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    Call<ResponseBody> call = downloadService.download(region, type, sn);
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {

                                boolean writtenToDisk = writeResponseBodyToDisk(response.body(), fileName);

                                if (writtenToDisk) {
                                    if(isOpen) {
                                        openFile(context, file);
                                    }
                                } else {
                                    // On a failed write the finally block in
                                    // writeResponseBodyToDisk has already dismissed the dialog, so
                                    // only the partial file is removed here.
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                }
                            } else {
                                // A non-successful reply shows its HTTP code and message, for
                                // example "404 Not Found".
                                dlDialog.dismiss();
                                Toast.makeText(context, response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            dlDialog.dismiss();
                            Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                    return null;
                }
            }.execute();
        }
    }

    /**
     * 打开文件
     */
    abstract public void openFile(Context context, File file);

    /**
     * 获取存储目录
     *
     * @return
     */
    private File getDownloadPath(Context c) {
        // Creates the folder on demand, so both the cache check and the FileOutputStream have an
        // existing parent directory.
        File f = new File(AppSystem.getAppPath(c), "download");
        if (!f.exists()) {
            f.mkdirs();
        }

        return f;
    }

    /**
     * 创建下载弹出对话框
     *
     * @return dialog对象
     */
    public ProgressDialog buildDlDialog() {
        // Subclasses may override this; downloadFile then applies the spinner style, texts and
        // cancel button to whatever dialog is returned.
        return new ProgressDialog(context);
    }

    private boolean writeResponseBodyToDisk(ResponseBody body, String fileName) {
        try {
            File targetFile = new File(getDownloadPath(context) + File.separator + fileName);

            file = targetFile;

            // An existing target is kept as it is and counted as success without reading the body.
            if (file.exists()) {
                if (dlDialog.isShowing()) {
                    dlDialog.dismiss();
                }
            } else {
                InputStream inputStream = null;
                OutputStream outputStream = null;

                try {
                    // Copies in 4096-byte chunks until read returns -1; a 10000-byte body takes
                    // reads of 4096, 4096 and 1808 bytes.
                    byte[] buffer = new byte[4096];

                    long fileSize = body.contentLength();
                    long fileSizeDownloaded = 0;

                    inputStream = body.byteStream();
                    outputStream = new FileOutputStream(targetFile);

                    while (true) {
                        int read = inputStream.read(buffer);

                        if (read == -1) {
                            break;
                        }

                        outputStream.write(buffer, 0, read);

                        fileSizeDownloaded += read;
                    }

                    outputStream.flush();
                } catch (IOException e) {
                    // A read or write error returns false, but the finally block still closes both
                    // streams and dismisses the dialog first.
                    return false;
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }

                    if (outputStream != null) {
                        outputStream.close();
                    }

                    if (dlDialog.isShowing()) {
                        dlDialog.dismiss();
                    }
                }
            }


            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
