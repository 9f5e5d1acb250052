package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A file (photo) named in a stored form, waiting for MobileUploadServlet.
 */
@DatabaseTable
public class UploadFileDataBean {

    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private String fileName;
    @DatabaseField
    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }
}
