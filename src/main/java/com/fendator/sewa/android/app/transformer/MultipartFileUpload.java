/*
 * Sends one file to the server's upload servlet as a multipart POST. addFile stores the bytes,
 * name, label and content type, and uploadFile, called after it, builds parts named filename,
 * label and data from them. uploadFile posts them and returns the response body as text, or "fail"
 * when an encoding or I/O error occurs.
 */
package com.fendator.sewa.android.app.transformer;

import com.fendator.sewa.android.app.util.WSConstants;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class MultipartFileUpload {

    private byte[] rawFile;
    private String fileName;
    private String labelText;
    private String contentType;
    private String url = null;

    public MultipartFileUpload() {
        // The target address is fixed at construction by appending the servlet name to the shared
        // context URL.
        url = WSConstants.CONTEXT_URL + "MobileUploadServlet";
    }

    public void addFile(byte[] rawFile, String fileName, String labelText, String contentType) {
        this.rawFile = rawFile;
        this.fileName = fileName;
        this.labelText = labelText;
        this.contentType = contentType;
    }

    public String uploadFile() {
        // Stays "fail" unless a response body is read, so callers can tell a caught error from a
        // reply.
        String retVal = "fail";

        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(this.url);
        MultipartEntity entity = new MultipartEntity();

        HttpResponse response = null;
        try {
            entity.addPart("filename", new StringBody(fileName));
            entity.addPart("label", new StringBody(labelText));
            // With no content type given, the byte part is built without one and gets the
            // library's default type.
            entity.addPart("data", contentType != null
                    ? new ByteArrayBody(rawFile, contentType, fileName)
                    : new ByteArrayBody(rawFile, fileName));
            post.setEntity(entity);

            // A new client is created on every call, so no connection is reused between uploads.
            response = client.execute(post);
            retVal = EntityUtils.toString(response.getEntity());

            System.out.println("RESULT : " + retVal);
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(MultipartFileUpload.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(MultipartFileUpload.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            // Shutting the connection manager down in finally releases its connections on both the
            // success and error paths.
            client.getConnectionManager().shutdown();
        }
        return retVal;
    }
}
