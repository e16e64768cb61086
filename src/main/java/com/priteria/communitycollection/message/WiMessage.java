/*
 * Serializable base for request and response messages: type selects the endpoint, seq and
 * methodType describe the request, and status, errorMessage and content carry the reply.
 * getMethodType() always returns Volley's POST value, because the private field has no setter.
 */
package com.priteria.communitycollection.message;

import com.android.volley.Request;
import com.priteria.communitycollection.bean.FileEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 请求与应答的基类：请求以 type 选定接口，应答由 FastJsonTools 填入 type、status 和 errorMessage。
 */
public class WiMessage implements Serializable {

    private int type;

    private long seq;

    private int methodType = Request.Method.POST;

    /**
     * 为 true 时以 multipart 方式上传 listFile 中的文件
     */
    public boolean isFileUpload = false;

    /**
     * Being transient, the file list is left out of Java serialization and is null after
     * deserialization.
     */
    private transient List<FileEntity> listFile;

    private int status;

    public String errorMessage;

    /**
     * 应答的文字内容
     */
    private String content;

    public WiMessage() {
    }

    /**
     * Sets only the type; every other field keeps its default, e.g. status 0 and isFileUpload
     * false.
     */
    public WiMessage(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public int getMethodType() {
        return methodType;
    }

    public List<FileEntity> getListFile() {
        return listFile;
    }

    public void setListFile(List<FileEntity> listFile) {
        this.listFile = listFile;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Uses the runtime class name, so subclasses print their own name; seq, content and the
        // file list are left out.
        return getClass().getSimpleName() + "{type=" + type + ", status=" + status + ", errorMessage=" + errorMessage + "}";
    }
}
