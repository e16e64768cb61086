/*
 * Pairs a File with two name strings and a MIME type, and loads the whole file into memory on
 * demand through getFileBytes, which needs mFile set beforehand.
 */
package com.priteria.communitycollection.bean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileEntity {
    public File mFile;
    public String mName;
    public String mFileName;
    /**
     * Default kept by the no-argument constructor; the four-argument constructor overwrites it
     * with whatever is passed, including null.
     */
    public String mMime = "application/octet-stream";

    public FileEntity() {}

    public FileEntity(String name, String fileName, File file, String mime) {
        this.mName = name;
        this.mFileName = fileName;
        this.mFile = file;
        this.mMime = mime;
    }

    /** Reads the whole file; returns null if reading fails. */
    public byte[] getFileBytes() {
        FileInputStream fis = null;
        ByteArrayOutputStream bos = null;
        try {
            fis = new FileInputStream(mFile);
            bos = new ByteArrayOutputStream();

            // Copies in 1024-byte chunks: a 2500-byte file is read as 1024, 1024 and 452 bytes,
            // then read returns -1 and the loop ends.
            byte[] buf = new byte[1024];
            int len = -1;
            while ((len = fis.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            // The finally block still runs before this array is handed back, closing both streams
            // first.
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
