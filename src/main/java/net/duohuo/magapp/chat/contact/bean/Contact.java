package net.duohuo.magapp.chat.contact.bean;

/** Whom a chat id stands for (a DhDB row): a user (type 1) or a group (type 2), with the name to show. */
public class Contact {
    public int id;
    public String contactId;
    public int type;
    public String showName;
    public String head;
}
