package net.duohuo.magappx.chat.bean;

/** A row of the contacts page: an official service account or a user the logged-in user follows. officialTop and userTop mark the first row of each group, which shows the group's title. */
public class ConcernedUsers extends ChatUser {
    private String des;
    private boolean officialTop;
    private boolean userTop;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public boolean isOfficialTop() {
        return officialTop;
    }

    public void setOfficialTop(boolean officialTop) {
        this.officialTop = officialTop;
    }

    public boolean isUserTop() {
        return userTop;
    }

    public void setUserTop(boolean userTop) {
        this.userTop = userTop;
    }
}
