package net.duohuo.magapp.chat.contact;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.chat.contact.bean.Contact;

/** The names and heads of the users and groups met in chats, kept on the device. */
public class ContactManager {

    /** The contact, or null when not met yet. */
    public Contact getContact(String contactId, int type) {
        return Ioc.get(DhDB.class).queryFrist(Contact.class, "contactId = ? AND type = ?", contactId, type);
    }

    /** Keeps (or updates) the contact's name and head; a null leaves the kept value. */
    public void saveContact(String contactId, int type, String showName, String head) {
        DhDB db = Ioc.get(DhDB.class);
        Contact contact = getContact(contactId, type);
        if (contact == null) {
            contact = new Contact();
            contact.contactId = contactId;
            contact.type = type;
        }
        if (showName != null) {
            contact.showName = showName;
        }
        if (head != null) {
            contact.head = head;
        }
        if (contact.id == 0) {
            db.save(contact);
        } else {
            db.update(contact);
        }
    }
}
