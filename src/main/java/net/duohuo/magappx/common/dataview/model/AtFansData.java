package net.duohuo.magappx.common.dataview.model;

/**
 * A fan that can be mentioned with @: the user plus the user id the mention carries. Two entries
 * are equal when their user ids are, so the cached list of recent mentions holds each user once.
 */
public class AtFansData extends User {
    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AtFansData && ((AtFansData) o).userId == userId;
    }

    @Override
    public int hashCode() {
        return userId;
    }
}
