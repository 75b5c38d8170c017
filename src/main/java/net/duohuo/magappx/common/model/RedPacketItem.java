package net.duohuo.magappx.common.model;

/**
 * A red packet offered to the user: who sends it, its text, what to receive it by (type and
 * type_value go back to the server) and the link of its detail.
 */
public class RedPacketItem {
    public String user_head;
    public String user_name;
    public String des;
    public String type;
    public String type_value;
    public String link;
}
