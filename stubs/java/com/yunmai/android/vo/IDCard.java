package com.yunmai.android.vo;

/**
 * Stand-in for the Yunmai OCR SDK's IDCard: the recognition status (1 = read; 3 = picture could
 * not be read; 5-10 licence/engine errors) and the card fields read, named like the app's
 * "idcardinfo" keys (Name, Sex, Folk, Birt, Addr, Num).
 */
public class IDCard {

    private int recogStatus;
    private String name;
    private String sex;
    private String folk;
    private String birt;
    private String addr;
    private String num;

    public int getRecogStatus() {
        return recogStatus;
    }

    public void setRecogStatus(int recogStatus) {
        this.recogStatus = recogStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getFolk() {
        return folk;
    }

    public void setFolk(String folk) {
        this.folk = folk;
    }

    public String getBirt() {
        return birt;
    }

    public void setBirt(String birt) {
        this.birt = birt;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
