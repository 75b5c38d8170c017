package net.duohuo.magappx.more.bean;

/** A word the user searched for, kept in DhDB per app code; the newest timestamp is the latest. */
public class HotSearchHistoryBean {
    public int id;
    public String code;
    public String text;
    public long timestamp;
}
