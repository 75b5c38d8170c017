package net.duohuo.magappx.chat.bean;

/** A group the user has joined: id is the community's group id, groupId its chat group id (empty while the group awaits review). */
public class GroupListBean {
    private String id;
    private String groupId;
    private String groupName;
    private String pic_tburl;
    private String des;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getPic_tburl() {
        return pic_tburl;
    }

    public void setPic_tburl(String pic_tburl) {
        this.pic_tburl = pic_tburl;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
