/*
 * Holds the app setup reply that Gson decodes from the app_setup call. Each @SerializedName maps a
 * snake_case or lowercase JSON key onto a camelCase field, and @Expose marks the fields Gson keeps
 * when it is built to honour that annotation. Every field is a String, including ones that read as
 * flags or times, so callers compare or parse the text themselves. A key missing from the reply
 * leaves its field null.
 */
package com.galtevio.game.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppConfig {

    /**
     * The reply code is kept as text, so checks against it must be string comparisons, not numeric
     * ones.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("currentVersionName")
    @Expose
    private String currentVersionName;
    /**
     * Flag-like values such as this one and shutdown arrive as strings. An absent key gives null,
     * so calling equals on the field throws, while a literal-first equals does not.
     */
    @SerializedName("forceInstall")
    @Expose
    private String forceInstall;
    @SerializedName("demoaccount")
    @Expose
    private String demoaccount;
    @SerializedName("whatsapp")
    @Expose
    private String whatsapp;
    @SerializedName("shutdown")
    @Expose
    private String shutdown;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Kept as the raw server string; no date or time parsing happens here.
     */
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("app_download_link")
    @Expose
    private String appDownloadLink;
    @SerializedName("download_step_1")
    @Expose
    private String downloadStep1;
    @SerializedName("download_step_2")
    @Expose
    private String downloadStep2;
    @SerializedName("download_step_3")
    @Expose
    private String downloadStep3;
    @SerializedName("notice_text")
    @Expose
    private String noticeText;
    @SerializedName("sharetext")
    @Expose
    private String sharetext;
    @SerializedName("website")
    @Expose
    private String website;

    /**
     * Getters and setters only pass the field through; none of them trims, parses or copies.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCurrentVersionName() {
        return currentVersionName;
    }

    public void setCurrentVersionName(String currentVersionName) {
        this.currentVersionName = currentVersionName;
    }

    public String getForceInstall() {
        return forceInstall;
    }

    public void setForceInstall(String forceInstall) {
        this.forceInstall = forceInstall;
    }

    public String getDemoaccount() {
        return demoaccount;
    }

    public void setDemoaccount(String demoaccount) {
        this.demoaccount = demoaccount;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    public String getShutdown() {
        return shutdown;
    }

    public void setShutdown(String shutdown) {
        this.shutdown = shutdown;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAppDownloadLink() {
        return appDownloadLink;
    }

    public void setAppDownloadLink(String appDownloadLink) {
        this.appDownloadLink = appDownloadLink;
    }

    public String getDownloadStep1() {
        return downloadStep1;
    }

    public void setDownloadStep1(String downloadStep1) {
        this.downloadStep1 = downloadStep1;
    }

    public String getDownloadStep2() {
        return downloadStep2;
    }

    public void setDownloadStep2(String downloadStep2) {
        this.downloadStep2 = downloadStep2;
    }

    public String getDownloadStep3() {
        return downloadStep3;
    }

    public void setDownloadStep3(String downloadStep3) {
        this.downloadStep3 = downloadStep3;
    }

    public String getNoticeText() {
        return noticeText;
    }

    public String getSharetext() {
        return sharetext;
    }

    public void setSharetext(String sharetext) {
        this.sharetext = sharetext;
    }

    public void setNoticeText(String noticeText) {
        this.noticeText = noticeText;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
