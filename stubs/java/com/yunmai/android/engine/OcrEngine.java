package com.yunmai.android.engine;

import android.content.Context;

import com.yunmai.android.vo.IDCard;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/**
 * Stand-in for the Yunmai ID-card OCR engine (an outside engine): does not look at the picture;
 * returns the card fields of a settings file, the properties file named by the system property
 * "stub.ocr.card" (UTF-8; keys Name, Sex, Folk, Birt, Addr, Num; optional RecogStatus, default 1).
 * When the property is unset, the file cannot be read or the picture is empty, the result is
 * status 3, as the engine answers for an unreadable picture; a null picture throws. On success the picture is written to headImagePath, where the
 * engine puts the portrait it cut out.
 */
public class OcrEngine {

    public static final String PROP_CARD = "stub.ocr.card";

    /** Status of a card that was read. */
    public static final int RECOG_OK = 1;
    /** Status of a picture that could not be read. */
    public static final int RECOG_IMAGE_ERROR = 3;

    public IDCard recognize(Context context, byte[] picture, String sn, String headImagePath) {
        if (picture == null) {
            throw new NullPointerException("no picture to recognize");
        }
        IDCard card = new IDCard();
        Properties fields = readCardFile();
        if (fields == null || picture.length == 0) {
            card.setRecogStatus(RECOG_IMAGE_ERROR);
            return card;
        }
        card.setRecogStatus(Integer.parseInt(fields.getProperty("RecogStatus", String.valueOf(RECOG_OK)).trim()));
        if (card.getRecogStatus() != RECOG_OK) {
            return card;
        }
        card.setName(fields.getProperty("Name"));
        card.setSex(fields.getProperty("Sex"));
        card.setFolk(fields.getProperty("Folk"));
        card.setBirt(fields.getProperty("Birt"));
        card.setAddr(fields.getProperty("Addr"));
        card.setNum(fields.getProperty("Num"));
        if (headImagePath != null) {
            writeHeadImage(picture, headImagePath);
        }
        return card;
    }

    private static Properties readCardFile() {
        String path = System.getProperty(PROP_CARD);
        if (path == null || path.trim().length() == 0) {
            return null;
        }
        Properties fields = new Properties();
        Reader reader = null;
        try {
            reader = new InputStreamReader(new FileInputStream(path.trim()), "UTF-8");
            fields.load(reader);
            return fields;
        } catch (IOException e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static void writeHeadImage(byte[] picture, String headImagePath) {
        FileOutputStream out = null;
        try {
            File file = new File(headImagePath);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            out = new FileOutputStream(file);
            out.write(picture);
        } catch (IOException ignored) {
            // the portrait is optional: the fields are still returned
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
