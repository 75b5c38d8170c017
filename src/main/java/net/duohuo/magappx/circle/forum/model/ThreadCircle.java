/*
 * Holds a circle's forum for its thread list header: ids, name, icon, descriptions, whether the
 * user has joined, and the member list. Each member is a plain field with a getter and setter. The
 * people sit two levels down: member is a list whose entry holds the moderator and fan lists.
 * Moderators carry a name and an avatar, while fans carry only an avatar.
 */
package net.duohuo.magappx.circle.forum.model;

import java.util.List;

/** A circle's forum as its thread list's header shows it. */
public class ThreadCircle {
    /** The circle's id; 0 when the forum belongs to none. */
    private int id;
    /** The forum's id. */
    private String fid;
    private String name;
    /**
     * The forum's icon url.
     */
    private String icon;
    private String info;
    private String simpleDes;
    /**
     * Read through isJoined.
     */
    private boolean joined;
    /** One entry: the moderators and fans. */
    private List<Member> member;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getSimpleDes() {
        return simpleDes;
    }

    public void setSimpleDes(String simpleDes) {
        this.simpleDes = simpleDes;
    }

    public List<Member> getMember() {
        return member;
    }

    public void setMember(List<Member> member) {
        this.member = member;
    }

    /** Whether the current user has joined the circle. */
    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    /** The people of the circle: its moderators and its fans. */
    public static class Member {
        /**
         * Each moderator has a name and an avatar url.
         */
        private List<Moderators> moderators;
        /**
         * Each fan has only an avatar url.
         */
        private List<FansList> fansList;

        public List<Moderators> getModerators() {
            return moderators;
        }

        public void setModerators(List<Moderators> moderators) {
            this.moderators = moderators;
        }

        public List<FansList> getFansList() {
            return fansList;
        }

        public void setFansList(List<FansList> fansList) {
            this.fansList = fansList;
        }

        public static class Moderators {
            private String name;
            private String head;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }
        }

        public static class FansList {
            private String head;

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }
        }
    }
}
