package net.duohuo.magappx;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.user.model.BrowseRecordsDbBean;

/** The user's browse history, kept with DhDB as {@link BrowseRecordsDbBean} rows. */
public class BrowseRecords {
    /** Records that title at link was opened now; an earlier record of the same link is replaced. */
    public static void browseRecords(String title, String link) {
        DhDB db = Ioc.get(DhDB.class);
        for (BrowseRecordsDbBean old : db.queryList(BrowseRecordsDbBean.class, "url = ?", link)) {
            db.delete(old);
        }
        BrowseRecordsDbBean bean = new BrowseRecordsDbBean();
        bean.title = title;
        bean.url = link;
        bean.time = System.currentTimeMillis();
        db.save(bean);
    }
}
